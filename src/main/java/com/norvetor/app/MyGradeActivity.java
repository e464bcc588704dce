/*
 * Loads one page at a time from Address.MINE_GRADE. Each page's totals and text go into the header
 * views, and its two lists are appended to the lists behind recyclerview and rank. initData builds
 * both adapters around gradeList and rankList, then starts the first request. Pull-to-refresh
 * clears both lists and resets currentPage before asking again, while load-more only raises
 * currentPage. Every request goes through getGradeList. Its callback ends the refresh or load-more
 * animation, decides whether more pages remain, and switches between the list and the none text.
 * The grade_rule view opens GradeRuleActivity and back closes the screen.
 */
package com.norvetor.app;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.adapter.GradeAdapter;
import com.norvetor.adapter.GradeRankAdapter;
import com.norvetor.base.BaseActivity;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.DividerItemDecoration;
import com.norvetor.utils.ILog;
import com.norvetor.utils.SignUtil;
import com.norvetor.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyGradeActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.grade_rule)
    TextView gradeRule;
    @BindView(R.id.paiming)
    TextView paiming;
    @BindView(R.id.paiming_miaoshu)
    TextView paimingMiaoshu;
    @BindView(R.id.liear)
    LinearLayout liear;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.all_grade)
    TextView allGrade;
    @BindView(R.id.year_grade)
    TextView yearGrade;
    @BindView(R.id.month_grade)
    TextView monthGrade;
    @BindView(R.id.ask_grade)
    TextView askGrade;
    @BindView(R.id.none)
    TextView none;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Backs gradeAdapter. The same list object is kept for the life of the screen and is only
     * cleared or appended to, so the adapter always reads the current items.
     */
    private List<EntityPublic> gradeList;
    private GradeAdapter gradeAdapter;
    @BindView(R.id.fotter)
    ClassicsFooter fotter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page count from the most recent successful response, and 0 until one arrives. It is only
     * read right after being set, to compare with currentPage.
     */
    private int totalPageSize;
    @BindView(R.id.rank)
    RecyclerView rank;
    /**
     * Backs gradeRankAdapter. Like gradeList, it is filled only by appending in getGradeList and
     * emptied only by onRefresh.
     */
    private List<EntityPublic> rankList;
    private GradeRankAdapter gradeRankAdapter;
    /**
     * Starts at 1. Refresh resets it and load-more increments it. It is the page asked for, and is
     * compared against totalPageSize to decide when load-more is finished.
     */
    private int currentPage = 1;

    @Override
    protected void initComponent() {
        // Writes the fixed title into the bound title view, so the view binding must already be
        // done when this runs.
        title.setText("我的学分");

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_grade;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarColor(this, R.color.color_main);
        // Both adapters hold references to these lists, so the lists must exist before any
        // response can append to them.
        gradeList = new ArrayList<>();
        gradeAdapter = new GradeAdapter(gradeList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Nested scrolling is turned off for this list and likewise for rank.
        recyclerview.setNestedScrollingEnabled(false);
        // Only the main list gets divider lines; rank is set up without an item decoration.
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable
                .group_divider, 0));
        recyclerview.setAdapter(gradeAdapter);
        rankList = new ArrayList<>();
        gradeRankAdapter = new GradeRankAdapter(rankList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rank.setLayoutManager(manager);
        rank.setNestedScrollingEnabled(false);
        rank.setAdapter(gradeRankAdapter);
        // The loading indicator shown here is dismissed by cancelLoading in both the error and the
        // response callback.
        showLoading(this);
        getGradeList();
    }

    /**
     * Sends the signed parameters and currentPage. Results are appended to gradeList and rankList
     * and never replace them, so a fresh load needs both lists cleared first.
     */
    private void getGradeList() {
        try {
            Map<String, String> params = new HashMap<>();
            // The map returned by addSign is used from here on, and the page number is put into it
            // after signing.
            params = SignUtil.getInstance().addSign(params);
            params.put("page.currentPage", String.valueOf(currentPage));
            ILog.i(Address.MINE_GRADE + "?" + params + "--------------- 我的学分");
            // Sends the request as a form POST. PublicEntityCallback turns the reply into a
            // PublicEntity, or reports a failure through onError.
            OkHttpUtils
                    .post()
                    .params(params)
                    .url(Address.MINE_GRADE)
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
                            // cancelLoading runs before anything else. If later handling throws,
                            // the loading indicator is still dismissed, and the empty catch
                            // swallows the exception.
                            try {
                                cancelLoading();
                                if (entity.isSuccess()) {
                                    refreshLayout.finishRefresh(true);
                                    refreshLayout.finishLoadmore(true);
                                    // Example: with totalPageSize 3, pages 1 and 2 leave load-more
                                    // open, and page 3 (currentPage 3 >= 3) marks it finished. A
                                    // reply with totalPageSize 0 also marks it finished at page 1.
                                    totalPageSize = entity.getEntity().getPage().getTotalPageSize();
                                    if (currentPage >= totalPageSize) {
                                        refreshLayout.setLoadmoreFinished(true);
                                    } else {
                                        refreshLayout.setLoadmoreFinished(false);
                                    }
                                    // The header values are overwritten on every successful page,
                                    // so they always show the latest reply. Concatenating with an
                                    // empty string turns each value into its text form.
                                    allGrade.setText("" + entity.getEntity().getUserCredit());
                                    monthGrade.setText("" + entity.getEntity().getMonthCredit());
                                    yearGrade.setText("" + entity.getEntity().getYearCredit());
                                    paiming.setText("" + entity.getEntity().getRanking());
                                    paimingMiaoshu.setText(entity.getEntity().getInfo());
                                    askGrade.setText("" + entity.getEntity().getYearPassCredit());
                                    // A missing list is skipped, so that page adds nothing to
                                    // rankList.
                                    if (entity.getEntity().getUserExpandCreditList() != null) {
                                        rankList.addAll(entity.getEntity().getUserExpandCreditList());
                                    }
                                    if (entity.getEntity().getCreditList() != null) {
                                        gradeList.addAll(entity.getEntity().getCreditList());
                                    }
                                    gradeAdapter.notifyDataSetChanged();
                                    gradeRankAdapter.notifyDataSetChanged();
                                    // The check runs after appending, so it counts every page
                                    // loaded so far. The none text only shows when no page has
                                    // returned any grade items.
                                    if (gradeList.size() != 0) {
                                        recyclerview.setVisibility(View.VISIBLE);
                                        none.setVisibility(View.GONE);
                                    } else {
                                        recyclerview.setVisibility(View.GONE);
                                        none.setVisibility(View.VISIBLE);

                                    }
                                } else {
                                    // When the reply reports failure, the same cleanup as onError
                                    // runs. Both animations stop as failed and the page counter
                                    // steps back, except on page 1.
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

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The reload waits 2000 ms and then runs on the thread that handles the layout's posted
        // tasks. Until then, the old items stay visible.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing both lists and notifying the adapters before the request makes the
                // reloaded page 1 replace the old data instead of adding to it.
                gradeList.clear();
                rankList.clear();
                gradeAdapter.notifyDataSetChanged();
                gradeRankAdapter.notifyDataSetChanged();
                currentPage = 1;
                getGradeList();
            }
        }, 2000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The counter is raised before the request, so getGradeList asks for the next
                // page. Example: after page 2, this sends 3.
                currentPage++;
                getGradeList();
            }
        }, 2000);
    }

    @OnClick({R.id.back, R.id.grade_rule})
    public void onViewClicked(View view) {
        // Only back and grade_rule are wired to this method by the @OnClick annotation.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.grade_rule:
                Intent intent = new Intent(this, GradeRuleActivity.class);
                startActivity(intent);
                break;
        }
    }
}
