package com.norvetor.app;

import com.norvetor.base.BaseInfoActivity;

/**
 * 资料: the material (url, online or offline) it is given, titled with its name.
 */
public class LoadPDFActivity extends BaseInfoActivity {

    @Override
    protected String getScreenTitle() {
        return getIntent().getStringExtra("name");
    }
}
