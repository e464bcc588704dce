package com.norvetor.app;

import com.norvetor.base.BaseInfoActivity;

/**
 * 全员安管：all-staff training.
 */
public class AllManTrainActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "全员安管";
    }
}
