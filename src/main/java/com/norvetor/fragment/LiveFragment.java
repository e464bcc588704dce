/*
 * Shows a course list screen with a title bar, a back button and a pull-to-refresh list built on
 * CourseListAdapter. initComponent sets the title, hides the right-hand image, makes the back
 * layout finish the hosting activity and attaches courseList to a vertical RecyclerView with
 * dividers. initData requests nothing, so the list holds what courseList holds. Refresh and
 * load-more each wait 2000 ms, change currentPage and, for refresh, empty courseList, then end
 * their spinner.
 */
package com.norvetor.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.norvetor.adapter.CourseListAdapter;
import com.norvetor.app.R;
import com.norvetor.base.BaseFragment;
import com.norvetor.entity.EntityPublic;
import com.norvetor.utils.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.subject_name)
    TextView subjectName;
    @BindView(R.id.course_num)
    TextView courseNum;
    @BindView(R.id.course_list_view)
    RecyclerView courseListView;
    @BindView(R.id.null_text)
    TextView nullText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.course_cover_image)
    ImageView courseCoverImage;
    @BindView(R.id.one_subject_list_view)
    ListView oneSubjectListView;
    @BindView(R.id.two_subject_list_view)
    ListView twoSubjectListView;
    @BindView(R.id.subject_layout)
    LinearLayout subjectLayout;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    @BindView(R.id.back_layout)
    LinearLayout backLayout;

    private CourseListAdapter courseListAdapter;
    /**
     * Reset to 1 by refresh and raised by one on each load-more.
     */
    private int currentPage = 1;
    /**
     * Created at construction, so it exists before initComponent hands it to the adapter; only
     * refresh changes it, by clearing it.
     */
    private List<EntityPublic> courseList = new ArrayList<EntityPublic>();

    @Override
    protected int initContentView() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initComponent() {
        titleText.setText(R.string.live);
        rightImage.setVisibility(View.GONE);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the hosting activity rather than just this fragment.
                getActivity().finish();
            }
        });


        // Adapter setup follows the same vertical list and divider pattern used for the other
        // lists in this package.
        courseListAdapter = new CourseListAdapter(courseList, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        courseListView.setLayoutManager(layoutManager);
        courseListView.setNestedScrollingEnabled(false);
        courseListView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL, R.drawable.group_divider, 0));
        courseListView.setAdapter(courseListAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void onRefresh(final RefreshLayout layout) {
        // The reset to page 1, the clear and the end of the refresh run inside the delayed task,
        // 2000 ms after the gesture.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                courseList.clear();
                courseListAdapter.notifyDataSetChanged();
                // Success is reported as soon as the list is emptied, since no request is made.
                refreshLayout.finishRefresh(true);
            }
        }, 2000);
    }

    @Override
    public void onLoadmore(final RefreshLayout refreshLayout) {
        // This refreshLayout is the callback's parameter, the layout that raised the event, and
        // hides the field of the same name inside this method.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage = currentPage + 1;
                // currentPage is advanced whether or not anything is loaded, and the spinner ends
                // with no success flag given.
                refreshLayout.finishLoadmore();
            }
        }, 2000);
    }

}
