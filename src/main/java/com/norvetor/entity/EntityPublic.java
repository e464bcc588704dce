package com.norvetor.entity;

import java.io.Serializable;

/**
 * The entity of most answers and most of their items; each field is what Gson fills from the
 * backend's JSON of the same name.
 */
public class EntityPublic implements Serializable {

    private int id;
    private EntityPublic user;
    private int companyId;
    private int expertIs;
    private String realname;
    private String nickname;
    private String avatar;
    private String groupName;
    private String mobile;
    private String email;
    private String token;
    private boolean isadmin;

    public int getId() {
        return id;
    }

    public EntityPublic getUser() {
        return user;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getExpertIs() {
        return expertIs;
    }

    public String getRealname() {
        return realname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public boolean isIsadmin() {
        return isadmin;
    }
}
