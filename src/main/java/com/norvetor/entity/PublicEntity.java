package com.norvetor.entity;

/**
 * The backend's answer: success, a message, and its entity.
 */
public class PublicEntity {

    private boolean success;
    private String message;
    private EntityPublic entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityPublic getEntity() {
        return entity;
    }
}
