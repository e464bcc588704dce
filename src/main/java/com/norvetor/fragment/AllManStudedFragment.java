/*
 * Shows the completed training groups of one plan in a pull-to-refresh list. Nothing is loaded in
 * initData. A fetch starts only when setPlanId is called or the user pulls to refresh, and both
 * paths clear the shared list and call getList. getList empties the list and posts the plan id
 * with finish=1; on a successful response it either fills the list from the course groups or shows
 * the empty-state text. Only the refresh listener is registered, so results are not paged.
 */
package com.norvetor.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norvetor.adapter.AllManStudedAdapter;
import com.norvetor.app.R;
import com.norvetor.base.BaseFragment;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.DividerItemDecoration;
import com.norvetor.utils.ILog;
import com.norvetor.utils.SignUtil;
import com.norvetor.widget.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AllManStudedFragment extends BaseFragment {

    @BindView(R.id.null_text)
    TextView nullText;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 0 means no plan has been chosen; getList then sends an empty plan.id instead of "0".
     */
    private  int planId=0;
    private List<EntityPublic> list=new ArrayList<>();
    private AllManStudedAdapter allManStudedAdapter;

    /**
     * Starts a request at once, so it relies on initComponent having already created the adapter
     * that getList notifies.
     */
    public void setPlanId(int planId){
        this.planId=planId;
        list.clear();
        getList();
    }

    @Override
    protected void initComponent() {
        allManStudedAdapter=new AllManStudedAdapter(list,getActivity());
        WrapContentLinearLayoutManager managerBar = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(managerBar);
        recycler.setNestedScrollingEnabled(false);
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL, R.drawable.task_divider,0));
        recycler.setAdapter(allManStudedAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {
        // Only refresh is wired here; no load-more listener is set.
        refreshLayout.setOnRefreshListener(this);
    }

    private void getList(){
        try {
            // Clearing and notifying before the request removes the old rows while new ones load,
            // and keeps repeated calls from stacking results.
            list.clear();
            allManStudedAdapter.notifyDataSetChanged();
            HashMap<String, String> map = new HashMap<>();
            Map<String, String> params = SignUtil.getInstance().addSign(map);
            if(planId==0){
                params.put("plan.id", "");
            }else {
                params.put("plan.id", String.valueOf(planId));
            }
            params.put("finish", "1");
            ILog.i(Address.PERSON_PLAN_LIST+"?"+params+"--------------- 全员培训已完成");
            OkHttpUtils.post()
                    .params(params)
                    .url(Address.PERSON_PLAN_LIST)
                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            cancelLoading();
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadmore(false);
                        }

                        @Override
                        public void onResponse(PublicEntity response, int id) {
                            try {
                                // Refresh and load-more are closed as successful whenever a
                                // response arrives, before isSuccess is checked.
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadmore(true);
                                // When isSuccess is false, visibility is left as it was and the
                                // list stays empty from the earlier clear.
                                if (response.isSuccess()){
                                    // Example: a null or empty courseGroup hides the recycler and
                                    // shows the empty text; because getList already cleared the
                                    // list, no stale rows remain.
                                    if(response.getEntity().getCourseGroup()!=null && response.getEntity().getCourseGroup().size()!=0){
                                        recycler.setVisibility(View.VISIBLE);
                                        nullText.setVisibility(View.GONE);
                                        list.addAll(response.getEntity().getCourseGroup());
                                        allManStudedAdapter.notifyDataSetChanged();
                                    }else {
                                        recycler.setVisibility(View.GONE);
                                        nullText.setVisibility(View.VISIBLE);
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
    public void onRefresh(RefreshLayout refreshLayout) {
        // After a 2000 ms delay the list is cleared and the same planId is requested again.
        this.refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                list.clear();
                getList();
            }
        }, 2000);
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_all_man_studed;
    }
}
