/*
 * Shows a paged list of activities and opens the detail page for a tapped row. getSignUpList posts
 * the current page number, appends the returned activities to the list the adapter shares, and
 * tells the refresh layout whether more pages remain. Pull-to-refresh clears the list and reloads
 * page 1, and load-more asks for the next page, both after a two-second delay. A failed load-more
 * steps the page number back, so the next load-more asks for the same page again.
 */
package com.norvetor.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.adapter.ActivitySignUpListAdapter;
import com.norvetor.base.BaseActivity;
import com.norvetor.entity.PageEntity;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.entity.SignUpDetailEntity;
import com.norvetor.utils.Address;
import com.norvetor.utils.ILog;
import com.norvetor.utils.IToast;
import com.norvetor.utils.SignUtil;
import com.norvetor.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivitySignUpListActivity extends BaseActivity {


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
    @BindView(R.id.list_view)
    NoScrollListView listView;
    @BindView(R.id.null_text)
    TextView nullText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter holds this same list, so after changing it the code calls notifyDataSetChanged
     * to redraw.
     */
    private List<SignUpDetailEntity> list;
    private ActivitySignUpListAdapter signUpListAdapter;
    /**
     * Pages count from 1; load-more raises this before the request, and a failure lowers it again,
     * never below 1.
     */
    private int currentPage = 1;


    @Override
    protected int initContentView() {
        return R.layout.activity_sign_up_list;
    }

    @Override
    protected void initComponent() {
        titleText.setText("活动列表");
        list = new ArrayList<>();
        signUpListAdapter = new ActivitySignUpListAdapter(this, list);
        listView.setAdapter(signUpListAdapter);
        // The "null" text view is shown by the list whenever the adapter has no rows.
        listView.setEmptyView(nullText);
    }

    @Override
    protected void initData() {
        getSignUpList();
    }

    /**
     * 获取列表内容
     */
    private void getSignUpList() {
        try {
            showLoading(this);
            HashMap<String, String> map = new HashMap<>();
            Map sign = SignUtil.getInstance().addSign(map);
            sign.put("page", String.valueOf(currentPage));
            ILog.i(Address.SIGN_UP_LIST + "?" + sign + "--------------- 报名列表");
            OkHttpUtils.post()
                    .params(sign)
                    .url(Address.SIGN_UP_LIST)
                    .build().execute(new PublicEntityCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed page is asked for again by the next load-more.
                    cancelLoading();
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadmore(false);
                    if (currentPage > 1) currentPage--;
                }

                @Override
                public void onResponse(PublicEntity response, int id) {
                    try {
                        if (response.isSuccess()) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadmore(true);
                            PageEntity pageEntity = response.getEntity().getPage();
                            // Load-more is switched off once the page just loaded is at or past
                            // the server's total page count; with 3 pages in total, loading page 3
                            // switches it off, and a total of 0 does the same on page 1.
                            if (currentPage >= pageEntity.getTotalPageSize()) {
                                refreshLayout.setLoadmoreFinished(true);
                            } else {
                                refreshLayout.setLoadmoreFinished(false);
                            }
                            // Rows are appended, not replaced, which is why onRefresh clears the
                            // list before reloading page 1; a null activity list adds nothing.
                            if (response.getEntity().getActivityList() != null) {
                                list.addAll(response.getEntity().getActivityList());
                                signUpListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A server-side failure is handled like a network error, with the
                            // server's message also shown to the user.
                            IToast.makeText(ActivitySignUpListActivity.this, response.getMessage());
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadmore(false);
                            if (currentPage > 1) currentPage--;
                        }
                        cancelLoading();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }


    @Override
    protected void addListener() {
        // This activity is passed as the refresh, load-more and item-click listener, so its
        // onRefresh, onLoadmore and onItemClick overrides below handle those events.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The base class gets the click first, then this method acts only on clicks from
        // list_view.
        super.onItemClick(parent, view, position, id);
        Intent intent = new Intent();
        switch (parent.getId()) {
            case R.id.list_view:
                try {
                    // The row's id becomes the "planId" extra that the detail page reads to load
                    // that plan.
                    intent.putExtra("planId", list.get(position).getId());
                    intent.setClass(this, ActivitySignUpDetailActivity.class);
                    startActivity(intent);
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // After a two-second delay, the list is cleared and redrawn before page 1 is requested, so
        // stale rows disappear before the new ones arrive.
        ActivitySignUpListActivity.this.refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                list.clear();
                signUpListAdapter.notifyDataSetChanged();
                currentPage = 1;
                getSignUpList();
            }
        }, 2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page number is raised before the request; if page 2 was the last one loaded,
                // this asks for page 3, and a failure brings it back to 2.
                currentPage = currentPage + 1;
                getSignUpList();
            }
        }, 2000);
    }

    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        finish();
    }

}
