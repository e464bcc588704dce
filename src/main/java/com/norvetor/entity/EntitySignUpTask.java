/*
 * Carries one sign-up task's values as plain get/set pairs with no checks; its type is text and
 * its progress an int, unlike the sibling entities.
 */
package com.norvetor.entity;

import java.io.Serializable;

public class EntitySignUpTask implements Serializable {

    private int id;
    private int examCount;
    private String name;
    /**
     * type is a String, so codes compare as text, e.g. "2".equals(type) rather than == 2.
     */
    private String type;
    /*考试出题时间*/
    private String examPublicTime;
    /*在线学习完成度*/
    private int progress;
    /**
     * recordId is kept apart from id; both are ints, so an unset value reads as 0.
     */
    private int recordId;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getExamCount() {
        return examCount;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExamPublicTime() {
        return examPublicTime;
    }

    public void setExamPublicTime(String examPublicTime) {
        this.examPublicTime = examPublicTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
