/*
 * Lists the user's position courses page by page and filters them on the device by tab and study
 * state. getCourseList posts a signed request for currentPage; each successful page updates the
 * count labels and is appended to courses. filter then rebuilds shown, which the adapter displays,
 * and picks the first unstudied course for the continue bar. Refresh resets the page to 1 and
 * empties courses before loading; load-more raises the page, and a failed or rejected load lowers
 * it again. Tab taps, the type dialog and the studied link only change tab or state and call
 * filter, so they never start a request.
 */
package com.norvetor.course;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.adapter.CourseListAdapter;
import com.norvetor.app.R;
import com.norvetor.base.BaseActivity;
import com.norvetor.base.DemoApplication;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.ILog;
import com.norvetor.utils.SignUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 岗位课程: the user's courses with the counts of required and elective ones; the tabs show all,
 * the required or the elective courses, the type choice all, unstudied or studied ones.
 */
public class PostCourseActivity extends BaseActivity {

    /**
     * Labels of the type dialog; the tapped index goes straight into state, so 0 is all, 1 not
     * finished and 2 finished, which is how filter reads them.
     */
    private static final String[] STATES = {"全部", "未学完", "已学完"};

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
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.post)
    TextView post;
    @BindView(R.id.all_course)
    TextView allCourse;
    @BindView(R.id.over_required_course)
    TextView overRequiredCourse;
    @BindView(R.id.over_choosed_course)
    TextView overChoosedCourse;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.tag1)
    ImageView tag1;
    @BindView(R.id.all_relat)
    RelativeLayout allRelat;
    @BindView(R.id.required)
    TextView required;
    @BindView(R.id.tag2)
    ImageView tag2;
    @BindView(R.id.required_relat)
    RelativeLayout requiredRelat;
    @BindView(R.id.choosed)
    TextView choosed;
    @BindView(R.id.tag3)
    ImageView tag3;
    @BindView(R.id.choosed_relat)
    RelativeLayout choosedRelat;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.stuied_course)
    TextView stuiedCourse;
    @BindView(R.id.go_on)
    TextView goOn;
    @BindView(R.id.cancel_go_on)
    LinearLayout cancelGoOn;
    @BindView(R.id.go_on_linear)
    LinearLayout goOnLinear;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.choose_type)
    LinearLayout chooseType;
    @BindView(R.id.zero_course)
    LinearLayout zeroCourse;
    @BindView(R.id.none_course)
    LinearLayout noneCourse;
    @BindView(R.id.course_count_linear)
    LinearLayout course_count_linear;
    @BindView(R.id.none)
    LinearLayout none;
    @BindView(R.id.have_course)
    LinearLayout haveCourse;
    @BindView(R.id.all_required_course)
    TextView allRequiredCourse;
    @BindView(R.id.all_choosed_course)
    TextView allChoosedCourse;
    @BindView(R.id.fotter)
    ClassicsFooter fotter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /** Every course loaded so far, and those the tab and the type choice let through. */
    private List<EntityPublic> courses = new ArrayList<>();
    /**
     * The list given to the adapter; filter clears and refills this same instance instead of
     * replacing it, then notifies the adapter.
     */
    private List<EntityPublic> shown = new ArrayList<>();
    private CourseListAdapter adapter;
    /**
     * Page last asked for, starting at 1; it is raised before a load-more and lowered again when
     * that load fails, so the next attempt asks for the same page.
     */
    private int currentPage = 1;
    /** "" for all courses, else 必修 or 选修. */
    private String tab = "";
    /** An index of STATES. */
    private int state;
    /** True once the continue bar is dismissed. */
    private boolean goOnClosed;

    @Override
    protected int initContentView() {
        return R.layout.activity_post_course;
    }

    @Override
    protected void initComponent() {
        titleText.setText("岗位课程");
        DemoApplication.ISharedPreferences prefs = DemoApplication.getInstance().iSharedPreferences;
        // Shows the stored realname, or the nickname when realname is stored empty.
        name.setText(prefs.getString("realname").isEmpty() ? prefs.getString("nickname") : prefs.getString("realname"));
        post.setText(prefs.getString("GroupName"));
        adapter = new CourseListAdapter(shown, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getCourseList();
    }

    private void getCourseList() {
        Map<String, String> params = SignUtil.getInstance().addSign(new HashMap<String, String>());
        // userId comes from the stored preferences; companyId 0, INNER and state 1 are the same on
        // every call, and only page.currentPage varies.
        params.put("userId", String.valueOf(DemoApplication.getInstance().iSharedPreferences.getInt("userId")));
        params.put("companyId", String.valueOf(0));
        params.put("companySellType", "INNER");
        params.put("state", String.valueOf(1));
        params.put("page.currentPage", String.valueOf(currentPage));
        ILog.i(Address.MINE_COURSE + "?" + params + "--------------- 岗位课程");
        OkHttpUtils.post().params(params).url(Address.MINE_COURSE).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                // Both indicators are ended because this callback serves the first load, a refresh
                // and a load-more alike.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadmore(true);
                if (!response.isSuccess()) {
                    // A rejected page is undone the same way as a failed one; page 1 is never
                    // lowered, so currentPage stays at least 1.
                    if (currentPage > 1) currentPage--;
                    return;
                }
                EntityPublic entity = response.getEntity();
                // Load-more stops once the page just loaded reaches the total; page 3 of 3 turns
                // it off, while page 2 of 3 leaves it on.
                refreshLayout.setLoadmoreFinished(currentPage >= entity.getPage().getTotalPageSize());
                // The total is the sum of the two counts from the answer; 4 required and 6
                // elective show 10.
                allCourse.setText(String.valueOf(entity.getRequiredCount() + entity.getElectiveCount()));
                allRequiredCourse.setText(String.valueOf(entity.getRequiredCount()));
                allChoosedCourse.setText(String.valueOf(entity.getElectiveCount()));
                overRequiredCourse.setText(String.valueOf(entity.getRequiredStudied()));
                overChoosedCourse.setText(String.valueOf(entity.getElectiveStudied()));
                // Pages are appended, so courses grows with each load-more and only onRefresh
                // empties it.
                courses.addAll(entity.getCourseList());
                // Filtering after every page keeps the shown list and the continue bar in step
                // with all pages loaded so far.
                filter();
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

    /** Shows the courses of the chosen tab and type, and the bar that continues the first one not studied. */
    private void filter() {
        // shown is rebuilt from courses each time, so the result depends only on the current tab
        // and state, not on the order they were set.
        shown.clear();
        EntityPublic next = null;
        for (EntityPublic course : courses) {
            // A finish of 1 marks a course as studied, and any other value counts as not studied.
            boolean studied = course.getFinish() == 1;
            // A course passes when the tab is empty or equals its type, and when state is 0, or
            // state 2 with a studied course, or state 1 with an unstudied one; with tab 必修 and
            // state 1, only required courses not yet finished are kept.
            if ((tab.isEmpty() || tab.equals(course.getType())) && (state == 0 || studied == (state == 2))) {
                shown.add(course);
            }
            // The continue target is taken from every loaded course regardless of tab and state,
            // so changing the filter never changes it.
            if (next == null && !studied) {
                next = course;
            }
        }
        adapter.notifyDataSetChanged();
        // zeroCourse shows only when nothing is loaded at all, while none and noneCourse show when
        // courses exist but the filter lets none through.
        zeroCourse.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
        haveCourse.setVisibility(courses.isEmpty() ? View.GONE : View.VISIBLE);
        none.setVisibility(!courses.isEmpty() && shown.isEmpty() ? View.VISIBLE : View.GONE);
        noneCourse.setVisibility(none.getVisibility());
        type.setText(STATES[state]);
        goOn.setText(next == null ? "" : "继续学习：" + next.getName());
        // The course itself is stored as the view's tag, and the go_on click reads it back from
        // there.
        goOn.setTag(next);
        // Once dismissed the bar stays hidden on later filters and pages, although its text keeps
        // updating; only the cancel click sets goOnClosed, and nothing clears it.
        goOnLinear.setVisibility(next == null || goOnClosed ? View.GONE : View.VISIBLE);
    }

    /**
     * Stores the tab and shows only the marker passed in, using INVISIBLE for the others so they
     * keep their space; then it refilters without a request.
     */
    private void selectTab(String tab, ImageView tag) {
        this.tab = tab;
        tag1.setVisibility(tag == tag1 ? View.VISIBLE : View.INVISIBLE);
        tag2.setVisibility(tag == tag2 ? View.VISIBLE : View.INVISIBLE);
        tag3.setVisibility(tag == tag3 ? View.VISIBLE : View.INVISIBLE);
        filter();
    }

    @Override
    protected void addListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // courses empties at once, but shown changes only when the answer's filter runs, so the
        // old list stays visible during the reload.
        currentPage = 1;
        courses.clear();
        getCourseList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is raised before the request, and getCourseList lowers it again if the load
        // fails or is rejected.
        currentPage++;
        getCourseList();
    }

    @OnClick({R.id.back_layout, R.id.all_relat, R.id.required_relat, R.id.choosed_relat, R.id.stuied_course,
            R.id.go_on, R.id.cancel_go_on, R.id.choose_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.all_relat:
                selectTab("", tag1);
                break;
            case R.id.required_relat:
                selectTab("必修", tag2);
                break;
            case R.id.choosed_relat:
                selectTab("选修", tag3);
                break;
            case R.id.stuied_course:
                // The studied link jumps straight to state 2 and leaves the tab as it was.
                state = 2;
                filter();
                break;
            case R.id.go_on:
                // The tag holds the course filter last chose; it is null when every loaded course
                // is studied, and the tap then does nothing.
                EntityPublic next = (EntityPublic) goOn.getTag();
                if (next != null) {
                    startActivity(new Intent(this, CourseDetailsActivity.class).putExtra("courseId", next.getId()));
                }
                break;
            case R.id.cancel_go_on:
                // Remembered so that later filter calls keep the bar hidden.
                goOnClosed = true;
                goOnLinear.setVisibility(View.GONE);
                break;
            case R.id.choose_type:
                new AlertDialog.Builder(this).setItems(STATES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped label in STATES, so it maps straight
                        // onto state.
                        state = which;
                        filter();
                    }
                }).show();
                break;
        }
    }
}
