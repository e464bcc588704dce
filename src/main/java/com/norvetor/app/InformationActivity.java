/*
 * Builds a two-tab screen in which the news tab is an InformationChildFragment of type 322 and the
 * notices tab is an AdviceFragment of type 323, ordered to match the titles 新闻 and 通知.
 */
package com.norvetor.app;

import android.support.v4.app.Fragment;

import com.norvetor.base.BaseTabActivity;
import com.norvetor.fragment.AdviceFragment;
import com.norvetor.fragment.InformationChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯: the articles of the news subject (322) and of the notices subject (323), as two tabs.
 */
public class InformationActivity extends BaseTabActivity {

    @Override
    protected String getScreenTitle() {
        return "资讯";
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"新闻", "通知"};
    }

    @Override
    protected List<Fragment> getFragments() {
        InformationChildFragment news = new InformationChildFragment();
        // The type is set on each instance right after it is constructed, before it joins the
        // list.
        news.setType(322);
        AdviceFragment notices = new AdviceFragment();
        notices.setType(323);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(news);
        fragments.add(notices);
        return fragments;
    }
}
