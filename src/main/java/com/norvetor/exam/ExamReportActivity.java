package com.norvetor.exam;

import com.norvetor.base.BaseInfoActivity;

/**
 * 考试报告：the exam record (recordId) it is given.
 */
public class ExamReportActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "考试报告";
    }
}
