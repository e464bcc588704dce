/*
 * Shows the user's archive as two swipeable tabs, basic info and training records, with a tab
 * strip that follows the pager. initComponent creates both fragments and hands them to a
 * ViewPagerAdapter. It then builds a CommonNavigator whose titles come from tabTitle, and
 * ViewPagerHelper ties the indicator to page changes. initData and addListener do nothing, and the
 * back row closes the activity.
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
import com.norvetor.fragment.MineInfoFragment;
import com.norvetor.fragment.TrainJiLuFragment;
import com.norvetor.utils.CustomPopWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MineArchivesActivity extends BaseActivity{

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Positions must match tabTitle: index 0 is the info fragment under the first title, and index
     * 1 is the training fragment under the second.
     */
    private List<Fragment> fragmentList;
    private ViewPagerAdapter mViewPagerAdapter;
    MineInfoFragment mineInfoFragment;
    TrainJiLuFragment trainJiLuFragment;
    private CommonNavigator commonNavigator;

    private CustomPopWindow mCustomPopWindow;

    /**
     * Tab titles by position. Adding a title without a fragment at the same index in fragmentList
     * leaves the strip and the pager out of step.
     */
    private String[] tabTitle = new String[]{"基本信息","培训记录"};

    @Override
    protected int initContentView() {
        return R.layout.activity_mine_archives;
    }

    @Override
    protected void initComponent() {

        titleText.setText("我的档案");

        fragmentList = new ArrayList<>();
        mineInfoFragment = new MineInfoFragment();
        fragmentList.add(mineInfoFragment);

        trainJiLuFragment = new TrainJiLuFragment();
        fragmentList.add(trainJiLuFragment);

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(mViewPagerAdapter);

        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);//完全填充
        commonNavigator.setScrollPivotX(0.25f);
        // Arrays.asList gives a fixed-size list view over tabTitle.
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

        // Closing the activity is the only action of the back row.
        finish();
    }
}
