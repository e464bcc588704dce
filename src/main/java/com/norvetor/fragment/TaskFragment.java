package com.norvetor.fragment;

import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.base.BaseFragment;

/**
 * 任务: training tasks.
 */
public class TaskFragment extends BaseFragment {

    @Override
    protected int initContentView() {
        return R.layout.fragment_plain;
    }

    @Override
    protected void initComponent() {
        ((TextView) getView().findViewById(R.id.title_text)).setText("任务");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }
}
