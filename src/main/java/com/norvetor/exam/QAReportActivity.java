package com.norvetor.exam;

import com.norvetor.base.BaseInfoActivity;

/**
 * 问卷报告: what its caller hands it.
 */
public class QAReportActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "问卷报告";
    }
}
