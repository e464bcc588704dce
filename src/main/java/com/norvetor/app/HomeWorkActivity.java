package com.norvetor.app;

import com.norvetor.base.BaseInfoActivity;

/**
 * 作业: what its caller hands it.
 */
public class HomeWorkActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "作业";
    }
}
