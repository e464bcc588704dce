package com.norvetor.train;

import com.norvetor.base.BaseInfoActivity;

/**
 * 培训详情：the plan (planId, planName) it is given.
 */
public class TrainDetailsActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return getIntent().getStringExtra("planName");
    }
}
