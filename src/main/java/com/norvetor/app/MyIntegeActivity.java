/*
 * Shows a number passed in with the launching Intent, plus a paged record list loaded from
 * Address.INTEGER_LIST. initComponent reads the "code" extra into core and builds the adapter
 * around list. initData then starts the first request, and getList appends each successful page to
 * list. Pull-to-refresh clears list and resets currentPage, while load-more raises currentPage
 * before asking again. Both go through getList, whose callback ends the refresh or load-more
 * animation and decides whether more pages remain. Clicks on the rule, gift and rank views open
 * other screens, and back closes this one.
 */
package com.norvetor.app;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.adapter.IntegerDetailAdapter;
import com.norvetor.base.BaseActivity;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PageEntity;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.DividerItemDecoration;
import com.norvetor.utils.ILog;
import com.norvetor.utils.IToast;
import com.norvetor.utils.SignUtil;
import com.norvetor.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 描述：我的积分
 */
public class MyIntegeActivity extends BaseActivity {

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
    @BindView(R.id.core)
    TextView core;
    @BindView(R.id.integer_ruler)
    TextView integerRuler;
    @BindView(R.id.jifenmingxi)
    LinearLayout jifenmingxi;
    @BindView(R.id.jifenlipin)
    LinearLayout jifenlipin;
    @BindView(R.id.jifenpaihang)
    LinearLayout jifenpaihang;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.null_text)
    TextView nullText;
    /**
     * Backs adapter. It is replaced with a new list in initComponent before the adapter is
     * created, and after that it is only cleared or appended to.
     */
    private List<EntityPublic> list = new ArrayList<>();
    private IntegerDetailAdapter adapter;
    /**
     * Page index starting at 1, sent as page.currentPage. A refresh resets it to 1, and each
     * load-more adds 1.
     */
    private int currentPage = 1;
    /**
     * Holds the int extra "code". getIntExtra returns 0 when the extra is absent, so the initial 1
     * is always overwritten before it is shown.
     */
    private int integer = 1;

    @Override
    protected int initContentView() {
        // The status bar colour is set here, alongside returning the layout id.
        StatusBarUtil.setStatusBarColor(this, R.color.color_main);
        return R.layout.activity_my_intege;
    }

    @Override
    protected void initComponent() {
        integer = getIntent().getIntExtra("code", 0);
        // The received number is shown as plain text; String.valueOf avoids passing a bare int to
        // setText, which would treat it as a resource id.
        core.setText(String.valueOf(integer));
        list = new ArrayList<>();
        // The adapter has to exist before initData's request can complete, because the response
        // callback notifies it.
        adapter = new IntegerDetailAdapter(list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setNestedScrollingEnabled(false);
        recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable
                .group_divider, 0));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        showLoading(this);
        getList();
    }

    private void getList() {
        try {
            Map<String, String> params = new HashMap<>();
            // The map returned by addSign is the one sent, and the page number is added to it
            // after signing.
            params = SignUtil.getInstance().addSign(params);
            params.put("page.currentPage", String.valueOf(currentPage));
            ILog.i(Address.INTEGER_LIST + "?" + params + "---------------积分列表");
            // Sends the request as a form POST. The reply is turned into a PublicEntity, or the
            // failure is reported through onError.
            OkHttpUtils
                    .post()
                    .params(params)
                    .url(Address.INTEGER_LIST)
                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed page is asked for again by the next load-more.
                            cancelLoading();
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadmore(false);
                            if (currentPage > 1) currentPage--;
                        }

                        @Override
                        public void onResponse(PublicEntity entity, int id) {
                            // cancelLoading comes first, so the loading indicator is dismissed
                            // even when later handling throws into the empty catch.
                            try {
                                cancelLoading();
                                if (entity.isSuccess()) {
                                    refreshLayout.finishRefresh(true);
                                    refreshLayout.finishLoadmore(true);
                                    PageEntity page = entity.getEntity().getPage();
                                    // Example: with a page count of 4, currentPage 4 marks
                                    // load-more finished and currentPage 3 leaves it open. A page
                                    // count of 0 or 1 finishes it on the first page.
                                    if (currentPage >= page.getTotalPageSize()) {
                                        refreshLayout.setLoadmoreFinished(true);
                                    } else {
                                        refreshLayout.setLoadmoreFinished(false);
                                    }
                                    // Visibility depends only on the records in this response. A
                                    // missing or empty record list hides recycler and shows
                                    // nullText.
                                    if (entity.getEntity().getUserIntegralRecordList() != null && entity.getEntity()
                                            .getUserIntegralRecordList().size() != 0) {
                                        recycler.setVisibility(View.VISIBLE);
                                        nullText.setVisibility(View.GONE);
                                    }else{
                                        recycler.setVisibility(View.GONE);
                                        nullText.setVisibility(View.VISIBLE);
                                    }
                                    list.addAll(entity.getEntity().getUserIntegralRecordList());
                                    // The adapter is notified after appending, so the new items
                                    // appear below those from earlier pages.
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Shows the server's message, then cleans up as onError does.
                                    // Example: if page 3 fails, currentPage drops back to 2.
                                    IToast.makeText(MyIntegeActivity.this, entity.getMessage());
                                    refreshLayout.finishRefresh(false);
                                    refreshLayout.finishLoadmore(false);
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
        // The activity registers itself, so onRefresh and onLoadmore below are the callbacks the
        // refresh layout calls.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @OnClick({R.id.back_layout, R.id.integer_ruler, R.id.jifenmingxi, R.id.jifenlipin, R.id.jifenpaihang})
    public void onViewClicked(View view) {
        // One Intent is created up front and given a target class only in the cases that start a
        // screen.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.integer_ruler:
                intent.setClass(this, IntegerRulerActivity.class);
                startActivity(intent);
                break;
            case R.id.jifenlipin:
                intent.setClass(this, ShopActivity.class);
                startActivity(intent);
                break;
            case R.id.jifenpaihang:
                intent.setClass(this, IntegerRankActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The reload waits 2000 ms before clearing, so the old records stay visible until then.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing the list and resetting the page before the request makes the reloaded
                // first page replace the old records.
                list.clear();
                adapter.notifyDataSetChanged();
                currentPage = 1;
                getList();
            }
        }, 2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The counter is raised before the request, so the next page is asked for. If that
                // page fails, the callbacks step the counter back.
                currentPage++;
                getList();
            }
        }, 2000);
    }

}
