package com.norvetor.exam;

import com.norvetor.base.BaseInfoActivity;

/**
 * 问卷: what its caller hands it.
 */
public class QAStartActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "问卷";
    }
}
