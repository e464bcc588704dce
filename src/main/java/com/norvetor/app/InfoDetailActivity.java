package com.norvetor.app;

import com.norvetor.base.BaseInfoActivity;

/**
 * 资讯详情：the article (id) it is given, titled with its name.
 */
public class InfoDetailActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return getIntent().getStringExtra("name");
    }
}
