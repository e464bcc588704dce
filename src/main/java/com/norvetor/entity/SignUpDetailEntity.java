/*
 * Holds the full detail of one training plan, including sign-up state and progress counts, as
 * plain get/set pairs with no logic. Several values arrive under two spellings, such as
 * limitApplyPeople and limit_apply_people or userCount and user_count. If Gson fills the object by
 * field name, each spelling takes only its own key, so whichever key the reply omits stays 0.
 * Totals and finished counts sit in separate fields that nothing here keeps consistent.
 */
package com.norvetor.entity;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so any field change alters the derived id and
 * older serialized copies fail to read back. The enrolment name and phone are written along with
 * everything else.
 */
public class SignUpDetailEntity implements Serializable {

    private String description;
    /**
     * Times such as beginTime, endTime and releaseTime stay raw text; comparing two as Strings
     * orders them correctly only when both use the same fixed-width format.
     */
    private String beginTime;
    private String endTime;
    private int id;
    private String name;
    private int sort;
    /**
     * ifSignUp and signUp are separate keys; nothing here ties one to the other.
     */
    private int ifSignUp;
    private int planStatus;
    /**
     * surplusCount is stored as received and is not derived from limitApplyPeople or applyCount
     * here.
     */
    private int surplusCount;
    private String trainingSite;
    private String trainingSubject;
    private String trainingObject;
    private String areaName;
    private String trainingMethods;
    private int type;
    private int status;
    private int limitApplyPeople;
    private String trainingClasses;
    private String editText;
    /**
     * An absent value reads as 0, which the inline code list treats as no review needed.
     */
    private int auditing;//是否需要审核：1需要；0不需要；
    /**
     * limit_apply_people and limitApplyPeople are distinct fields with distinct JSON keys; reading
     * one does not see a value sent under the other.
     */
    private int limit_apply_people;
    private int homeworkCount;
    private int testingCount;
    /**
     * Exam counts come from four fields: examCount, examNum, examnumfinish and examPasst. Each has
     * its own key, so read the one the endpoint actually sends.
     */
    private int examCount;
    private int courseCount;
    private int signUp;
    private int sequence;
    /**
     * userFinishCount over userCount gives a completion share, e.g. 12 of 40 is 30 percent;
     * userCount 0 must be checked before dividing.
     */
    private int userCount;
    private int userFinishCount;
    private int companyId;
    private int applyCount;
    private String planUrl;//方案url
    /**
     * A missing value also gives 0, so a reply without it reads the same as the listed
     * no-information case.
     */
    private int whetherCert;//本次培训是否要求测试通过才能取得证书  0无信息1不需要2需要
    private String releaseTime;//发布时间
    /**
     * An int, so only whole credits fit; with Gson a fractional JSON value such as 1.5 fails
     * parsing instead of rounding.
     */
    private int credit;//学分数
    private int enrlmtCount;//报名数量
    private int user_count;
    /*完成的观看课程数量*/
    private int coursenumfinish;
    /*完成的测试数量*/
    private int testingnumfinish;
    /*完成的考试数量*/
    private int examnumfinish;
    /*完成的作业数量*/
    private int homeworknumfinish;
    /*考试完成的数量*/
    private int examPasst;
    /*课程总的数量*/
    private int courseNum;
    /*考试总的数量*/
    private int examNum;
    /*测试总的数量*/
    private int testingNum;
    /*作业总的数量*/
    private int homeworkNum;
    /**
     * planId is separate from id; both default to 0, so an unset planId looks the same as id 0.
     */
    private int planId;
    /*1单个，2系列课程*/
    private int whetherSingle;
    /*评估建议*/
    private String suggest;
    /*2018版培训：0没有学分修订，1记录学分修订，2课程修订，3学分修订和课程修订*/
    private int whetherAmend;
    /*报名人姓名*/
    private String enrolmentName;
    /*报名人电话*/
    private String enrolmentMobile;
    /*证书id*/
    private int certId;
    /**报名方式：1版一同意书报名，2打印签到表，3免签*/
    private int registrationForm;
    //分期批次
    private String phaseShiftNumber;

    /**
     * The documented codes run 1 to 3; an absent value gives 0, outside that range, so a switch
     * over it needs a default branch.
     */
    public int getRegistrationForm() {
        return registrationForm;
    }

    public void setRegistrationForm(int registrationForm) {
        this.registrationForm = registrationForm;
    }

    public String getTrainingMethods() {
        return trainingMethods;
    }

    public void setTrainingMethods(String trainingMethods) {
        this.trainingMethods = trainingMethods;
    }

    /**
     * Kept as text, so leading zeros and non-digit batch labels survive unchanged.
     */
    public String getPhaseShiftNumber() { return phaseShiftNumber; }

    public void setPhaseShiftNumber(String phaseShiftNumber) { this.phaseShiftNumber = phaseShiftNumber; }

    public String getTrainingSubject() {
        return trainingSubject;
    }

    public void setTrainingSubject(String trainingSubject) {
        this.trainingSubject = trainingSubject;
    }

    /**
     * signUpPush is text here but an int in TaskEntity, so code comparing the two must convert one
     * side.
     */
    public String getSignUpPush() {
        return signUpPush;
    }

    public void setSignUpPush(String signUpPush) {
        this.signUpPush = signUpPush;
    }

    /**
     * Declared among the accessors; field position has no effect on Gson or on Java serialization.
     */
    private String signUpPush;

    public String getTrainingClasses() {
        return trainingClasses;
    }

    public void setTrainingClasses(String trainingClasses) {
        this.trainingClasses = trainingClasses;
    }

    public String getTrainingObject() {
        return trainingObject;
    }

    public void setTrainingObject(String trainingObject) {
        this.trainingObject = trainingObject;
    }

    public String getTrainingSite() {
        return trainingSite;
    }

    public void setTrainingSite(String trainingSite) {
        this.trainingSite = trainingSite;
    }


    public String getEditText() {
        return editText;
    }

    public void setEditText(String editText) {
        this.editText = editText;
    }

    public int getExamnumfinish() {
        return examnumfinish;
    }

    public void setExamnumfinish(int examnumfinish) {
        this.examnumfinish = examnumfinish;
    }

    public int getHomeworknumfinish() {
        return homeworknumfinish;
    }

    public void setHomeworknumfinish(int homeworknumfinish) {
        this.homeworknumfinish = homeworknumfinish;
    }

    public int getLimit_apply_people() {
        return limit_apply_people;
    }

    public void setLimit_apply_people(int limit_apply_people) {
        this.limit_apply_people = limit_apply_people;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    /**
     * Pairs with courseNum: coursenumfinish 2 of courseNum 4 is half done. courseNum 0 must be
     * checked before dividing, and nothing keeps the finished count at or below the total.
     */
    public int getCoursenumfinish() {
        return coursenumfinish;
    }

    public void setCoursenumfinish(int coursenumfinish) {
        this.coursenumfinish = coursenumfinish;
    }

    public int getTestingnumfinish() {
        return testingnumfinish;
    }

    public void setTestingnumfinish(int testingnumfinish) {
        this.testingnumfinish = testingnumfinish;
    }

    public int getCourseNum() { return courseNum;  }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public int getExamNum() {
        return examNum;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public int getTestingNum() {
        return testingNum;
    }

    public void setTestingNum(int testingNum) {
        this.testingNum = testingNum;
    }

    public int getHomeworkNum() {
        return homeworkNum;
    }

    public void setHomeworkNum(int homeworkNum) {
        this.homeworkNum = homeworkNum;
    }

    public int getExamPasst() {
        return examPasst;
    }

    public void setExamPasst(int examPasst) {
        this.examPasst = examPasst;
    }

    public int getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(int surplusCount) {
        this.surplusCount = surplusCount;
    }

    public int getIfSignUp() {
        return ifSignUp;
    }

    public void setIfSignUp(int ifSignUp) {
        this.ifSignUp = ifSignUp;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSignUp() {
        return signUp;
    }

    public void setSignUp(int signUp) {
        this.signUp = signUp;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getUserFinishCount() {
        return userFinishCount;
    }

    public void setUserFinishCount(int userFinishCount) {
        this.userFinishCount = userFinishCount;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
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

    public int getHomeworkCount() {
        return homeworkCount;
    }

    public void setHomeworkCount(int homeworkCount) {
        this.homeworkCount = homeworkCount;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getLimitApplyPeople() {
        return limitApplyPeople;
    }

    public void setLimitApplyPeople(int limitApplyPeople) {
        this.limitApplyPeople = limitApplyPeople;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public String getPlanUrl() {
        return planUrl;
    }

    public void setPlanUrl(String planUrl) {
        this.planUrl = planUrl;
    }

    public int getWhetherCert() {
        return whetherCert;
    }

    public void setWhetherCert(int whetherCert) {
        this.whetherCert = whetherCert;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getEnrlmtCount() {
        return enrlmtCount;
    }

    public void setEnrlmtCount(int enrlmtCount) {
        this.enrlmtCount = enrlmtCount;
    }

    public int getAuditing() {
        return auditing;
    }

    public void setAuditing(int auditing) {
        this.auditing = auditing;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * An absent value gives 0, which is neither documented code 1 nor 2.
     */
    public int getWhetherSingle() {
        return whetherSingle;
    }

    public void setWhetherSingle(int whetherSingle) {
        this.whetherSingle = whetherSingle;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }


    /**
     * The listed codes combine as 3 = 1 + 2, so (whetherAmend & 1) != 0 picks out the credit
     * revision cases and (whetherAmend & 2) != 0 the course ones. 0 also results when the key is
     * absent.
     */
    public int getWhetherAmend() {
        return whetherAmend;
    }

    public void setWhetherAmend(int whetherAmend) {
        this.whetherAmend = whetherAmend;
    }

    /**
     * Name and phone are plain Strings with no format check.
     */
    public String getEnrolmentName() {
        return enrolmentName;
    }

    public void setEnrolmentName(String enrolmentName) {
        this.enrolmentName = enrolmentName;
    }

    public String getEnrolmentMobile() {
        return enrolmentMobile;
    }

    public void setEnrolmentMobile(String enrolmentMobile) {
        this.enrolmentMobile = enrolmentMobile;
    }

    public int getCertId() {
        return certId;
    }

    public void setCertId(int certId) {
        this.certId = certId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
