/*
 * Lists experts page by page so the user can pick one, and returns that choice to the calling
 * screen. initComponent creates the list and adapter, and initData requests page 1. The refresh
 * and load-more callbacks wait 2000 ms, move currentPage and call getList again. A successful
 * response appends its experts to list and notifies the adapter. Tapping an item sets result code
 * 2 with name and id extras and finishes.
 */
package com.norvetor.community;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.adapter.ZhuanJiaAdapter;
import com.norvetor.app.R;
import com.norvetor.base.BaseActivity;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PageEntity;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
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

public class ZhuanJiaActivity extends BaseActivity {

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
    RecyclerView listView;
    @BindView(R.id.none)
    TextView none;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Passed to the adapter once in initComponent; every later change mutates this list and then
     * notifies the adapter.
     */
    private List<EntityPublic> list;
    private ZhuanJiaAdapter adapter;
    /**
     * Page number requested by getList, starting at 1. Load-more adds one, refresh resets it to 1,
     * and a failed page above 1 is rolled back by one.
     */
    private int currentPage = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_zhuan_jia;
    }

    @Override
    protected void initComponent() {
        titleText.setText("专家筛选");
        list = new ArrayList<>();
        adapter = new ZhuanJiaAdapter(list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(layoutManager);
        listView.addItemDecoration(new com.norvetor.utils.DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.task_divider, 0));
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getList();
    }

    private void getList() {
        try {
            Map<String, String> params = new HashMap<>();
            // Like the topic request, the page field goes into the map returned by addSign.
            params = SignUtil.getInstance().addSign(params);
            params.put("page.currentPage", String.valueOf(currentPage));
            // Logs the endpoint followed by the map's toString, which includes every parameter
            // sent.
            ILog.i(Address.ZHUANJIA + "?" + params + "--------------- 专家列表");

            OkHttpUtils.post().params(params).url(Address.ZHUANJIA).build().execute(new PublicEntityCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed page is asked for again by the next load-more.
                    refreshLayout.finishRefresh(false);
                    // Both indicators are stopped since either a refresh or a load-more may have
                    // sent this request.
                    refreshLayout.finishLoadmore(false);
                    if (currentPage > 1) currentPage--;
                }

                @Override
                public void onResponse(PublicEntity response, int id) {
                    try {
                        if (response.isSuccess()) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadmore(true);
                            /**
                             * 设置是否加载到最后一页
                             */
                            PageEntity page = response.getEntity().getPage();
                            // Here the last page marks load-more as finished rather than disabling
                            // it. For example, currentPage 4 with totalPageSize 4 sets it
                            // finished, while page 3 clears it.
                            if (currentPage >= page.getTotalPageSize()) {
                                refreshLayout.setLoadmoreFinished(true);
                            } else {
                                refreshLayout.setLoadmoreFinished(false);
                            }
                            // A null or empty expert list appends nothing. The empty text is shown
                            // only when nothing was loaded before, so an empty later page keeps
                            // earlier rows on screen.
                            if (response.getEntity().getExpertList() != null && response.getEntity().getExpertList().size() != 0) {
                                list.addAll(response.getEntity().getExpertList());
                                adapter.notifyDataSetChanged();
                                listView.setVisibility(View.VISIBLE);
                                none.setVisibility(View.GONE);
                            } else if (list.size() == 0) {
                                listView.setVisibility(View.GONE);
                                none.setVisibility(View.VISIBLE);
                            }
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
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        // Picking an expert ends the activity with result code 2, carrying the name under "name"
        // and the id under "id" for the caller's onActivityResult.
        adapter.setListener(new ZhuanJiaAdapter.SubjectItemClick() {
            @Override
            public void onSubjectItem(String name,int id) {
                Intent intent = new Intent();
                intent.putExtra("name",name);
                intent.putExtra("id",id);
                setResult(2,intent);
                finish();
            }
        });
    }

    /**
     * 下拉刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // After 2000 ms the list is cleared and the adapter notified before page 1 is fetched, so
        // rows from old pages are not kept ahead of the new ones.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                list.clear();
                adapter.notifyDataSetChanged();
                currentPage = 1;
                getList();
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
        // Delays through the callback's refreshlayout argument, then requests the next page; if
        // that fails, onError rolls currentPage back.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage++;
                getList();
            }
        }, 2000);
    }

    /**
     * The back button closes the screen without calling setResult, so the caller receives the
     * default canceled result.
     */
    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        finish();
    }
}
