/*
 * Serves as one shared data holder for many different server answers and for the items inside
 * their lists. Most nested members reuse EntityPublic itself, while some use narrower types
 * (EntityExam, EntityCommunityTopic, SignUpDetailEntity, TaskEntity, HomeInfoEntity), and page
 * carries paging data. Each field is read through a getter; subjectId and subjectName are the only
 * ones with setters, so they are the only fields a caller can change after the object is built.
 */
package com.norvetor.entity;

import com.norvetor.community.bean.EntityCommunityTopic;

import java.io.Serializable;
import java.util.List;

/**
 * The entity of most answers and of most of their items; each field is filled by Gson from the
 * backend's JSON member of the same name.
 */
public class EntityPublic implements Serializable {

    /**
     * Items here use SignUpDetailEntity, not this class, as do signUpItemList and planDto.
     */
    private List<SignUpDetailEntity> activityList;
    private String address;
    private int applyExamId;
    /**
     * articleList holds EntityPublic items and articles holds HomeInfoEntity items; they map two
     * separate JSON members, and neither is filled from the other.
     */
    private List<EntityPublic> articleList;
    private List<HomeInfoEntity> articles;
    private String avatar;
    private List<EntityPublic> banner;
    /**
     * beginTime is a single value, while beginTimeStart and beginTimeEnd are a separate pair of
     * bounds; all three stay as the strings received, with no date parsing here.
     */
    private String beginTime;
    private String beginTimeEnd;
    private String beginTimeStart;
    private String cardDate;
    private String cardDept;
    private String cardId;
    private String cardName;
    private String cardNum;
    /**
     * checkIn and checkinStatus are separate ints, and checkInTime and checkinTime, like
     * checkOutTime and checkoutTime, differ only in letter case; Gson matches field names exactly,
     * so each such pair maps two different JSON members.
     */
    private int checkIn;
    private int checkinStatus;
    private String checkInTime;
    private String checkinTime;
    private int checkoutStatus;
    private String checkOutTime;
    private String checkoutTime;
    private String checkTime;
    /**
     * Subjects nested as this same type, so a subject can hold children to any depth.
     */
    private List<EntityPublic> childSubjectList;
    private int clickTimes;
    private int companyId;
    private List<EntityPublic> courseGroup;
    /**
     * The list PostCourseActivity appends page by page; each item's finish, type, name and id
     * drive that screen's filter and continue bar.
     */
    private List<EntityPublic> courseList;
    private String createTime;
    private int credit;
    private List<EntityPublic> creditList;
    private String deptName;
    private String description;
    private String educationBackground;
    private String email;
    private String endDate;
    private String endTime;
    /**
     * examDailyTopic holds a single item and examDailyTopicList a list of them; both use this
     * class.
     */
    private EntityPublic examDailyTopic;
    private List<EntityPublic> examDailyTopicList;
    private String examDate;
    private String examResult;
    private int examType;
    private int expertIs;
    private List<EntityPublic> expertList;
    private String fileNumber;
    /**
     * PostCourseActivity counts 1 as studied and any other value, including 0 when the member is
     * absent, as not studied.
     */
    private int finish;
    private String finishTimeEnd;
    private String finishTimeStart;
    private String followUpEducationBackground;
    private String followUpGraduateSchool;
    private String followUpGraduationDate;
    private int gender;
    private String graduateSchool;
    private String graduationDate;
    private String groupName;
    private String honor;
    private List<EntityPublic> hotList;
    private int id;
    private String imagesUrl;
    private String imageUrl;
    private String info;
    private String invalidDate;
    /**
     * A boolean left false when absent; its getter is named isIsadmin.
     */
    private boolean isadmin;
    private String isAsr;
    private int isStar;
    private List<EntityPublic> latestCourseList;
    private int learnUserNumber;
    private List<EntityPublic> letterList;
    private String logo;
    private String mobile;
    private int monthCredit;
    private String msg;
    private String name;
    private String national;
    private String nativePlace;
    private String nickname;
    private String optContent;
    private List<EntityPublic> optionList;
    private String optOrder;
    /**
     * Paging data; PostCourseActivity compares its total page size with the page it asked for to
     * decide whether load-more stays on.
     */
    private PageEntity page;
    /**
     * Exam papers typed as EntityExam, so each one carries the paper and the user's record
     * together.
     */
    private List<EntityExam> paperList;
    private String passedInfo;
    private String picPath;
    private String picture;
    private SignUpDetailEntity planDto;
    /**
     * Items here use TaskEntity, while the single planDto uses SignUpDetailEntity.
     */
    private List<TaskEntity> planList;
    private String politicalLandscape;
    private int portion;
    private String position;
    private String professional;
    private String qstAnalyze;
    private String qstContent;
    private int qstType;
    private int ranking;
    private String realname;
    private String remark;
    private String research;
    private int score;
    private EntityPublic signCheck;
    private int signLength;
    private List<SignUpDetailEntity> signUpItemList;
    /**
     * The single topic of the topic detail answer, with its comments nested inside it.
     */
    private EntityCommunityTopic topic;
    /**
     * requiredCount and electiveCount are totals, and requiredStudied and electiveStudied are how
     * many of each are finished; PostCourseActivity shows the sum of the two totals, so 5 and 7
     * give 12.
     */
    private int requiredCount;
    private int requiredStudied;
    private int electiveCount;
    private int electiveStudied;
    private String skillLevel;
    private String startDate;
    private String startTime;
    private int status;
    private boolean study;
    private int subjectId;
    private String subjectName;
    private List<EntityPublic> supplenmentList;
    private String sysGroupName;
    private String title;
    private int todayStatus;
    private String token;
    /**
     * Topics for a list screen, typed as EntityCommunityTopic like topic.
     */
    private List<EntityCommunityTopic> topicList;
    private String trainContent;
    private String trainDept;
    private EntityPublic trainFilesRecord;
    private List<EntityPublic> trainFilesRecordList;
    private String trainMode;
    private String trainType;
    /**
     * Kept as a string; PostCourseActivity compares it with its tab text exactly, so a course
     * falls under the 必修 tab only when this equals 必修.
     */
    private String type;
    private String typeWork;
    /**
     * A string, not a number, so callers must convert it before doing any arithmetic.
     */
    private String unReadNum;
    private String updateTime;
    /**
     * user, userApp and userExpand each nest one more instance of this class, and each fills its
     * own members independently.
     */
    private EntityPublic user;
    private String userAnswer;
    private EntityPublic userApp;
    private int userCredit;
    private EntityPublic userExpand;
    private List<EntityPublic> userExpandCreditList;
    private int userId;
    private List<EntityPublic> userIntegralRecordList;
    private List<EntityPublic> userList;
    private String userName;
    private String userRealName;
    private String validTime;
    private String workExperience;
    private String workYear;
    private int yearCredit;
    private int yearPassCredit;

    public List<SignUpDetailEntity> getActivityList() {
        return activityList;
    }

    public String getAddress() {
        return address;
    }

    public int getApplyExamId() {
        return applyExamId;
    }

    public List<EntityPublic> getArticleList() {
        return articleList;
    }

    public List<HomeInfoEntity> getArticles() {
        return articles;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<EntityPublic> getBanner() {
        return banner;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getBeginTimeEnd() {
        return beginTimeEnd;
    }

    public String getBeginTimeStart() {
        return beginTimeStart;
    }

    public String getCardDate() {
        return cardDate;
    }

    public String getCardDept() {
        return cardDept;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public int getCheckIn() {
        return checkIn;
    }

    public int getCheckinStatus() {
        return checkinStatus;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public int getCheckoutStatus() {
        return checkoutStatus;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public String getCheckoutTime() {
        return checkoutTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public List<EntityPublic> getChildSubjectList() {
        return childSubjectList;
    }

    public int getClickTimes() {
        return clickTimes;
    }

    public int getCompanyId() {
        return companyId;
    }

    public List<EntityPublic> getCourseGroup() {
        return courseGroup;
    }

    /**
     * Returns the stored list itself, not a copy; PostCourseActivity only reads from it through
     * addAll.
     */
    public List<EntityPublic> getCourseList() {
        return courseList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCredit() {
        return credit;
    }

    public List<EntityPublic> getCreditList() {
        return creditList;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDescription() {
        return description;
    }

    public String getEducationBackground() {
        return educationBackground;
    }

    public String getEmail() {
        return email;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public EntityPublic getExamDailyTopic() {
        return examDailyTopic;
    }

    public List<EntityPublic> getExamDailyTopicList() {
        return examDailyTopicList;
    }

    public String getExamDate() {
        return examDate;
    }

    public String getExamResult() {
        return examResult;
    }

    public int getExamType() {
        return examType;
    }

    public int getExpertIs() {
        return expertIs;
    }

    public List<EntityPublic> getExpertList() {
        return expertList;
    }

    public String getFileNumber() {
        return fileNumber;
    }

    /**
     * 1 means finished for PostCourseActivity's filter.
     */
    public int getFinish() {
        return finish;
    }

    public String getFinishTimeEnd() {
        return finishTimeEnd;
    }

    public String getFinishTimeStart() {
        return finishTimeStart;
    }

    public String getFollowUpEducationBackground() {
        return followUpEducationBackground;
    }

    public String getFollowUpGraduateSchool() {
        return followUpGraduateSchool;
    }

    public String getFollowUpGraduationDate() {
        return followUpGraduationDate;
    }

    public int getGender() {
        return gender;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public String getGraduationDate() {
        return graduationDate;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHonor() {
        return honor;
    }

    public List<EntityPublic> getHotList() {
        return hotList;
    }

    public int getId() {
        return id;
    }

    public String getImagesUrl() {
        return imagesUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInfo() {
        return info;
    }

    public String getInvalidDate() {
        return invalidDate;
    }

    /**
     * Follows the is-prefix getter form for booleans, which doubles the prefix because the field
     * is already named isadmin.
     */
    public boolean isIsadmin() {
        return isadmin;
    }

    public String getIsAsr() {
        return isAsr;
    }

    public int getIsStar() {
        return isStar;
    }

    public List<EntityPublic> getLatestCourseList() {
        return latestCourseList;
    }

    public int getLearnUserNumber() {
        return learnUserNumber;
    }

    public List<EntityPublic> getLetterList() {
        return letterList;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMonthCredit() {
        return monthCredit;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getNational() {
        return national;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOptContent() {
        return optContent;
    }

    public List<EntityPublic> getOptionList() {
        return optionList;
    }

    public String getOptOrder() {
        return optOrder;
    }

    /**
     * The object holding paging totals for list answers.
     */
    public PageEntity getPage() {
        return page;
    }

    public List<EntityExam> getPaperList() {
        return paperList;
    }

    public String getPassedInfo() {
        return passedInfo;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getPicture() {
        return picture;
    }

    public SignUpDetailEntity getPlanDto() {
        return planDto;
    }

    public List<TaskEntity> getPlanList() {
        return planList;
    }

    public String getPoliticalLandscape() {
        return politicalLandscape;
    }

    public int getPortion() {
        return portion;
    }

    public String getPosition() {
        return position;
    }

    public String getProfessional() {
        return professional;
    }

    public String getQstAnalyze() {
        return qstAnalyze;
    }

    public String getQstContent() {
        return qstContent;
    }

    public int getQstType() {
        return qstType;
    }

    public int getRanking() {
        return ranking;
    }

    public String getRealname() {
        return realname;
    }

    public String getRemark() {
        return remark;
    }

    public String getResearch() {
        return research;
    }

    public int getScore() {
        return score;
    }

    public EntityPublic getSignCheck() {
        return signCheck;
    }

    public int getSignLength() {
        return signLength;
    }

    public List<SignUpDetailEntity> getSignUpItemList() {
        return signUpItemList;
    }

    /**
     * The topic detail screen keeps this object and reads its title, counts, HTML content and
     * comment list.
     */
    public EntityCommunityTopic getTopic() {
        return topic;
    }

    /**
     * Read together with getElectiveCount to give the total course count.
     */
    public int getRequiredCount() {
        return requiredCount;
    }

    public int getRequiredStudied() {
        return requiredStudied;
    }

    public int getElectiveCount() {
        return electiveCount;
    }

    public int getElectiveStudied() {
        return electiveStudied;
    }

    public String getSkillLevel() {
        return skillLevel;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * A boolean flag, left false when the answer omits it.
     */
    public boolean isStudy() {
        return study;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public List<EntityPublic> getSupplenmentList() {
        return supplenmentList;
    }

    public String getSysGroupName() {
        return sysGroupName;
    }

    public String getTitle() {
        return title;
    }

    public int getTodayStatus() {
        return todayStatus;
    }

    public String getToken() {
        return token;
    }

    public List<EntityCommunityTopic> getTopicList() {
        return topicList;
    }

    public String getTrainContent() {
        return trainContent;
    }

    public String getTrainDept() {
        return trainDept;
    }

    public EntityPublic getTrainFilesRecord() {
        return trainFilesRecord;
    }

    public List<EntityPublic> getTrainFilesRecordList() {
        return trainFilesRecordList;
    }

    public String getTrainMode() {
        return trainMode;
    }

    public String getTrainType() {
        return trainType;
    }

    /**
     * Returns the raw string, with no mapping to a fixed set of values.
     */
    public String getType() {
        return type;
    }

    public String getTypeWork() {
        return typeWork;
    }

    /**
     * Returned as the string received.
     */
    public String getUnReadNum() {
        return unReadNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public EntityPublic getUser() {
        return user;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public EntityPublic getUserApp() {
        return userApp;
    }

    public int getUserCredit() {
        return userCredit;
    }

    public EntityPublic getUserExpand() {
        return userExpand;
    }

    public List<EntityPublic> getUserExpandCreditList() {
        return userExpandCreditList;
    }

    public int getUserId() {
        return userId;
    }

    public List<EntityPublic> getUserIntegralRecordList() {
        return userIntegralRecordList;
    }

    public List<EntityPublic> getUserList() {
        return userList;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public String getWorkYear() {
        return workYear;
    }

    public int getYearCredit() {
        return yearCredit;
    }

    public int getYearPassCredit() {
        return yearPassCredit;
    }

    /**
     * With setSubjectName below, one of only two mutators in this class, so subject fields alone
     * can be changed after construction.
     */
    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Pairs with setSubjectId; neither setter checks its argument, so null or empty names are
     * stored as given.
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
