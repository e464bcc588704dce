package com.norvetor.app;

import com.norvetor.base.BaseInfoActivity;

/**
 * 资讯：news and notices.
 */
public class InformationActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return "资讯";
    }
}
