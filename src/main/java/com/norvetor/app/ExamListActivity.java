/*
 * Shows a paged list of mock exams filtered by a top-level subject, with a slide-in subject
 * picker. initData calls getOneSubject to fill the picker, while onResume, pull-to-refresh,
 * load-more, a picker choice and a successful retake each reset or advance currentPage and then
 * call getExamingList, which appends the returned page to examList. currentPage, subjectId and
 * examList are shared by all these callbacks, so a reload must clear examList and set currentPage
 * to 1 before fetching. Tapping a row opens either the exam start screen or its report, and the
 * retake button posts to the server and then reloads from page one.
 */
package com.norvetor.app;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.adapter.ExamListAdapter;
import com.norvetor.adapter.PDFOneSubjectAdapter;
import com.norvetor.base.BaseActivity;
import com.norvetor.entity.EntityExam;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PageEntity;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.entity.PublicListEntity;
import com.norvetor.entity.PublicListEntityCallback;
import com.norvetor.exam.ExamReportActivity;
import com.norvetor.exam.ExamStartActivity;
import com.norvetor.utils.Address;
import com.norvetor.utils.ClickUtil;
import com.norvetor.utils.DateUtil;
import com.norvetor.utils.DividerItemDecoration;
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

/**
 * 模拟考试 列表
 */
public class ExamListActivity extends BaseActivity {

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
    @BindView(R.id.subject_title_text)
    TextView subjectTitleText;
    @BindView(R.id.subject_title_layout)
    LinearLayout subjectTitleLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.course_cover_image)
    ImageView courseCoverImage;
    private ExamListAdapter examListAdapter;
    /**
     * Backing list shared with examListAdapter. Pages are only ever appended to it, so every
     * reload clears it first.
     */
    private List<EntityExam> examList;
    /**
     * One-based page number sent as page.currentPage. It is raised before a load-more request and
     * lowered again when that request fails.
     */
    private int currentPage;

    private int integer = 1;
    @BindView(R.id.recycler_one)
    RecyclerView recyclerOne;
    /**
     * Picker entries. A 全部 item with subject id 0 is put at index 0, ahead of the server list.
     */
    private List<EntityPublic> oneSubjectList = new ArrayList<>();
    private PDFOneSubjectAdapter pdfOneSubjectAdapter;
    /**
     * Sent as subjectId with each exam page request. It starts at 0 and is then set to the
     * position reported by the subject picker.
     */
    private int subjectId = 0;
    @BindView(R.id.view_image)
    View viewImage;
    @BindView(R.id.sort_linear)
    LinearLayout sortLinear;

    @Override
    protected int initContentView() {
        return R.layout.activity_exam_list;
    }

    /**
     * Binds the exam ListView and the subject RecyclerView to adapters over the shared lists. Both
     * lists start empty and are filled later by the network callbacks.
     */
    @Override
    protected void initComponent() {
        titleText.setText("模拟考试");
        examList = new ArrayList<>();
        examListAdapter = new ExamListAdapter(this, examList);
        listView.setAdapter(examListAdapter);

        //初始化科目
        pdfOneSubjectAdapter = new PDFOneSubjectAdapter(oneSubjectList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerOne.setLayoutManager(layoutManager);
        recyclerOne.setNestedScrollingEnabled(false);
        recyclerOne.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.task_divider, 0));
        recyclerOne.setAdapter(pdfOneSubjectAdapter);
    }

    @Override
    protected void initData() {
        getOneSubject();
    }

    /**
     * Reloads from page one every time the screen returns to the foreground. examList is cleared
     * first because getExamingList only appends.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentPage = 1;
        examList.clear();
        getExamingList();
    }

    /**
     * The activity itself is the refresh, load-more and row-click listener. The retake and picker
     * callbacks are set on the two adapters.
     */
    @Override
    protected void addListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        listView.setOnItemClickListener(this);
        examListAdapter.setListener(new ExamListAdapter.OnAgainClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes examList, which the adapter renders, so the tapped row's
                // record and plan ids go to the retake request.
                kaoAgain(examList.get(position).getRecordId(), examList.get(position).getPlanId());
            }
        });
        // Picking a subject stores its position and closes the picker. It then triggers
        // autoRefresh, which runs onRefresh and reloads page one with the new subjectId.
        pdfOneSubjectAdapter.setListener((subjectName, position) -> {
            subjectId = position;
            if (subjectName.equals("全部")) {
                subjectTitleText.setText("全部");
            } else {
                subjectTitleText.setText(subjectName);
            }
            hideSubjectLayout();
            ExamListActivity.this.refreshLayout.autoRefresh();
        });
    }

    /**
     * 模拟考试 列表
     */
    private void getExamingList() {
        try {
            Map<String, String> map = new HashMap<>();
            // addSign returns the map to use, so the page and subject are put on its result.
            map = SignUtil.getInstance().addSign(map);
            map.put("page.currentPage", String.valueOf(currentPage));
            map.put("subjectId", String.valueOf(subjectId));
            // Built only for the log line. The request itself sends map as POST params.
            String url = Address.MONI_EXAM + "?" + map + "--------------- 模拟考试";
            ILog.i(url);
            OkHttpUtils
                    .post()
                    .params(map)
                    .url(Address.MONI_EXAM)
                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed page is asked for again by the next load-more.
                            cancelLoading();
                            ExamListActivity.this.refreshLayout.finishRefresh(false);
                            ExamListActivity.this.refreshLayout.finishLoadmore(false);
                            if (currentPage > 1) currentPage--;
                        }

                        @Override
                        public void onResponse(PublicEntity response, int id) {
                            try {
                                cancelLoading();
                                if (response.isSuccess()) {
                                    ExamListActivity.this.refreshLayout.finishRefresh(true);
                                    ExamListActivity.this.refreshLayout.finishLoadmore(true);
                                    PageEntity pageEntity = response.getEntity().getPage();
                                    // Example: with totalPageSize 3, pages 1 and 2 keep load-more
                                    // enabled, while page 3 or beyond marks load-more finished.
                                    if (currentPage >= pageEntity.getTotalPageSize()) {
                                        ExamListActivity.this.refreshLayout.setLoadmoreFinished(true);
                                    } else {
                                        ExamListActivity.this.refreshLayout.setLoadmoreFinished(false);
                                    }
                                    // An empty or absent page leaves examList unchanged and sets
                                    // nullText as the empty view. The ListView shows that view
                                    // only while the adapter has no rows.
                                    if (response.getEntity().getPaperList() == null || response.getEntity().getPaperList().size() == 0) {
                                        listView.setEmptyView(nullText);
                                    } else {
                                        examList.addAll(response.getEntity().getPaperList());
                                        examListAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // A rejected response is handled like a network failure. Both
                                    // gestures end unsuccessfully and a load-more page number is
                                    // rolled back.
                                    listView.setEmptyView(nullText);
                                    ExamListActivity.this.refreshLayout.finishRefresh(false);
                                    ExamListActivity.this.refreshLayout.finishLoadmore(false);
                                    if (currentPage > 1) currentPage--;
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * 点击再次考试
     */
    private void kaoAgain(int id, int planId) {
        try {
            Map<String, String> map = new HashMap<>();
            map = SignUtil.getInstance().addSign(map);
            map.put("id", String.valueOf(id));
            map.put("planId", String.valueOf(planId));
            String url = Address.KAO_AGAIN + "?" + map + "--------------- 重考";
            ILog.i(url);
            OkHttpUtils
                    .post()
                    .params(map)
                    .url(Address.KAO_AGAIN)
                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            cancelLoading();
                        }

                        @Override
                        public void onResponse(PublicEntity response, int id) {
                            try {
                                cancelLoading();
                                if (response.isSuccess()) {
                                    currentPage = 1;
                                    examList.clear();
                                    getExamingList();
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * 一级科目列表
     */
    private void getOneSubject() {
        try {
            Map<String, String> map = new HashMap<>();
            map = SignUtil.getInstance().addSign(map);
            map.put("parentId", "0");
            String url = Address.MONI_FENLEI + "?" + map + "---------------分类";
            ILog.i(url);
            OkHttpUtils
                    .post()
                    .params(map)
                    .url(Address.MONI_FENLEI)
                    .build()
                    .execute(new PublicListEntityCallback() {
                        @Override
                        public void onAfter(int id) {
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(PublicListEntity response, int id) {
                            try {
                                if (response.isSuccess()) {
                                    EntityPublic entity = new EntityPublic();
                                    entity.setSubjectId(0);
                                    entity.setSubjectName("全部");
                                    oneSubjectList.add(entity);
                                    oneSubjectList.addAll(response.getEntity());
                                    pdfOneSubjectAdapter.notifyDataSetChanged();
                                } else {
                                    IToast.makeText(ExamListActivity.this, response.getMessage());
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * A recordStatus of 0 opens ExamStartActivity with the paper and plan ids. Any other status
     * opens the report by recordId, unless its publish time is still in the future.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (examList.get(position).getRecordStatus() == 0) {
                Intent intent = new Intent();
                intent.setClass(this, ExamStartActivity.class);
                intent.putExtra("paperId", examList.get(position).getId());
                intent.putExtra("planId", examList.get(position).getPlanId());
                startActivity(intent);
            } else {
                String publishTime = examList.get(position).getPublishTime();
                // An empty publishTime skips the date check and opens the report at once.
                if (!TextUtils.isEmpty(publishTime)) {
                    // Example: a publishTime one hour ahead of now gives publishTimeL greater than
                    // currentTimeMillis, so a toast is shown instead of the report.
                    long publishTimeL = DateUtil.getDateTimeFormat(publishTime).getTime();
                    if (publishTimeL > System.currentTimeMillis()) {
                        IToast.makeText(this, "该报告未到查看日期，请等待通知");
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.setClass(this, ExamReportActivity.class);
                intent.putExtra("recordId", examList.get(position).getRecordId());
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Waits 2000 ms on the layout, then resets to page one and clears and redraws the list before
     * fetching. Old rows are therefore gone even if the request fails.
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                examList.clear();
                examListAdapter.notifyDataSetChanged();
                getExamingList();
            }
        }, 2000);
    }

    /**
     * The parameter shadows the field, so getLayout is called on the layout that fired the event.
     * After the same 2000 ms delay, currentPage is raised and fetched, and getExamingList lowers
     * it again on failure.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage++;
                getExamingList();
            }
        }, 2000);
    }

    /**
     * One click handler for the five views that ExamListActivity_ViewBinding wires up. The cover
     * image and view_image only close an open picker.
     */
    @OnClick({R.id.back_layout, R.id.right_image, R.id.subject_title_layout, R.id.course_cover_image, R.id.view_image})
    public void selectOrder(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.right_image:
                // Returns early when ClickUtil reports a fast click, before the search screen is
                // opened.
                if (ClickUtil.isFastClick()) return;
                openActivity(HomeSearchActivity.class);
                break;
            case R.id.subject_title_layout:
                // The picker toggles on the visibility of sortLinear. showSubjectLayout and
                // hideSubjectLayout keep courseCoverImage in step with it.
                if (sortLinear.getVisibility() == View.VISIBLE) {
                    hideSubjectLayout();
                } else {
                    showSubjectLayout();
                }
                break;
            case R.id.course_cover_image:
                if (sortLinear.getVisibility() == View.VISIBLE) hideSubjectLayout();
                break;
            case R.id.view_image:
                if (sortLinear.getVisibility() == View.VISIBLE) hideSubjectLayout();
                break;
        }
    }

    /**
     * Shows the cover image and the picker panel together. The slide animation is attached to the
     * panel before the panel becomes visible.
     */
    public void showSubjectLayout() {
        Animation animationOut = AnimationUtils.loadAnimation(this, R.anim.push_left_out_show);
        courseCoverImage.setVisibility(View.VISIBLE);
        sortLinear.setAnimation(animationOut);
        sortLinear.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the panel and the cover together and sets the subject title text back to the color_99
     * colour.
     */
    public void hideSubjectLayout() {
        Animation animationIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_left);
        sortLinear.setVisibility(View.GONE);
        courseCoverImage.setVisibility(View.GONE);
        subjectTitleText.setTextColor(getResources().getColor(R.color.color_99));
    }
}
