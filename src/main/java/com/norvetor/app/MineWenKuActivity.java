package com.norvetor.app;

import com.norvetor.base.BaseInfoActivity;

/**
 * 题库：the question bank whose type it is given.
 */
public class MineWenKuActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return getIntent().getStringExtra("type");
    }
}
