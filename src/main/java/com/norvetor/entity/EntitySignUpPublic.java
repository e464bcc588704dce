/*
 * Holds one sign-up or plan record as a set of values with plain get/set pairs and no checks. The
 * type nests itself: libList holds records of the same shape and plan holds one more, so one
 * object can carry a plan with its courses under it. If Gson fills it, as the callbacks in this
 * package do for their types, each JSON key must equal a field name exactly. A missing key leaves
 * an int at 0 and a String, List or nested record at null.
 */
package com.norvetor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field changes that id, and copies serialized before the change no
 * longer read back. Serializing also writes the nested plan and every list, whose elements must
 * then be serializable too.
 */
public class EntitySignUpPublic implements Serializable {

    private String logo;
    private String description;
    private String name;
    /**
     * id, status and type are primitive ints, so an absent value reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int id;
    private int status;
    private int type;
    /**
     * progress is text here, while EntitySignUpTask and TaskEntity keep it as an int; any
     * arithmetic on it needs parsing that copes with null or non-numeric text.
     */
    private String progress;
    /*课程完成的数量*/
    private int courseComplete;
    /*考试完成的数量*/
    private int examComplete;
    /*考试总的数量*/
    private int examTotal;
    /*结束时间*/
    private String endTime;
    /*测试总的数量*/
    private int testingTotal;
    /*课程总的数量*/
    private int courseTotal;
    /*课程列表*/
    private List<EntitySignUpPublic> libList;
    /*考试培训列表*/
    private List<TrainResultEntity> resultList;
    /*根据roadMap_id  查询的plan详情*/
    private EntitySignUpPublic plan;
    /*当前学习人数*/
    private int userCount;
    /*区域名称*/
    private String areaName;
    /*排序*/
    private int sequence;
    /*审核状态 根据applyStatus status来判断最终状态 1 申请中 2 申请通过 3 申请失败 4 被移除*/
    private int applyStatus;
    /*更新时间*/
    private String updateTime;
    /*是否完成*/
    private int isFinish;
    /*是否评分：0未评分1已评分*/
    private int scoreStatus;
    /*限制申请人数*/
    private int limitApplyPeople;
    /*测试完成的数量*/
    private int testingComplete;
    /*1 单次训练2 年度计划3 分期分批*/
    private int planType;
    /*是否需要审核：1需要，0不需要*/
    private int auditing;
    /*作业数量*/
    private int homeworkTotal;
    /*作业完成数量*/
    private int homeworkComplete;
    /*作业情况*/
    private List<EntityTrainPublic> homeworkList;

    /**
     * Getters and setters hand over the list reference itself, with no copy, so edits made through
     * one holder show in every other; the list is null until set.
     */
    public List<EntityTrainPublic> getHomeworkList() {
        return homeworkList;
    }

    public void setHomeworkList(List<EntityTrainPublic> homeworkList) {
        this.homeworkList = homeworkList;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The complete counts pair with their totals, e.g. courseComplete 3 against courseTotal 5
     * leaves 2 to do, or 60 percent. Nothing here keeps complete at or below total or total above
     * 0, so any ratio must check for courseTotal 0 before dividing.
     */
    public int getCourseComplete() {
        return courseComplete;
    }

    public void setCourseComplete(int courseComplete) {
        this.courseComplete = courseComplete;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTestingComplete() {
        return testingComplete;
    }

    public void setTestingComplete(int testingComplete) {
        this.testingComplete = testingComplete;
    }

    public int getExamComplete() {
        return examComplete;
    }

    public void setExamComplete(int examComplete) {
        this.examComplete = examComplete;
    }

    public int getExamTotal() {
        return examTotal;
    }

    public void setExamTotal(int examTotal) {
        this.examTotal = examTotal;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTestingTotal() {
        return testingTotal;
    }

    public void setTestingTotal(int testingTotal) {
        this.testingTotal = testingTotal;
    }

    public int getCourseTotal() {
        return courseTotal;
    }

    public void setCourseTotal(int courseTotal) {
        this.courseTotal = courseTotal;
    }

    /**
     * Each child in libList is again an EntitySignUpPublic with its own libList and plan, so code
     * walking the tree must treat null lists and null entries as the end.
     */
    public List<EntitySignUpPublic> getLibList() {
        return libList;
    }

    public void setLibList(List<EntitySignUpPublic> libList) {
        this.libList = libList;
    }

    public List<TrainResultEntity> getResultList() {
        return resultList;
    }

    public void setResultList(List<TrainResultEntity> resultList) {
        this.resultList = resultList;
    }

    /**
     * plan reuses this class rather than a separate type, so plan values are read through these
     * same getters; it is null unless set.
     */
    public EntitySignUpPublic getPlan() {
        return plan;
    }

    public void setPlan(EntitySignUpPublic plan) {
        this.plan = plan;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getLimitApplyPeople() {
        return limitApplyPeople;
    }

    public void setLimitApplyPeople(int limitApplyPeople) {
        this.limitApplyPeople = limitApplyPeople;
    }

    public int getScoreStatus() {
        return scoreStatus;
    }

    public void setScoreStatus(int scoreStatus) {
        this.scoreStatus = scoreStatus;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getHomeworkComplete() {
        return homeworkComplete;
    }

    public void setHomeworkComplete(int homeworkComplete) {
        this.homeworkComplete = homeworkComplete;
    }

    public int getHomeworkTotal() {
        return homeworkTotal;
    }

    public void setHomeworkTotal(int homeworkTotal) {
        this.homeworkTotal = homeworkTotal;
    }

    public int getAuditing() {
        return auditing;
    }

    public void setAuditing(int auditing) {
        this.auditing = auditing;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }
}
