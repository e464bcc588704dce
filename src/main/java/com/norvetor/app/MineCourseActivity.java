/*
 * Shows the user's courses in a pager with a tab strip, holding one tab for open courses.
 * initComponent creates that fragment, hands it to a ViewPagerAdapter and builds a CommonNavigator
 * from tabTitle. ViewPagerHelper keeps the indicator in step with page changes. initData and
 * addListener do nothing, and the back row closes the activity.
 */
package com.norvetor.app;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.adapter.TabCommonNavigatorAdapter;
import com.norvetor.adapter.ViewPagerAdapter;
import com.norvetor.base.BaseActivity;
import com.norvetor.fragment.OpenCourseActivityFragment;
import com.norvetor.fragment.PostCourseActivityFragment;
import com.norvetor.utils.CustomPopWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MineCourseActivity extends BaseActivity{

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;

    /**
     * Holds exactly one fragment, matching the single entry in tabTitle; a new tab needs a
     * fragment at the same index here.
     */
    private List<Fragment> fragmentList;
    private ViewPagerAdapter mViewPagerAdapter;
    OpenCourseActivityFragment openCourseFragment;
    PostCourseActivityFragment postCourseActivityFragment;
    private CommonNavigator commonNavigator;

    private CustomPopWindow mCustomPopWindow;

    /**
     * One title for the one page; titles and fragments must grow together, index by index.
     */
    private String[] tabTitle = new String[]{"公开课"};

    @Override
    protected int initContentView() {
        return R.layout.activity_mine_course;
    }

    @Override
    protected void initComponent() {

        titleText.setText(R.string.my_course);

        fragmentList = new ArrayList<>();
        openCourseFragment = new OpenCourseActivityFragment();
        fragmentList.add(openCourseFragment);

        // The adapter receives the list after it is filled, so it serves exactly the pages added
        // above.
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(mViewPagerAdapter);

        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);//完全填充
        commonNavigator.setScrollPivotX(0.25f);
        // The titles list is a fixed-size view over tabTitle.
        commonNavigator.setAdapter(new TabCommonNavigatorAdapter(this, Arrays.asList(tabTitle), viewPager));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);//当ViewPager切换时，指示器的切换
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    @OnClick(R.id.back_layout)
    public void onViewClicked() {

        // Closing the activity is all the back row does.
        finish();
    }
}
