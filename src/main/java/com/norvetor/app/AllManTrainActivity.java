package com.norvetor.app;

import android.support.v4.app.Fragment;

import com.norvetor.base.BaseTabActivity;
import com.norvetor.fragment.AllManStudedFragment;
import com.norvetor.fragment.AllManStudingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 全员安管: the user's all-staff training plan, its unfinished and finished sections as two tabs.
 */
public class AllManTrainActivity extends BaseTabActivity {

    private AllManStudingFragment studingFragment = new AllManStudingFragment();
    private AllManStudedFragment studedFragment = new AllManStudedFragment();

    @Override
    protected String getScreenTitle() {
        return "全员安管";
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"未完成", "已完成"};
    }

    @Override
    protected List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(studingFragment);
        fragments.add(studedFragment);
        return fragments;
    }

    @Override
    protected void initData() {
        // Both tabs load once their views exist; plan 0 is the user's own plan.
        whenTabsLaidOut(getFragments(), new Runnable() {
            @Override
            public void run() {
                studingFragment.setPlanId(0);
                studedFragment.setPlanId(0);
            }
        });
    }
}
