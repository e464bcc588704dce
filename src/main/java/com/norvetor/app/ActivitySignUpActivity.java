package com.norvetor.app;

import com.norvetor.base.BaseInfoActivity;

/**
 * 活动报名：the sign-up form of the plan (planId) it is given.
 */
public class ActivitySignUpActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "活动报名";
    }
}
