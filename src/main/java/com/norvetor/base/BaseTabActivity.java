/*
 * Builds a tabbed screen from two subclass lists. The fragments go into a ViewPager through
 * ViewPagerAdapter, and the titles go into a MagicIndicator CommonNavigator that also receives the
 * pager. ViewPagerHelper forwards the pager's scrolling and page changes to the indicator.
 * whenTabsLaidOut lets a subclass defer work until every tab fragment has created its view.
 */
package com.norvetor.base;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.norvetor.adapter.TabCommonNavigatorAdapter;
import com.norvetor.adapter.ViewPagerAdapter;
import com.norvetor.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.Arrays;
import java.util.List;

/**
 * A screen of tabs, one fragment each, in a ViewPager under its title bar, set up as
 * MineArchivesActivity sets up its own.
 */
public abstract class BaseTabActivity extends BaseActivity {

    /**
     * Assigned in initComponent and null before it, so whenTabsLaidOut works only after setup.
     */
    protected ViewPager viewPager;

    @Override
    protected int initContentView() {
        return R.layout.activity_tabs;
    }

    /** The title bar's text. */
    protected abstract String getScreenTitle();

    /** The tabs' titles, in the order of getFragments. */
    protected abstract String[] getTabTitles();

    /**
     * Called in initComponent, and the list goes straight to the pager adapter.
     */
    protected abstract List<Fragment> getFragments();

    @Override
    protected void initComponent() {
        ((TextView) findViewById(R.id.title_text)).setText(getScreenTitle());
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Uses the support fragment manager because the tabs are support-library fragments owned
        // by this activity.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), getFragments()));
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the indicator's width instead of making them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new TabCommonNavigatorAdapter(this, Arrays.asList(getTabTitles()), viewPager));
        magicIndicator.setNavigator(commonNavigator);
        // Pager scrolls and page selections are forwarded to the indicator so its highlight
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initData() {
    }

    /** Runs action once the pager has laid out every tab, so that each tab's views exist. */
    protected void whenTabsLaidOut(final List<Fragment> tabs, final Runnable action) {
        // Layout passes can run many times; the listener stays registered until a pass in which
        // all tabs have views.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A tab without a view yet ends this pass early, and the check runs again on the
                // next layout.
                for (Fragment tab : tabs) {
                    if (tab.getView() == null) {
                        return;
                    }
                }
                // Removed before action runs, so action runs once even if it causes another
                // layout.
                viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }

    @Override
    protected void addListener() {
        findViewById(R.id.back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
