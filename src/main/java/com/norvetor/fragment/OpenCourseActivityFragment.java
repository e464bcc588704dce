/*
 * Shows the signed-in user's courses as a paged list that can be pulled to refresh and scrolled to
 * load more. initComponent binds the views and attaches an adapter over the shared courseList, and
 * initData fetches the first page. getCourseList posts the page number in currentPage and appends
 * the answer to courseList. onRefresh resets to page 1 and clears the list before fetching.
 * onLoadmore moves to the next page, and a failed request moves back so the same page is asked for
 * again.
 */
package com.norvetor.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvetor.adapter.CourseListAdapter;
import com.norvetor.app.R;
import com.norvetor.base.BaseFragment;
import com.norvetor.base.DemoApplication;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PageEntity;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.DividerItemDecoration;
import com.norvetor.utils.ILog;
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
 * 公开课: the user's courses, paged; a course opens its details.
 */
public class OpenCourseActivityFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView listView;
    private TextView nullText;
    /**
     * The adapter is built over this same list object, so every clear or addAll here must be
     * followed by notifyDataSetChanged for the rows to match.
     */
    private List<EntityPublic> courseList = new ArrayList<>();
    private CourseListAdapter adapter;
    /**
     * 1-based page number of the last page requested; it is raised before a load-more request and
     * lowered again when that request fails.
     */
    private int currentPage = 1;

    @Override
    protected int initContentView() {
        return R.layout.fragment_open_course;
    }

    @Override
    protected void initComponent() {
        refreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.refreshLayout);
        listView = (RecyclerView) getView().findViewById(R.id.list_view);
        nullText = (TextView) getView().findViewById(R.id.null_text);
        adapter = new CourseListAdapter(courseList, getActivity());
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the RecyclerView passes no nested-scroll events to its
        // parents.
        listView.setNestedScrollingEnabled(false);
        // Margin 0 lets each divider run the full width between the list's paddings.
        listView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL, R.drawable.group_divider, 0));
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getCourseList();
    }

    /** Requests page currentPage of the user's courses, as TopicFragment asks MINE_COURSE, and appends it. */
    private void getCourseList() {
        // addSign puts the stored token into the new map, and the listing parameters are then
        // added to that same map.
        Map<String, String> params = SignUtil.getInstance().addSign(new HashMap<String, String>());
        params.put("userId", String.valueOf(DemoApplication.getInstance().iSharedPreferences.getInt("userId")));
        params.put("companyId", String.valueOf(0));
        params.put("companySellType", "INNER");
        params.put("state", String.valueOf(1));
        // The page number is the only parameter that changes between calls, so refresh and
        // load-more differ only in currentPage.
        params.put("page.currentPage", String.valueOf(currentPage));
        ILog.i(Address.MINE_COURSE + "?" + params + "--------------- 我的课程");
        OkHttpUtils.post().params(params).url(Address.MINE_COURSE).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                // Both are finished because the same request serves a pull-to-refresh and a
                // load-more, and the layout must leave whichever state started it.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadmore(true);
                if (!response.isSuccess()) {
                    // A failed page is undone so that the next load-more asks for it again; page 1
                    // is kept, so a refresh still starts from 1.
                    if (currentPage > 1) currentPage--;
                    return;
                }
                PageEntity page = response.getEntity().getPage();
                // For example, with totalPageSize 3, page 2 leaves load-more open, and page 3
                // closes it so no request for page 4 is made.
                refreshLayout.setLoadmoreFinished(currentPage >= page.getTotalPageSize());
                // Appends rather than replaces, because onRefresh has already cleared the list for
                // page 1.
                courseList.addAll(response.getEntity().getCourseList());
                adapter.notifyDataSetChanged();
                // The empty text shows only when no page so far has brought any course.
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

    @Override
    protected void addListener() {
        // The fragment itself receives both events through its onRefresh and onLoadmore below.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting the page, clearing the list and notifying before the request keeps stale rows
        // off screen while page 1 loads.
        currentPage = 1;
        courseList.clear();
        adapter.notifyDataSetChanged();
        getCourseList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is raised before the request; onResponse and onError lower it again if the
        // request fails.
        currentPage++;
        getCourseList();
    }
}
