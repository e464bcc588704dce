/*
 * Shows a paged, pull-to-refresh list of courses that can be narrowed by subject, order and media
 * type. The filter state lives in subjectId, order and mediaType. Each pull-to-refresh and each
 * filter change goes through reload, which resets currentPage to 1, empties courseList and fetches
 * again, while load-more raises currentPage and appends the next page. Subjects are fetched once
 * into subjectList, with a local 全部课程 entry (id 0) put first. The subject and order panels share
 * one cover image, and showPanel and hidePanels keep at most one panel open.
 */
package com.norvetor.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.adapter.CourseListAdapter;
import com.norvetor.adapter.CourseOneSubjectAdapter;
import com.norvetor.app.HomeSearchActivity;
import com.norvetor.app.R;
import com.norvetor.base.BaseFragment;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.entity.PublicListEntity;
import com.norvetor.entity.PublicListEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.ClickUtil;
import com.norvetor.utils.DividerItemDecoration;
import com.norvetor.utils.ILog;
import com.norvetor.utils.IToast;
import com.norvetor.utils.SignUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 课程: the course catalogue, filtered by subject (a two-level panel, as in ExamListActivity), by
 * order and by media type, paged.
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
    /**
     * Dims the list while a panel is open; tapping it, or viewImage, closes both panels.
     */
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
    /**
     * Shows subjectList through subjectAdapter, which initComponent sets up.
     */
    @BindView(R.id.recycler_one)
    RecyclerView recyclerOne;
    @BindView(R.id.view_image)
    View viewImage;
    /**
     * The subject panel, opened and closed by tapping subject_title_layout.
     */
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

    /**
     * Holds every page loaded since the last reload. The adapter shows this same list, so it is
     * changed in place and never replaced.
     */
    private List<EntityPublic> courseList = new ArrayList<>();
    /**
     * Filled by getSubjects: 全部课程 first, then the subjects from the backend.
     */
    private List<EntityPublic> subjectList = new ArrayList<>();
    private CourseListAdapter courseListAdapter;
    private CourseOneSubjectAdapter subjectAdapter;
    /**
     * The 1-based page last asked for. Load-more raises it before asking, and a failed request
     * steps it back, so it ends on the last page that loaded.
     */
    private int currentPage = 1;
    /**
     * Stays 0 until a subject is picked; after that it holds the int that CourseOneSubjectAdapter
     * passes as level.
     */
    private int subjectId;
    /** NEW (latest first), HOT (most learners first) or OLD (earliest first). */
    private String order = "NEW";
    /** "" for every type, else VIDEO, AUDIO, IMAGE or PDF. */
    private String mediaType = "";

    @Override
    protected int initContentView() {
        return R.layout.fragment_course_list;
    }

    @Override
    protected void initComponent() {
        titleText.setText("课程");
        // A tab of the start screen: there is nothing to go back to.
        backLayout.setVisibility(View.GONE);
        // The adapter shares courseList, so later changes to the list only need a notify call.
        courseListAdapter = new CourseListAdapter(courseList, getActivity());
        courseListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseListView.setNestedScrollingEnabled(false);
        courseListView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL, R.drawable.group_divider, 0));
        courseListView.setAdapter(courseListAdapter);

        subjectAdapter = new CourseOneSubjectAdapter(subjectList, getActivity());
        recyclerOne.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerOne.setNestedScrollingEnabled(false);
        recyclerOne.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL, R.drawable.task_divider, 0));
        recyclerOne.setAdapter(subjectAdapter);
    }

    @Override
    protected void initData() {
        // The two requests run on their own, and the course list does not wait for the subjects.
        // It starts unfiltered: subjectId 0, order NEW and every media type.
        getSubjects();
        getCourseList();
    }

    /** The course subjects with their children, "全部课程" first. */
    private void getSubjects() {
        // The request parameters go into the map that addSign returns.
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        map.put("parentId", "0");
        ILog.i(Address.MONI_FENLEI + "?" + map + "--------------- 课程分类");
        OkHttpUtils.post().params(map).url(Address.MONI_FENLEI).build().execute(new PublicListEntityCallback() {
            @Override
            public void onResponse(PublicListEntity response, int id) {
                if (response.isSuccess()) {
                    // subjectList is not cleared here, so each call would append another 全部课程
                    // entry and another copy of the subjects.
                    EntityPublic all = new EntityPublic();
                    all.setSubjectId(0);
                    all.setSubjectName("全部课程");
                    subjectList.add(all);
                    subjectList.addAll(response.getEntity());
                    subjectAdapter.notifyDataSetChanged();
                }
            }

            // A failed subject request changes nothing, and the panel keeps what it held.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Asks for page currentPage with the current filters and appends its courses to courseList.
     * Callers set currentPage first, and for a new query they also clear the list.
     */
    private void getCourseList() {
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        map.put("subjectId", String.valueOf(subjectId));
        map.put("order", order);
        // An empty type string is sent as it is when every media type is wanted.
        map.put("type", mediaType);
        map.put("page.currentPage", String.valueOf(currentPage));
        ILog.i(Address.COURSE_LIST + "?" + map + "--------------- 课程列表");
        OkHttpUtils.post().params(map).url(Address.COURSE_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                // Both spinners are stopped, whichever of refresh or load-more started the
                // request.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadmore(true);
                if (!response.isSuccess()) {
                    IToast.makeText(getActivity(), response.getMessage());
                    // If page N fails, the count steps back to N-1 so the next load-more asks for
                    // N again; page 1 stays at 1.
                    if (currentPage > 1) currentPage--;
                    return;
                }
                // With totalPageSize 3, pages 1 and 2 leave load-more open and page 3 closes it. A
                // total of 0 closes it at once, because 1 >= 0.
                refreshLayout.setLoadmoreFinished(currentPage >= response.getEntity().getPage().getTotalPageSize());
                courseList.addAll(response.getEntity().getCourseList());
                courseListAdapter.notifyDataSetChanged();
                // The empty-state text depends on the whole accumulated list, not on this page
                // alone.
                nullText.setVisibility(courseList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed page is asked for again by the next load-more.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
                if (currentPage > 1) currentPage--;
            }
        });
    }

    /**
     * Starts a fresh query: page 1, an empty list shown at once, then one fetch.
     */
    private void reload() {
        currentPage = 1;
        courseList.clear();
        // Notifying before the fetch makes the old courses disappear while the new page loads.
        courseListAdapter.notifyDataSetChanged();
        getCourseList();
    }

    @Override
    protected void addListener() {
        // The fragment itself is passed as both listeners and answers through onRefresh and
        // onLoadmore below, so BaseFragment must implement both listener interfaces.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        subjectAdapter.setListener(new CourseOneSubjectAdapter.SubjectItemClick() {
            @Override
            public void onSubjectItem(String str, int level) {
                // The adapter's int argument is sent as-is as the subject id in the next request.
                subjectId = level;
                subjectTitleText.setText(str);
                hidePanels();
                reload();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than radio1 or radio2 falls through to OLD, as radio3 does.
                order = checkedId == R.id.radio1 ? "NEW" : checkedId == R.id.radio2 ? "HOT" : "OLD";
                // The order title shows the checked button's own text.
                orderTitleText.setText(((RadioButton) group.findViewById(checkedId)).getText());
                hidePanels();
                reload();
            }
        });
        courseRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Unmatched ids, such as all_radio, give the empty string, meaning every type.
                // Unlike the other two filters, this one leaves the panels as they are.
                mediaType = checkedId == R.id.video_radio ? "VIDEO" : checkedId == R.id.mp3_radio ? "AUDIO"
                        : checkedId == R.id.image_radio ? "IMAGE" : checkedId == R.id.pdf_radio ? "PDF" : "";
                reload();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh waits 2000 ms before reloading, and the spinner runs until the response or error
        // callback stops it.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                reload();
            }
        }, 2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page count is raised only when the delayed task runs, just before the
                // request.
                currentPage++;
                getCourseList();
            }
        }, 2000);
    }

    @OnClick({R.id.right_image, R.id.subject_title_layout, R.id.order_title_layout, R.id.course_cover_image, R.id.view_image})
    public void selectOrder(View view) {
        switch (view.getId()) {
            case R.id.right_image:
                // Taps that ClickUtil.isFastClick rejects are ignored.
                if (ClickUtil.isFastClick()) return;
                openActivity(HomeSearchActivity.class);
                break;
            case R.id.subject_title_layout:
                // Tapping the title of the open panel closes it, since null shows none; otherwise
                // the other panel closes and this one opens.
                showPanel(sortLinear.getVisibility() == View.VISIBLE ? null : sortLinear);
                break;
            case R.id.order_title_layout:
                showPanel(orderLayout.getVisibility() == View.VISIBLE ? null : orderLayout);
                break;
            case R.id.course_cover_image:
            case R.id.view_image:
                hidePanels();
                break;
        }
    }

    /** Shows panel (the subjects or the orders) over the dimmed list, or none when null. */
    private void showPanel(LinearLayout panel) {
        // Closing both panels first keeps at most one open, and it resets the cover.
        hidePanels();
        if (panel != null) {
            courseCoverImage.setVisibility(View.VISIBLE);
            // The animation is attached before the panel turns visible, so it plays as the panel
            // appears.
            panel.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_out_show));
            panel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides both panels and the cover. It is called whenever a subject or order is chosen or the
     * cover is tapped.
     */
    private void hidePanels() {
        sortLinear.setVisibility(View.GONE);
        orderLayout.setVisibility(View.GONE);
        courseCoverImage.setVisibility(View.GONE);
    }
}
