/*
 * Shows an info screen from BaseInfoActivity under the title 积分规则.
 */
package com.norvetor.app;

import com.norvetor.base.BaseInfoActivity;

/**
 * 积分规则.
 */
public class IntegerRulerActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "积分规则";
    }
}
