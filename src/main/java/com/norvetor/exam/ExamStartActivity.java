package com.norvetor.exam;

import com.norvetor.base.BaseInfoActivity;

/**
 * 开始考试：the paper (paperId) of a plan (planId) it is given.
 */
public class ExamStartActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "开始考试";
    }
}
