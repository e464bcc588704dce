package com.norvetor.fragment;

import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.base.BaseFragment;

/**
 * 我的: the user's own screens.
 */
public class MyFragment extends BaseFragment {

    @Override
    protected int initContentView() {
        return R.layout.fragment_plain;
    }

    @Override
    protected void initComponent() {
        ((TextView) getView().findViewById(R.id.title_text)).setText("我的");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }
}
