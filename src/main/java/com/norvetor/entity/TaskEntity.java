/*
 * Holds one learning activity's timing, enrolment limits, item counts and progress as plain
 * get/set pairs with no checks. signUpList and signDownList hold further TaskEntity objects, so
 * one object can carry two nested lists of activities, each of which may nest again. Unset ints
 * read as 0, and unset Strings and lists read as null.
 */
package com.norvetor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID; any field change alters the derived id, and
 * serializing writes both nested lists too.
 */
public class TaskEntity implements Serializable {

    private int id;
    private int progress;
    private String name;
    private String logo;
    private int type;
    private int planType;
    private String endTime;

    /**
     * 例如 "1,2"：有1才给评价 有2才给revert
     */
    private String ifPerfect;
    /**
     * 距离截至多少天
     */
    private int overDays;
    private String releaseTime;
    private int sequence;
    private String beginTime;
    private String stopTime;
    private int status;
    /*学习活动的人数*/
    private int userCount;
    /*活动限制人数  -1 无限制*/
    private int limitUserCount;
    /*发布活动人的id*/
    private int insertUserId;
    /*当前报名人数*/
    private int enrlmtCount;
    /*是否要进行推送标识*/
    private int signUpPush;
    private List<TaskEntity> signDownList;
    private List<TaskEntity> signUpList;
    /*当前申请人数*/
    private int applyCount;
    /*课程数量*/
    private int courseCount;
    /*作业数量*/
    private int homeworkCount;
    /*完成人数*/
    private int userFinishCount;
    /*签到人数*/
    private int signCount;
    /*考试数量*/
    private int examCount;
    /*测试数量*/
    private int testingCount;
    /*限制申请人数*/
    private int limitApplyPeople;


    /**
     * ifPerfect is comma-separated text such as "1,2". Split on commas and compare whole items,
     * since a substring test for "1" would also match a code like "10".
     */
    public String getIfPerfect() {
        return ifPerfect;
    }

    public void setIfPerfect(String ifPerfect) {
        this.ifPerfect = ifPerfect;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    /**
     * progress is an int here, unlike the String progress in EntitySignUpPublic.
     */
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

    /**
     * An int count of days; an absent value reads as 0, the same as a real 0.
     */
    public int getOverDays() {
        return overDays;
    }

    public void setOverDays(int overDays) {
        this.overDays = overDays;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    /**
     * -1 marks no limit, so test for it before comparing. With limitUserCount -1 and userCount 5,
     * userCount >= limitUserCount is true and would read as full.
     */
    public int getLimitUserCount() {
        return limitUserCount;
    }

    public void setLimitUserCount(int limitUserCount) {
        this.limitUserCount = limitUserCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInsertUserId() {
        return insertUserId;
    }

    public void setInsertUserId(int insertUserId) {
        this.insertUserId = insertUserId;
    }

    /**
     * enrlmtCount and applyCount come from different keys and are not tied together here.
     */
    public int getEnrlmtCount() {
        return enrlmtCount;
    }

    public void setEnrlmtCount(int enrlmtCount) {
        this.enrlmtCount = enrlmtCount;
    }

    /**
     * An int flag here but a String in SignUpDetailEntity.
     */
    public int getSignUpPush() {
        return signUpPush;
    }

    public void setSignUpPush(int signUpPush) {
        this.signUpPush = signUpPush;
    }

    /**
     * Both lists are returned and stored by reference, not copied; each is null when its key was
     * absent, so check before iterating.
     */
    public List<TaskEntity> getSignDownList() {
        return signDownList;
    }

    public void setSignDownList(List<TaskEntity> signDownList) {
        this.signDownList = signDownList;
    }

    public List<TaskEntity> getSignUpList() {
        return signUpList;
    }

    public void setSignUpList(List<TaskEntity> signUpList) {
        this.signUpList = signUpList;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public int getHomeworkCount() {
        return homeworkCount;
    }

    public void setHomeworkCount(int homeworkCount) {
        this.homeworkCount = homeworkCount;
    }

    /**
     * With userCount this gives a completion share, e.g. 9 finished of 12 is 75 percent; userCount
     * 0 must be checked before dividing.
     */
    public int getUserFinishCount() {
        return userFinishCount;
    }

    public void setUserFinishCount(int userFinishCount) {
        this.userFinishCount = userFinishCount;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public int getExamCount() {
        return examCount;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public int getTestingCount() {
        return testingCount;
    }

    public void setTestingCount(int testingCount) {
        this.testingCount = testingCount;
    }

    /**
     * Separate from limitUserCount; only limitUserCount has the documented -1 meaning.
     */
    public int getLimitApplyPeople() {
        return limitApplyPeople;
    }

    public void setLimitApplyPeople(int limitApplyPeople) {
        this.limitApplyPeople = limitApplyPeople;
    }

    /**
     * stopTime, endTime and beginTime are separate raw strings with no parsing or ordering check
     * among them.
     */
    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
