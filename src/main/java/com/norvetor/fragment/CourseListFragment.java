package com.norvetor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.app.R;
import com.norvetor.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 课程: the course catalogue.
 */
public class CourseListFragment extends BaseFragment {

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.subject_title_layout)
    LinearLayout subjectTitleLayout;
    @BindView(R.id.order_title_layout)
    LinearLayout orderTitleLayout;
    @BindView(R.id.subject_title_text)
    TextView subjectTitleText;
    @BindView(R.id.order_title_text)
    TextView orderTitleText;
    @BindView(R.id.course_list_view)
    RecyclerView courseListView;
    @BindView(R.id.course_cover_image)
    ImageView courseCoverImage;
    @BindView(R.id.subject_layout)
    LinearLayout subject_layout;
    @BindView(R.id.one_subject_list_view)
    RecyclerView oneSubjectListView;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.null_text)
    TextView nullText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radioButton2;
    @BindView(R.id.radio3)
    RadioButton radioButton3;
    @BindView(R.id.recycler_one)
    RecyclerView recyclerOne;
    @BindView(R.id.view_image)
    View viewImage;
    @BindView(R.id.sort_linear)
    LinearLayout sortLinear;
    @BindView(R.id.all_radio)
    RadioButton allRadio;
    @BindView(R.id.video_radio)
    RadioButton videoRadio;
    @BindView(R.id.mp3_radio)
    RadioButton mp3Radio;
    @BindView(R.id.image_radio)
    RadioButton imageRadio;
    @BindView(R.id.pdf_radio)
    RadioButton pdfRadio;
    @BindView(R.id.course_radio)
    RadioGroup courseRadio;

    @Override
    protected int initContentView() {
        return R.layout.fragment_course_list;
    }

    @Override
    protected void initComponent() {
        titleText.setText("课程");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }

    @OnClick({R.id.right_image, R.id.subject_title_layout, R.id.order_title_layout, R.id.course_cover_image, R.id.view_image})
    public void selectOrder(View view) {
    }
}
