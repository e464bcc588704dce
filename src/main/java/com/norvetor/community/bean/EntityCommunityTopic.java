package com.norvetor.community.bean;

import java.io.Serializable;

/**
 * A community topic (HOME_TOPIC topicList).
 */
public class EntityCommunityTopic implements Serializable {

    private int id;
    private String title;
    private String userName;
    private String avatar;
    private String groupName;
    private String createTime;
    private int browseCount;
    private int praiseCount;
    private int commentCount;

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
}
