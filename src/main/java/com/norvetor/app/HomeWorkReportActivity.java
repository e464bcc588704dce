package com.norvetor.app;

import com.norvetor.base.BaseInfoActivity;

/**
 * 作业评语: what its caller hands it.
 */
public class HomeWorkReportActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "作业评语";
    }
}
