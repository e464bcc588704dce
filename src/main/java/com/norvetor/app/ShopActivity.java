/*
 * Shows the launching intent's extras as key and value lines under the fixed title 积分礼品.
 */
package com.norvetor.app;

import com.norvetor.base.BaseInfoActivity;

/**
 * 积分礼品.
 */
public class ShopActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "积分礼品";
    }
}
