package com.norvetor.entity;

/**
 * The backend's answer to an action: success and a message.
 */
public class SignUpEntity {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
