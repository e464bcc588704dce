/*
 * Shows an info screen from BaseInfoActivity under the title 积分排行.
 */
package com.norvetor.app;

import com.norvetor.base.BaseInfoActivity;

/**
 * 积分排行.
 */
public class IntegerRankActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "积分排行";
    }
}
