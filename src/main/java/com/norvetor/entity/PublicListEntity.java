package com.norvetor.entity;

import java.util.List;

/**
 * The backend's answer whose entity is a list.
 */
public class PublicListEntity {

    private boolean success;
    private String message;
    private List<EntityPublic> entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<EntityPublic> getEntity() {
        return entity;
    }
}
