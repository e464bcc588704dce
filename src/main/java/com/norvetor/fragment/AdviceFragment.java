/*
 * Shows a paged, pull-to-refresh list of articles for one subject, chosen by the type set through
 * setType. initComponent wires an empty list to the adapter. initData shows a loading indicator
 * and fetches the first page. The refresh and load-more callbacks reset or advance currentPage and
 * then call the same fetch. Each successful response is appended to the shared list, load-more is
 * switched on or off from the server's total page count, and either the list or the empty-state
 * text is shown; failed requests close the refresh or load-more animation as failed and roll
 * currentPage back.
 */
package com.norvetor.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norvetor.adapter.AdviceAdapter;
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

public class AdviceFragment extends BaseVisibleFragment {

    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.none)
    TextView nullText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private  List<EntityPublic> InformationList;
    private  AdviceAdapter InformationAdapter;
    /**
     * Page number sent as page.currentPage; it starts at 1, is reset to 1 on refresh and is raised
     * by one on each load-more.
     */
    private  int currentPage = 1;
    /**
     * Sent as subjectId with every request, so setType has to run before initData for the first
     * page to be filtered.
     */
    private int type;
    public void setType(int type){
        this.type = type;
    }

    @Override
    protected void initComponent() {
        // The adapter keeps this same list instance, and later code only clears or appends to it,
        // so notifyDataSetChanged is enough to redraw.
        InformationList = new ArrayList<>();
        InformationAdapter = new AdviceAdapter(InformationList,getActivity());
        LinearLayoutManager managerBar = new LinearLayoutManager(getActivity());
        managerBar.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(managerBar);
        listView.setNestedScrollingEnabled(false);
        listView.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL, R.drawable.group_divider,0));
        listView.setAdapter(InformationAdapter);

    }

    @Override
    protected void initData() {
        // The indicator shown here is closed by cancelLoading in both the error callback and the
        // response callback.
        showLoading(getActivity());
        getInformationList();
    }

    //资讯列表
    private void getInformationList(){
        try {
            HashMap<String, String> map = new HashMap<>();
            // The map returned by SignUtil is extended with the paging and subject keys after
            // addSign has run.
            Map<String, String> params = SignUtil.getInstance().addSign(map);
            params.put("page.currentPage", String.valueOf(currentPage));
            params.put("subjectId", String.valueOf(type));
            ILog.i(Address.INFORMA_LIST+"?"+params+"--------------- 资讯");
            OkHttpUtils.post()
                    .params(params)
                    .url(Address.INFORMA_LIST)
                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed page is asked for again by the next load-more.
                            cancelLoading();
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadmore(false);
                            // Page 1 is never rolled back, so a failed first load or refresh stays
                            // on page 1.
                            if (currentPage > 1) currentPage--;
                        }

                        @Override
                        public void onResponse(PublicEntity response, int id) {
                            try {
                                cancelLoading();
                                if (response.isSuccess()){
                                    refreshLayout.finishRefresh(true);
                                    refreshLayout.finishLoadmore(true);

                                    PageEntity page = response.getEntity().getPage();
                                    // Example: with 3 pages in total, page 2 keeps load-more on
                                    // and page 3 turns it off; an empty result reporting 0 pages
                                    // also turns it off at page 1.
                                    if (currentPage >= page.getTotalPageSize()){
                                        refreshLayout.setEnableLoadmore(false);
                                    }else {
                                        refreshLayout.setEnableLoadmore(true);
                                    }
                                    // Rows are appended, not replaced; onRefresh clears the list
                                    // before requesting page 1, so a refresh does not duplicate
                                    // rows.
                                    InformationList.addAll(response.getEntity().getArticleList());
                                    InformationAdapter.notifyDataSetChanged();
                                    // The empty-state check uses the whole accumulated list, so an
                                    // empty later page keeps showing the rows already loaded.
                                    if(InformationList.size()==0){
                                        nullText.setVisibility(View.VISIBLE);
                                        listView.setVisibility(View.GONE);
                                    }else {
                                        nullText.setVisibility(View.GONE);
                                        listView.setVisibility(View.VISIBLE);
                                    }
                                    // Inherited flag, set only after a successful response.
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
        // The fragment itself is passed as both listeners, and its onRefresh and onLoadmore below
        // handle the gestures.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // After a 2000 ms delay the page is reset to 1 and the list is cleared and redrawn before
        // page 1 is requested again.
        this.refreshLayout.getLayout().postDelayed(new Runnable() {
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
    public void onLoadmore(RefreshLayout refreshlayout) {
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page is advanced before fetching; if that request fails, either callback
                // moves it back by one.
                currentPage++;
                getInformationList();
            }
        }, 2000);
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_information_child;
    }
}
