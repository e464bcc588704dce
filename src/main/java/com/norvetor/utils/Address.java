/*
 * Holds every backend URL the app calls, as constants joined onto one host. HOST is read once,
 * from the system property, when the class is first loaded; all other constants are built from it
 * at that same moment. Changing the property later therefore alters none of them.
 */
package com.norvetor.utils;

/**
 * The backend's addresses, all built on HOST. HOST comes from the system property
 * "norvetor.host" and defaults to the backend on this machine.
 */
public class Address {

    /**
     * Paths are appended directly to this value, so a host given through the property must end
     * with "/" for the URLs to be well-formed.
     */
    public static final String HOST = System.getProperty("norvetor.host", "http://127.0.0.1:18080/");
    /** Prefix of the relative image paths the backend answers. */
    public static final String IMAGE_NET = HOST;

    /**
     * Each endpoint is HOST followed by "app/" and its own path, so moving the backend only takes
     * a different HOST.
     */
    public static final String CANCELSIGNUP = HOST + "app/cancelsignup";
    public static final String EVERY_EXAM = HOST + "app/every_exam";
    public static final String EVERY_EXAM_EIJIAO = HOST + "app/every_exam_eijiao";
    public static final String EXAM_AGAIN = HOST + "app/exam_again";
    public static final String EXAM_SIGN_DOWN = HOST + "app/exam_sign_down";
    public static final String EXAM_SIGN_SUPPLEMENT = HOST + "app/exam_sign_supplement";
    public static final String FEEDBACK = HOST + "app/feedback";
    public static final String HISTORY_EXAM = HOST + "app/history_exam";
    public static final String HOME_INDEX = HOST + "app/home_index";
    public static final String HOME_TOPIC = HOST + "app/home_topic";
    public static final String HOT_GROUP = HOST + "app/hot_group";
    public static final String INFORMA_LIST = HOST + "app/informa_list";
    public static final String INTEGER_LIST = HOST + "app/integer_list";
    public static final String KAO_AGAIN = HOST + "app/kao_again";
    /**
     * Names such as LOGOIN keep the spelling of their path on the backend, and each constant's
     * text has to match that path exactly.
     */
    public static final String LOGOIN = HOST + "app/logoin";
    public static final String LOGOING_NEWPSW = HOST + "app/logoing_newpsw";
    public static final String LOGOIN_MSM = HOST + "app/logoin_msm";
    /**
     * OpenCourseActivityFragment posts to this with userId, companyId, companySellType, state and
     * page.currentPage, and reads back a page and a course list.
     */
    public static final String MINE_COURSE = HOST + "app/mine_course";
    public static final String MINE_GRADE = HOST + "app/mine_grade";
    public static final String MONI_EXAM = HOST + "app/moni_exam";
    public static final String MONI_FENLEI = HOST + "app/moni_fenlei";
    /**
     * These endpoints serve the person-plan flow and are used by screens that are not among these
     * files.
     */
    public static final String PERSON_PLAN_LIST = HOST + "app/person_plan_list";
    public static final String PERSON_PLAN_SIGN_IN = HOST + "app/person_plan_sign_in";
    public static final String PERSON_PLAN_START_LEARN = HOST + "app/person_plan_start_learn";
    public static final String PLAN_RECORD = HOST + "app/plan_record";
    public static final String PLAN_RECORD_INFO = HOST + "app/plan_record_info";
    /**
     * REGISTER is the sign-up endpoint that sits next to the agreement screen.
     */
    public static final String REGISTER = HOST + "app/register";
    public static final String SEND_TOPIC = HOST + "app/send_topic";
    public static final String SHENQING_EXAM = HOST + "app/shenqing_exam";
    public static final String SHENQING_EXAM2 = HOST + "app/shenqing_exam2";
    public static final String SIGN_DOWN = HOST + "app/sign_down";
    public static final String SIGN_ON = HOST + "app/sign_on";
    public static final String SIGN_SUPPLEMENT = HOST + "app/sign_supplement";
    public static final String SIGN_UP_DETAIL = HOST + "app/sign_up_detail";
    public static final String SIGN_UP_LIST = HOST + "app/sign_up_list";
    public static final String SORT_STUDY = HOST + "app/sort_study";
    public static final String TOPIC_PIC = HOST + "app/topic_pic";
    public static final String UNREAD_NUM = HOST + "app/unread_num";
    public static final String USER_INFO = HOST + "app/user_info";
    public static final String USER_LETTER = HOST + "app/user_letter";
    /**
     * The constants from here on carry short notes naming what each one serves.
     */
    public static final String ZHUANJIA = HOST + "app/zhuanjia";
    /** 热门搜索 */
    public static final String HOT_SEARCH = HOST + "app/hot_search";
    /** 报名表 */
    public static final String SIGN_UP_FORM = HOST + "app/sign_up_form";
    /** 提交报名 */
    public static final String SIGN_UP_SUBMIT = HOST + "app/sign_up_submit";
    /** 修改个人信息 */
    public static final String USER_UPDATE = HOST + "app/user_update";
    /** 小组详情 */
    public static final String GROUP_DETAIL = HOST + "app/group_detail";
    /** 小组列表 */
    public static final String GROUP_LIST = HOST + "app/group_list";
    /** 社区搜索 */
    public static final String COMMUNITY_SEARCH = HOST + "app/community_search";
    /** 话题详情 */
    public static final String TOPIC_DETAIL = HOST + "app/topic_detail";
    /** 话题点赞 */
    public static final String TOPIC_PRAISE = HOST + "app/topic_praise";
    /** 我的任务 */
    public static final String TASK_LIST = HOST + "app/task_list";
    /** 培训详情 */
    public static final String TRAIN_DETAIL = HOST + "app/train_detail";
    /** 课程列表 */
    public static final String COURSE_LIST = HOST + "app/course_list";
    /** 加入或退出小组 */
    public static final String GROUP_JOIN = HOST + "app/group_join";
    /** 评论话题 */
    public static final String TOPIC_COMMENT = HOST + "app/topic_comment";
}
