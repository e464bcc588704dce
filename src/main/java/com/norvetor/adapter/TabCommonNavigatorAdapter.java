/*
 * Supplies MagicIndicator's CommonNavigator with one centred text tab per title, coloured from a
 * colour state list so that selected and unselected tabs can differ. Tapping a tab moves the given
 * ViewPager to that tab's page. The tab count is the title count, so titles and pager pages line
 * up by index.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.norvetor.app.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.List;

/**
 * Tab titles over a ViewPager; tapping a title shows its page.
 */
public class TabCommonNavigatorAdapter extends CommonNavigatorAdapter {

    private Context context;
    private List<String> titles;
    private ViewPager viewPager;

    public TabCommonNavigatorAdapter(Context context, List<String> titles, ViewPager viewPager) {
        this.context = context;
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public View getTitleView(Context context, final int index) {
        TextView title = new TextView(context);
        title.setText(titles.get(index));
        title.setGravity(Gravity.CENTER);
        // The colours come from this.context, the one given at construction, not from the context
        // argument used to build the view.
        title.setTextColor(this.context.getResources().getColorStateList(R.color.tab_title));
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is final and captured by the listener, so each tab jumps to its own page.
                viewPager.setCurrentItem(index);
            }
        });
        return title;
    }
}
