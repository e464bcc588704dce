/*
 * Shows the user's training records as a paged list with pull-to-refresh and load-more.
 * initComponent attaches the adapter over list, initData requests the current page, and the
 * refresh and load-more listeners each wait two seconds before changing currentPage and calling
 * getTrainRecord. getTrainRecord appends each returned page to list, so refresh must clear list
 * and reset the page first. currentPage and list are the state shared by these paths.
 */
package com.norvetor.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norvetor.adapter.TrainJiLuAdapter;
import com.norvetor.app.R;
import com.norvetor.base.BaseFragment;
import com.norvetor.entity.EntityPublic;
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

public class TrainJiLuFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.null_text)
    TextView nullText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TrainJiLuAdapter trainJiLuAdapter;
    /**
     * Page sent as the "page" parameter; starts at 1, rises with load-more, returns to 1 on
     * refresh and steps back when a request fails.
     */
    private int currentPage = 1;
    /**
     * Shared with the adapter; rows accumulate across pages until a refresh clears them.
     */
    private List<EntityPublic> list = new ArrayList<>();


    @Override
    protected int initContentView() {
        return R.layout.fragment_train_ji_lu;
    }

    @Override
    protected void initData() {
        getTrainRecord();
    }

    @Override
    protected void initComponent() {
        trainJiLuAdapter = new TrainJiLuAdapter(list, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setNestedScrollingEnabled(false);//禁止RecyclerView自己嵌套滑动
        // Draws the task_divider drawable between vertical rows.
        recycler.addItemDecoration(new DividerItemDecoration(getActivity()
                , DividerItemDecoration.VERTICAL, R.drawable.task_divider, 0));
        recycler.setAdapter(trainJiLuAdapter);
    }

    @Override
    protected void addListener() {
        // The fragment itself is registered, so its onRefresh and onLoadmore receive both
        // gestures.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    /**
     * Requests page currentPage. A null or empty record list hides the recycler and shows nullText
     * while no rows are loaded. Otherwise the records are appended. Every outcome cancels the
     * loading indicator and ends the refresh or load-more; a failed request takes the page back.
     */
    private void getTrainRecord() {
        try {
            HashMap<String, String> mapTemp = new HashMap<>();
            Map<String, String> map = SignUtil.getInstance().addSign(mapTemp);
            map.put("page", String.valueOf(currentPage));
            ILog.i(Address.PLAN_RECORD + "?" + map + "--------------- 培训记录");
            OkHttpUtils
                    .post()
                    .params(map)
                    .url(Address.PLAN_RECORD)
                    .build()
                    .execute(new PublicEntityCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            cancelLoading();
                            // Both finish calls are made whichever gesture started the request, so
                            // neither indicator stays spinning.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadmore(false);
                            // Undoes the increment from onLoadmore, so the next load-more asks for
                            // the same page again; a failure on page 3 leaves currentPage at 2.
                            // Page 1 is never lowered.
                            if (currentPage > 1) currentPage--;
                        }

                        @Override
                        public void onResponse(PublicEntity response, int id) {
                            try {
                                cancelLoading();
                                // The success flag is passed on, so the layout shows a failed
                                // refresh or load-more when the server reports failure.
                                refreshLayout.finishRefresh(response.isSuccess());
                                refreshLayout.finishLoadmore(response.isSuccess());
                                if (response.isSuccess()) {

                                    if (response.getEntity().getTrainFilesRecordList() == null || response.getEntity().getTrainFilesRecordList().size() == 0) {
                                        // An empty later page keeps the rows already loaded.
                                        if (list.size() == 0) {
                                            recycler.setVisibility(View.GONE);
                                            nullText.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // A non-empty page always brings the list back into view,
                                        // even after an earlier empty result hid it.
                                        recycler.setVisibility(View.VISIBLE);
                                        nullText.setVisibility(View.GONE);

                                        list.addAll(response.getEntity().getTrainFilesRecordList());
                                        trainJiLuAdapter.notifyDataSetChanged();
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
    public void onRefresh(RefreshLayout layout) {
        // The reload starts 2000 ms after the pull.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing and notifying before the request removes old rows at once and lets page
                // 1 be appended to an empty list.
                list.clear();
                trainJiLuAdapter.notifyDataSetChanged();
                currentPage =1;
                getTrainRecord();
            }
        }, 2000);

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page is advanced before the request; onError undoes this on failure.
                currentPage++;
                getTrainRecord();
            }
        }, 2000);
    }
}
