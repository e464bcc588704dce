/*
 * Carries one mock exam paper together with the user's attempt at it: the paper's id, name and
 * publish time, plus the record's score, reply time, status, end time, plan id and record id. It
 * exposes getters only, and EntityPublic holds a list of them as paperList.
 */
package com.norvetor.entity;

import java.io.Serializable;

/**
 * A mock exam paper with the user's record of it (MONI_EXAM paperList).
 */
public class EntityExam implements Serializable {

    private int id;
    private String name;
    private int userScore;
    private int replyTime;
    private String planEndTime;
    private int recordStatus;
    private int planId;
    private int recordId;
    private String publishTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUserScore() {
        return userScore;
    }

    public int getReplyTime() {
        return replyTime;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public int getPlanId() {
        return planId;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getPublishTime() {
        return publishTime;
    }
}
