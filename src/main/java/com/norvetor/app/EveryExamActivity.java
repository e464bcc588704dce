package com.norvetor.app;

import com.norvetor.base.BaseInfoActivity;

/**
 * 每日一练：daily practice.
 */
public class EveryExamActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "每日一练";
    }
}
