/*
 * Shows one paged list of articles for the subject id given by setType, fetched from
 * Address.INFORMA_LIST and appended to a RecyclerView. initComponent hands InformationList to the
 * adapter, initData shows the loading view and requests the first page, and pull-to-refresh and
 * load-more both reach getInformationList after a 2000 ms delay. currentPage is the state shared
 * by the request, its callbacks and both gestures: refresh resets it to 1 and clears the list,
 * load-more adds one, and a failed or unsuccessful reply steps it back. Each successful reply
 * decides whether load-more stays enabled.
 */
package com.norvetor.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norvetor.adapter.InformationListAdapter;
import com.norvetor.app.R;
import com.norvetor.base.BaseVisibleFragment;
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

public class InformationChildFragment extends BaseVisibleFragment {

    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.none)
    TextView nullText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Passed to the adapter once and afterwards only cleared or appended to, never reassigned,
     * with each change followed by notifyDataSetChanged.
     */
    private List<EntityPublic> InformationList;
    private InformationListAdapter InformationAdapter;
    /**
     * One-based page number sent as page.currentPage and compared with the server's total page
     * count.
     */
    private int currentPage = 1;
    /**
     * Sent as subjectId with every request but given to the adapter only once, in initComponent,
     * so setType must be called before that to reach both.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_information_child;
    }

    @Override
    protected void initComponent() {
        // The list is created here, so the success path and onRefresh, which both touch it, depend
        // on initComponent having run.
        InformationList = new ArrayList<>();
        InformationAdapter = new InformationListAdapter(InformationList, getActivity(), type);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setNestedScrollingEnabled(false);
        listView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL, R.drawable.group_divider, 0));
        listView.setAdapter(InformationAdapter);

    }

    @Override
    protected void initData() {
        // The loading view shown here is closed by cancelLoading in either callback.
        showLoading(getActivity());
        getInformationList();
    }

    /**
     * Reads currentPage at call time, so callers set the page before calling; rows are appended,
     * never replaced, which is why refresh clears InformationList first.
     */
    private void getInformationList() {
        try {
            Map<String, String> map = new HashMap<>();
            // addSign runs on the empty map, before the page and subject parameters are put into
            // it.
            map = SignUtil.getInstance().addSign(map);
            map.put("page.currentPage", String.valueOf(currentPage));
            map.put("subjectId", String.valueOf(type));

            ILog.i(Address.INFORMA_LIST + "?" + map + "--------------- 资讯");
            OkHttpUtils
                    .post()
                    .params(map)
                    .url(Address.INFORMA_LIST)
                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed page is asked for again by the next load-more.
                            cancelLoading();
                            // Both spinners are ended because this one request serves the first
                            // load, refresh and load-more, and nothing records which of them
                            // started it.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadmore(false);
                            // Example: a load-more that moved currentPage from 2 to 3 and failed
                            // sets it back to 2; page 1 is never stepped below.
                            if (currentPage > 1) currentPage--;
                        }

                        @Override
                        public void onResponse(PublicEntity entity, int id) {
                            try {
                                cancelLoading();
                                // On an unsuccessful response only the spinners end and the page
                                // is taken back: visibility, list and mHasLoadedOnce stay as they
                                // were.
                                if (entity.isSuccess()) {
                                    refreshLayout.finishRefresh(true);//传入false表示刷新失败
                                    refreshLayout.finishLoadmore(true);//传入false表示加载失败
                                    PageEntity page = entity.getEntity().getPage();
                                    // Example: with 3 total pages, reaching page 3 turns load-more
                                    // off, and a later refresh back to page 1 turns it on again
                                    // here.
                                    if (currentPage >= page.getTotalPageSize()) {
                                        //设置 是否启用上拉加载功能
                                        refreshLayout.setEnableLoadmore(false);
                                    } else {
                                        //开启
                                        refreshLayout.setEnableLoadmore(true);
                                    }
                                    // Visibility follows this page alone, not the whole
                                    // InformationList, so an empty later page would hide rows
                                    // already shown.
                                    if (entity.getEntity().getArticleList() == null || entity.getEntity().getArticleList().size() == 0) {
                                        nullText.setVisibility(View.VISIBLE);
                                        listView.setVisibility(View.GONE);
                                    } else {
                                        nullText.setVisibility(View.GONE);
                                        listView.setVisibility(View.VISIBLE);
                                        InformationList.addAll(entity.getEntity().getArticleList());
                                        InformationAdapter.notifyDataSetChanged();
                                    }
                                    // Set only after a successful reply, whether or not it held
                                    // rows.
                                    mHasLoadedOnce = true;
                                } else {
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
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void onRefresh(final RefreshLayout layout) {
        // Until the delayed task runs the old rows stay on screen; the spinner ends only when the
        // request's callback calls finishRefresh.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                InformationList.clear();
                InformationAdapter.notifyDataSetChanged();
                getInformationList();
            }
        }, 2000);
    }

    @Override
    public void onLoadmore(final RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page is advanced before the request is sent; onError and an unsuccessful
                // reply undo this step.
                currentPage = currentPage + 1;
                getInformationList();
            }
        }, 2000);
    }
}
