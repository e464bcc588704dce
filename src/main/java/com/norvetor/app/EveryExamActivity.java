/*
 * Sets up a two-tab screen through BaseTabActivity, pairing the titles 每日一题 and 历史记录 by position
 * with a TodayExamFragment and a HistoryExamFragment.
 */
package com.norvetor.app;

import android.support.v4.app.Fragment;

import com.norvetor.base.BaseTabActivity;
import com.norvetor.fragment.HistoryExamFragment;
import com.norvetor.fragment.TodayExamFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日一练: today's question and the answer history, as two tabs.
 */
public class EveryExamActivity extends BaseTabActivity {

    @Override
    protected String getScreenTitle() {
        return "每日一练";
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"每日一题", "历史记录"};
    }

    @Override
    protected List<Fragment> getFragments() {
        // New fragment instances are built on each call, in the same order as the tab titles
        // above, with today's question first.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TodayExamFragment());
        fragments.add(new HistoryExamFragment());
        return fragments;
    }
}
