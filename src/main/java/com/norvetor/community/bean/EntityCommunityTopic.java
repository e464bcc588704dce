/*
 * Holds a community topic, or one of its comments, as read-only data that is set from outside and
 * read through getters only. The type nests in commentList, so a topic carries its comments as
 * further instances, and the detail screen reads each one's userName and content.
 */
package com.norvetor.community.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A community topic (HOME_TOPIC topicList), or a comment on one.
 */
public class EntityCommunityTopic implements Serializable {

    private int id;
    private String title;
    private String userName;
    private String avatar;
    private String groupName;
    private String createTime;
    private int browseCount;
    /**
     * Likes count, which the topic detail screen shows unchanged.
     */
    private int praiseCount;
    private int commentCount;
    private String content;
    /**
     * Comments of the same type; the detail screen shows the list's size as the comment count.
     */
    private List<EntityCommunityTopic> commentList;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public List<EntityCommunityTopic> getCommentList() {
        return commentList;
    }
}
