/*
 * Holds one task of a training plan together with the user's progress in it, and is reached
 * through EntityTrainPublic's resultList. Only getters are declared, so the values come from JSON
 * parsing, and any number the JSON lacks stays 0.
 */
package com.norvetor.entity;

import java.io.Serializable;

/**
 * A task of a training plan (COURSE, EXAM, TESTING, LIVE, SIGN or HOMEWORK) with the user's
 * progress in it.
 */
public class TrainResultEntity implements Serializable {

    private int id;
    private String name;
    /**
     * A string here, while EntityTrainPublic keeps its type as an int.
     */
    private String type;
    private int progress;
    private int planCheckInCount;
    private int planCheckOutCount;
    private int applyStatus;
    /**
     * An int flag, not a boolean.
     */
    private int isFinish;
    private int checkId;
    private int recordId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getProgress() {
        return progress;
    }

    public int getPlanCheckInCount() {
        return planCheckInCount;
    }

    public int getPlanCheckOutCount() {
        return planCheckOutCount;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public int getCheckId() {
        return checkId;
    }

    public int getRecordId() {
        return recordId;
    }
}
