/*
 * Shows a paged list of system notices in a RecyclerView, with pull-to-refresh and load-more.
 * initComponent builds the list and adapter, and initData shows a loading indicator and fetches
 * the first page. Every later fetch comes from the refresh or load-more listener, each of which
 * waits two seconds before calling getList. getList posts a signed request for currentPage. A
 * successful reply appends its letters to the shared list, clears the launcher badge and sets
 * whether more pages remain, and a failure steps currentPage back so the same page is asked for
 * again.
 */
package com.norvetor.app;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.adapter.SysMessageListAdapter;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.Call;

public class MessageActivity extends BaseActivity{

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.null_text)
    TextView nullText;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.all_read)
    TextView allRead;

    private SysMessageListAdapter listAdapter;
    /**
     * Backing list shared with the adapter: getList appends to it and onRefresh clears it, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<EntityPublic> list;
    /**
     * One-based page sent with each request. Load-more raises it before fetching and a failed
     * fetch lowers it again, but never below 1.
     */
    private int currentPage = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void initComponent() {

        titleText.setText(R.string.system_notice);

        list = new ArrayList<>();
        listAdapter = new SysMessageListAdapter(list,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        listView.setNestedScrollingEnabled(false);
        listView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.group_divider,0));
        listView.setAdapter(listAdapter);
    }

    @Override
    protected void initData() {

        showLoading(this);
        getList();
    }

    private void getList() {

        try{

            Map<String, String> params = new HashMap<>();
            params = SignUtil.getInstance().addSign(params);
            params.put("page.currentPage",String.valueOf(currentPage));
            ILog.i(Address.USER_LETTER + "?" + params + "---------------系统消息");
            OkHttpUtils.post().params(params).url(Address.USER_LETTER).build().execute(new PublicEntityCallback() {
                @Override
                public void onResponse(PublicEntity response, int id) {

                    try{

                        cancelLoading();
                        if (response.isSuccess()){
                            ShortcutBadger.removeCount(MessageActivity.this); //clear
                            // Both indicators are finished on success, whichever gesture started
                            // the request.
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadmore(true);

                            PageEntity pageEntity = response.getEntity().getPage();
                            int count = pageEntity.getTotalPageSize();
                            // With currentPage 3 and a total page size of 3, load-more is switched
                            // off; with currentPage 2 of 3 it stays available.
                            if (currentPage >= count){
                                refreshLayout.setLoadmoreFinished(true);
                            }else {

                                refreshLayout.setLoadmoreFinished(false);
                            }
                            if (response.getEntity().getLetterList().size() == 0){

                                List<EntityPublic> msgList = response.getEntity().getLetterList();
                            }else {

                                // Pages are appended, so after several load-mores the list holds
                                // every page fetched since the last refresh.
                                list.addAll(response.getEntity().getLetterList());
                                listAdapter.notifyDataSetChanged();
                            }


                        }else {

                            // A reply that is not a success shows its message and undoes the page
                            // increment, the same as onError.
                            IToast.makeText(MessageActivity.this,response.getMessage());
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadmore(false);
                            if (currentPage > 1) currentPage--;

                        }
                    }catch (Exception e){

                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed page is asked for again by the next load-more.
                    cancelLoading();
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadmore(false);
                    if (currentPage > 1) currentPage--;
                }
            });

        }catch (Exception e){

        }
    }

    @Override
    protected void addListener() {

        // The activity itself is passed as both listeners, so BaseActivity must implement the
        // refresh and load-more listener types for these calls to compile.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // After two seconds the list is emptied and page 1 is requested. The adapter is told at
        // once, so the empty list shows while the request runs.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {

                list.clear();
                listAdapter.notifyDataSetChanged();
                currentPage = 1;
                getList();

            }
        },2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // After two seconds the next page is requested; if that request fails, currentPage is
        // stepped back.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {

                currentPage ++;
                getList();
            }
        },2000);
    }

    /**
     * The binding calls this and then onViewClicked for the same back click, and each of them
     * calls finish.
     */
    @OnClick(R.id.back_layout)
    public void onclick(View v) {

        if (v.getId() == R.id.back_layout){
            finish();
        }
    }

    /**
     * Bound to both back_layout and all_read, but only back_layout leads to finish.
     */
    @OnClick({R.id.back_layout, R.id.all_read})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.back_layout){
            finish();
        }
    }
}
