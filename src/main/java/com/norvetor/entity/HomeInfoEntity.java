/*
 * Holds one home-page article: an id, a title, a creation time kept as plain text, a type, a
 * picture and a click count. Only getters are declared, so the fields keep 0 or null unless
 * something like a JSON parser sets them.
 */
package com.norvetor.entity;

import java.io.Serializable;

/**
 * An article on the home page (HOME_INDEX articles); type 322 is news, 323 a notice.
 */
public class HomeInfoEntity implements Serializable {

    private int id;
    private String title;
    private String createTime;
    private int type;
    private String picture;
    private int clickTimes;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public String getPicture() {
        return picture;
    }

    public int getClickTimes() {
        return clickTimes;
    }
}
