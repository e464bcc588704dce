package com.norvetor.course;

import com.norvetor.base.BaseInfoActivity;

/**
 * 课程详情：the course (courseId) it is given, and where it was opened from.
 */
public class CourseDetailsActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "课程详情";
    }
}
