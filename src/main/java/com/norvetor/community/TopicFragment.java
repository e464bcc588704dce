/*
 * Shows a paged list of community topics in a RecyclerView inside a pull-to-refresh layout.
 * initComponent builds the shared topicList and its adapter, and initData reads the stored user id
 * and fetches page 1. The refresh and load-more callbacks move currentPage and call getTopicList
 * again. Each successful response appends to topicList and notifies the adapter, so a refresh must
 * clear the list before fetching or rows would repeat. Failed requests roll currentPage back so
 * the same page is asked for next time.
 */
package com.norvetor.community;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.norvetor.app.R;
import com.norvetor.base.BaseVisibleFragment;
import com.norvetor.base.DemoApplication;
import com.norvetor.community.bean.EntityCommunityTopic;
import com.norvetor.entity.PageEntity;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.DividerItemDecoration;
import com.norvetor.utils.SignUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TopicFragment extends BaseVisibleFragment {
    private int userId;
    @BindView(R.id.list_view)
    RecyclerView listview;
    @BindView(R.id.null_text)
    TextView nullText;
    /**
     * Shared with the adapter by reference and assigned only in initComponent; rows change by
     * mutating this list and calling notifyDataSetChanged.
     */
    private List<EntityCommunityTopic> topicList;
    private TopicAdapter topicAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number to request, starting at 1. onLoadmore raises it, initData and onRefresh reset it
     * to 1, and a failed page above 1 lowers it again by one.
     */
    private int currentPage = 1;
    private int type;
    
    public void setType(int type){this.type=type;}
    
    @Override
    protected void initComponent() {
        topicList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listview.setLayoutManager(layoutManager);
        listview.setNestedScrollingEnabled(false);
        listview.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.group_divider, 0));
        topicAdapter = new TopicAdapter(topicList, getActivity());
        listview.setAdapter(topicAdapter);
    }
    
    @Override
    protected void initData() {
        // Sent with each request as a string in the userId parameter.
        userId = DemoApplication.getInstance().iSharedPreferences.getInt("userId");
        currentPage = 1;
        getTopicList();
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    private void getTopicList() {
        try {
            showLoading(getActivity());
            Map<String, String> params = new HashMap<>();
            // The map returned by addSign replaces the empty one, and the query fields are then
            // put into that returned map.
            params = SignUtil.getInstance().addSign(params);
            params.put("userId", String.valueOf(userId));
            params.put("companyId", String.valueOf(0));
            params.put("companySellType", "INNER");
            params.put("state", String.valueOf(1));
            // For example, after two load-mores since the last reset this sends 3.
            params.put("page.currentPage", String.valueOf(currentPage));
            OkHttpUtils.post().params(params).url(Address.MINE_COURSE).build().execute(new PublicEntityCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed page is asked for again by the next load-more.
                    cancelLoading();
                    // Both indicators are stopped because the request may have come from either a
                    // pull-to-refresh or a load-more.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadmore(false);
                    // For example, a failed request for page 3 leaves currentPage at 2, and the
                    // next load-more raises it back to 3; page 1 is never lowered.
                    if (currentPage > 1) currentPage--;
                }
            
                @Override
                public void onResponse(PublicEntity response, int id) {
                    try {
                        cancelLoading();
                        if (response.isSuccess()) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadmore(true);
                            PageEntity page = response.getEntity().getPage();
                            
                            
                            // Load-more is switched off once the page just fetched is the last.
                            // With totalPageSize 3, fetching page 3 disables it, while fetching
                            // page 2 leaves it on.
                            if (currentPage >= page.getTotalPageSize()) {
                                refreshLayout.setEnableLoadmore(false);
                            } else {
                                refreshLayout.setEnableLoadmore(true);
                            }
                            // A null topic list hides the RecyclerView and shows nullText. A
                            // non-null list, even an empty one, is appended and keeps the list
                            // visible.
                            if (response.getEntity().getTopicList() != null) {
                                listview.setVisibility(View.VISIBLE);
                                nullText.setVisibility(View.GONE);
                                topicList.addAll(response.getEntity().getTopicList());
                                topicAdapter.notifyDataSetChanged();
                            } else {
                                listview.setVisibility(View.GONE);
                                nullText.setVisibility(View.VISIBLE);
                            }
                            // The inherited flag is set only on a successful response, never on an
                            // error or a failed result.
                            mHasLoadedOnce = true;
                        } else {
                            listview.setVisibility(View.GONE);
                            nullText.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadmore(false);
                            // Same rollback as in onError, so the next load-more asks again for
                            // the page that failed.
                            if (currentPage > 1) currentPage--;
                        }
                    } catch (Exception e) {
                
                    }
                }
            });
        } catch (Exception e) {
        }
    }
    
    @Override
    protected void addListener() {
        // The fragment itself is registered for both events, so pulls and load-mores arrive at
        // onRefresh and onLoadmore below.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }
    
    /**
     * 下拉刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Waits 2000 ms, then restarts from page 1. The list is cleared and the adapter notified
        // before the request, so the new page 1 rows are not appended after the old ones.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                topicList.clear();
                topicAdapter.notifyDataSetChanged();
                getTopicList();
            }
        }, 2000);
    }
    
    /**
     * 加载更多
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        // Unlike onRefresh this fetches at once, with the next page number.
        currentPage++;
        getTopicList();
    }
    
    @Override
    protected int initContentView() {
        return R.layout.fragment_topic;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    
    }
    
}
