package com.norvetor.entity;

/**
 * The backend's answer whose entity is a training plan with its tasks.
 */
public class TrainEntity {

    private boolean success;
    private String message;
    private EntityTrainPublic entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityTrainPublic getEntity() {
        return entity;
    }
}
