/*
 * Shows a paged list of people for one attendance task or one exam, and lets the operator manually
 * sign a chosen person in or out. The intent's "type" extra selects the sign or exam branch and
 * fixes the title, the list request and the time fields used. A row click stores the person in uid
 * and userName and opens a lazily built confirmation dialog. Confirming checks the current time
 * against the window held by the last loaded list entity, then posts the request. A successful
 * sign clears the list, resets currentPage to 1 and reloads, while pull-to-refresh and load-more
 * drive the same list methods through currentPage.
 */
package com.norvetor.app;

import android.app.Dialog;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.adapter.TaskSupplementAdapter;
import com.norvetor.base.BaseActivity;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PageEntity;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.ClickUtil;
import com.norvetor.utils.DividerItemDecoration;
import com.norvetor.utils.ILog;
import com.norvetor.utils.IToast;
import com.norvetor.utils.ScreenUtil;
import com.norvetor.utils.SignUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//签到列表 弹框补签到 补签退
public class SignSupplementActivity extends BaseActivity {

    /**
     * Set by SignSupplementActivity_ViewBinding from the layout and set back to null by its
     * unbind, so these views are only usable between binding and unbind.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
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
    @BindView(R.id.null_text)
    TextView nullText;
    /**
     * Rows handed to the adapter; in this class it is only cleared or appended to, never
     * reassigned, and each append is followed by adapter.notifyDataSetChanged.
     */
    private List<EntityPublic> list = new ArrayList<>();
    private TaskSupplementAdapter adapter;
    /**
     * Either "SIGN" or "EXAM"; it picks the title, the list endpoint and the time fields. The
     * intent must carry this extra, because initComponent calls equals on it directly.
     */
    private String type;
    /**
     * Both dialogs are created on first use and then reused, so their listeners read uid, userName
     * and entity at the moment of confirming, not at creation.
     */
    private Dialog signDialog;
    private Dialog signDownDialog;
    /**
     * One-based page number sent as page.currentPage. Load-more increments it, a failed list
     * request steps it back, and refresh or a successful sign resets it to 1.
     */
    private int currentPage = 1;

    /**
     * Replaced on each successful list page; the confirm handlers take the sign-in and sign-out
     * time windows from it.
     */
    private EntityPublic entity;//签到详情
    /**
     * Read from the "planId" intent extra, defaulting to 0, and sent with every sign request and
     * with the exam list request.
     */
    private int planId;
    /**
     * Read from the "id" intent extra; sent as signId for attendance requests and as examId for
     * exam requests.
     */
    private int taskId;
    /**
     * Person picked by the most recent row click; a click on another row before confirming
     * overwrites it.
     */
    private int uid;
    private String userName;

    @Override
    protected int initContentView() {
        return R.layout.activity_sign_supplement;
    }

    @Override
    protected void initComponent() {
        type = getIntent().getStringExtra("type");
        planId = getIntent().getIntExtra("planId", 0);
        taskId = getIntent().getIntExtra("id", 0);

        // Any type other than these two leaves the title unchanged.
        if (type.equals("EXAM")) {
            titleText.setText("考试签到");
        } else if (type.equals("SIGN")) {
            titleText.setText("考勤列表");
        }

        adapter = new TaskSupplementAdapter(list, this, type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list scrolls together with the enclosing
        // SmartRefreshLayout.
        rv.setNestedScrollingEnabled(false);
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.group_divider, 0));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Loads page 1; nothing is fetched here when the type is neither value.
        if (type.equals("SIGN")) {
            getSignList();
        } else if (type.equals("EXAM")) {
            getExamList();
        }

    }

    @Override
    protected void addListener() {
        // The activity itself receives both callbacks through its onRefresh and onLoadmore
        // overrides below.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);

        // The person is stored before the dialog opens so the delayed confirm handler and the
        // request methods can read it.
        adapter.setSignOnListener(new TaskSupplementAdapter.SignOnClickListener() {
            @Override
            public void onClick(int uid, String userName) {
                SignSupplementActivity.this.uid = uid;
                SignSupplementActivity.this.userName = userName;
                if_sign();
            }
        });
        adapter.setSignDownListener(new TaskSupplementAdapter.SignDownClickListener() {
            @Override
            public void onClick(int uid, String userName) {
                SignSupplementActivity.this.uid = uid;
                SignSupplementActivity.this.userName = userName;
                if_signDown();
            }
        });
    }

    /**
     * Asks for confirmation before a manual sign-in. The dialog is sized to the full screen width
     * and centered. Any exception raised while building or showing it is caught and dropped, so no
     * dialog appears in that case.
     */
    public void if_sign() {
        try {
            if (signDialog == null) {
                signDialog = new Dialog(this, R.style.custom_dialog);
                WindowManager.LayoutParams params = signDialog.getWindow().getAttributes();
                params.width = ScreenUtil.getInstance(this).getScreenWidth();
                signDialog.getWindow().setAttributes(params);
                signDialog.getWindow().setGravity(Gravity.CENTER);
                signDialog.setContentView(R.layout.dialog_sign_show);
                TextView title = (TextView) signDialog.findViewById(R.id.dialog_title);
                TextView dialogConfirm = (TextView) signDialog.findViewById(R.id.dialog_confirm);
                TextView dialogCancel = (TextView) signDialog.findViewById(R.id.dialog_cancel);
                title.setText("是否确认手动签到？");
                dialogConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The work runs 500 ms after the tap. When ClickUtil.isFastClick reports a
                        // fast click, the run returns before dismiss, so the dialog stays open and
                        // nothing is sent.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ClickUtil.isFastClick()) {
                                    return;
                                }
                                signDialog.dismiss();
                                // Exams use startTime and endTime from the entity; every other
                                // type uses beginTimeStart and finishTimeStart.
                                String startTime = "", endTime = "";
                                if (type.equals("EXAM")) {
                                    startTime = entity.getStartTime();
                                    endTime = entity.getEndTime();
                                } else {
                                    startTime = entity.getBeginTimeStart();
                                    endTime = entity.getFinishTimeStart();
                                }
                                // An empty start time stops here with a toast, before any parsing.
                                if (startTime.equals("")) {
                                    IToast.makeText(SignSupplementActivity.this, "请设置试卷签到时间");
                                    return;
                                }
                                // Both times must match "yyyy-MM-dd HH:mm" in the default time
                                // zone; any other shape throws ParseException, which is caught
                                // below, so no request goes out.
                                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                                try {
                                    Date startDate = formatter.parse(startTime);
                                    long endTimeLong = formatter.parse(endTime).getTime(); // 结束时间
                                    // The allowed window is start < now <= end. With start 08:00
                                    // and end 09:00, 08:00 counts as not started, 09:00 is
                                    // accepted, and 09:01 counts as ended.
                                    if (endTimeLong < curDate.getTime()) {
                                        IToast.makeText(SignSupplementActivity.this, "签到已结束,结束时间：" + endTime);
                                        return;
                                    }
                                    if (curDate.getTime() <= startDate.getTime()) {
                                        IToast.makeText(SignSupplementActivity.this, "签到未开始,开始时间：" + startTime);
                                        return;
                                    }
                                    // "SIGN" posts an attendance sign-in; any other type posts an
                                    // exam sign-in.
                                    if (type.equals("SIGN")) {
                                        signUp();
                                    } else {
                                        examSignUp();
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 500);
                    }
                });
                dialogCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        signDialog.dismiss();
                    }
                });
            }
            signDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Same confirmation flow as if_sign, but for signing out. The window always comes from
     * beginTimeEnd and finishTimeEnd whatever the type, and the request is always signDown. There
     * is no empty-string check here, so an empty time ends in the ParseException branch.
     */
    public void if_signDown() {
        try {
            if (signDownDialog == null) {
                signDownDialog = new Dialog(this, R.style.custom_dialog);
                WindowManager.LayoutParams params = signDownDialog.getWindow().getAttributes();
                params.width = ScreenUtil.getInstance(this).getScreenWidth();
                signDownDialog.getWindow().setAttributes(params);
                signDownDialog.getWindow().setGravity(Gravity.CENTER);
                signDownDialog.setContentView(R.layout.dialog_sign_show);
                TextView title = (TextView) signDownDialog.findViewById(R.id.dialog_title);
                TextView dialogConfirm = (TextView) signDownDialog.findViewById(R.id.dialog_confirm);
                TextView dialogCancel = (TextView) signDownDialog.findViewById(R.id.dialog_cancel);
                title.setText("是否确认手动签退？");
                dialogConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ClickUtil.isFastClick()) {
                                    return;
                                }
                                signDownDialog.dismiss();

                                String startTime = entity.getBeginTimeEnd();
                                String endTime = entity.getFinishTimeEnd();
                                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                                try {
                                    Date startDate = formatter.parse(startTime);
                                    long endTimeLong = formatter.parse(endTime).getTime(); // 结束时间
                                    // Same bounds as sign-in: accepted only when start < now <=
                                    // end.
                                    if (endTimeLong < curDate.getTime()) {
                                        IToast.makeText(SignSupplementActivity.this, "签退已结束,结束时间：" + endTime);
                                        return;
                                    }
                                    if (curDate.getTime() <= startDate.getTime()) {
                                        IToast.makeText(SignSupplementActivity.this, "签退未开始,开始时间：" + startTime);
                                        return;
                                    }
                                    signDown();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 500);
                    }
                });
                dialogCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        signDownDialog.dismiss();
                    }
                });
            }
            signDownDialog.show();
        } catch (Exception e) {
        }
    }

    //考勤列表
    private void getSignList() {
        // Fetches one page of the attendance list for taskId at currentPage. It serves the initial
        // load, refresh, load-more and the reload after a manual sign. On success the rows are
        // appended to list.
        try {
            HashMap<String, String> params = new HashMap<>();
            // SignUtil.addSignUserId provides the base parameter map, and the task and page keys
            // are added on top of it.
            Map<String, String> map = SignUtil.getInstance().addSignUserId(params);
            map.put("signId", String.valueOf(taskId));
            map.put("page.currentPage", String.valueOf(currentPage));

            ILog.i(Address.SIGN_SUPPLEMENT + "?" + map + "--------------- 补录列表");
            OkHttpUtils.post().params(map).url(Address.SIGN_SUPPLEMENT).build().execute(new PublicEntityCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request shows the placeholder only while no rows are loaded, and
                    // the next load-more asks for the failed page again.
                    if (list.size() == 0) {
                        rv.setVisibility(View.GONE);
                        nullText.setVisibility(View.VISIBLE);
                    }
                    // Both indicators are finished because this one method serves refresh and
                    // load-more alike and cannot tell which started it.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadmore(false);
                    if (currentPage > 1) currentPage--;
                }

                @Override
                public void onResponse(PublicEntity response, int id) {
                    try {
                        if (response.isSuccess()) {
                            // Kept for the confirm dialogs; a later page overwrites the window
                            // read from an earlier one.
                            entity = response.getEntity();
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadmore(true);

                            PageEntity page = response.getEntity().getPage();
                            // Load-more is switched off once the current page reaches the total.
                            // With 3 pages, page 3 turns it off, and a total of 0 turns it off on
                            // page 1.
                            if (currentPage >= page.getTotalPageSize()) {
                                refreshLayout.setLoadmoreFinished(true);
                            } else {
                                refreshLayout.setLoadmoreFinished(false);
                            }

                            if (response.getEntity().getSupplenmentList() == null || response.getEntity().getSupplenmentList().size() == 0) {
                                rv.setVisibility(View.GONE);
                                nullText.setVisibility(View.VISIBLE);
                            } else {
                                rv.setVisibility(View.VISIBLE);
                                nullText.setVisibility(View.GONE);
                                // Rows are appended so that load-more pages accumulate; the
                                // refresh and post-sign paths clear the list before calling here.
                                list.addAll(response.getEntity().getSupplenmentList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    //补签到
    private void signUp() {
        // Posts a manual sign-in for uid under planId and signId (taskId) while a loading
        // indicator shows. Both callbacks cancel the indicator. On success it toasts the name and
        // the server message and reloads from page 1 so the row shows its new state. On failure it
        // toasts the name, the failure text and the message.
        try {
            showLoading(this);
            HashMap<String, String> params = new HashMap<>();
            Map<String, String> map = SignUtil.getInstance().addSignUserId(params);
            map.put("planId", String.valueOf(planId));
            map.put("signId", String.valueOf(taskId));
            map.put("userId", String.valueOf(uid));

            ILog.i(Address.SIGN_ON + "?" + map + "--------------- 补签到");
            OkHttpUtils.post().params(map).url(Address.SIGN_ON).build().execute(new PublicEntityCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    cancelLoading();
                }

                @Override
                public void onResponse(PublicEntity response, int id) {
                    cancelLoading();
                    try {
                        if (response.isSuccess()) {
                            IToast.makeText(SignSupplementActivity.this, userName + response.getMessage());
                            // The list is cleared and the page reset before reloading, because
                            // getSignList appends to list and reads currentPage.
                            list.clear();
                            currentPage = 1;
                            getSignList();
                        } else {
                            IToast.makeText(SignSupplementActivity.this, userName + "签到失败," + response.getMessage());
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    //补签退
    private void signDown() {
        // Posts a manual sign-out for uid with the same parameters as signUp, and handles the
        // reply the same way, reloading the attendance list from page 1 on success.
        try {
            showLoading(this);
            HashMap<String, String> params = new HashMap<>();
            Map<String, String> map = SignUtil.getInstance().addSignUserId(params);
            map.put("planId", String.valueOf(planId));
            map.put("signId", String.valueOf(taskId));
            map.put("userId", String.valueOf(uid));

            ILog.i(Address.SIGN_DOWN + "?" + map + "--------------- 补签退");
            OkHttpUtils.post().params(map).url(Address.SIGN_DOWN).build().execute(new PublicEntityCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    cancelLoading();
                }

                @Override
                public void onResponse(PublicEntity response, int id) {
                    try {
                        // The indicator is cancelled inside the try here, unlike signUp, but it
                        // still runs before anything that could throw.
                        cancelLoading();
                        if (response.isSuccess()) {
                            IToast.makeText(SignSupplementActivity.this, userName + response.getMessage());
                            list.clear();
                            currentPage = 1;
                            getSignList();
                        } else {
                            IToast.makeText(SignSupplementActivity.this, userName + "签退失败," + response.getMessage());
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    //考试列表
    private void getExamList() {
        // Exam version of getSignList. It sends examId, planId and the page, reads its rows from
        // the entity's userList, and keeps the same paging and placeholder rules.
        try {
            HashMap<String, String> params = new HashMap<>();
            Map<String, String> map = SignUtil.getInstance().addSignUserId(params);
            map.put("examId", String.valueOf(taskId));
            map.put("planId", String.valueOf(planId));
            map.put("page.currentPage", String.valueOf(currentPage));

            ILog.i(Address.EXAM_SIGN_SUPPLEMENT + "?" + map + "---------------考试补录列表");
            OkHttpUtils.post().params(map).url(Address.EXAM_SIGN_SUPPLEMENT).build().execute(new PublicEntityCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The placeholder replaces the list only while no rows are loaded, and a
                    // failed load-more steps the page back so the next attempt asks for it again.
                    if (list.size() == 0) {
                        rv.setVisibility(View.GONE);
                        nullText.setVisibility(View.VISIBLE);
                    }
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadmore(false);
                    if (currentPage > 1) currentPage--;
                }

                @Override
                public void onResponse(PublicEntity response, int id) {
                    try {
                        if (response.isSuccess()) {
                            // As in the attendance list, the latest page provides the exam window
                            // used by the confirm dialog.
                            entity = response.getEntity();
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadmore(true);

                            PageEntity page = response.getEntity().getPage();
                            // Same end-of-data rule: load-more stops once currentPage reaches
                            // getTotalPageSize.
                            if (currentPage >= page.getTotalPageSize()) {
                                refreshLayout.setLoadmoreFinished(true);
                            } else {
                                refreshLayout.setLoadmoreFinished(false);
                            }

                            if (response.getEntity().getUserList() == null || response.getEntity().getUserList().size() == 0) {
                                rv.setVisibility(View.GONE);
                                nullText.setVisibility(View.VISIBLE);
                            } else {
                                rv.setVisibility(View.VISIBLE);
                                nullText.setVisibility(View.GONE);
                                // Appended for the same reason as in getSignList; callers that
                                // restart clear the list first.
                                list.addAll(response.getEntity().getUserList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    //考试补签到
    private void examSignUp() {
        // Posts a manual exam sign-in for uid with planId and examId (taskId). On success it
        // clears the list, resets to page 1 and reloads the exam list; otherwise it toasts the
        // failure message with the name.
        try {
            showLoading(this);
            HashMap<String, String> params = new HashMap<>();
            Map<String, String> map = SignUtil.getInstance().addSignUserId(params);
            map.put("planId", String.valueOf(planId));
            map.put("examId", String.valueOf(taskId));
            map.put("userId", String.valueOf(uid));

            ILog.i(Address.EXAM_SIGN_DOWN + "?" + map + "--------------- 考试补签到");
            OkHttpUtils.post().params(map).url(Address.EXAM_SIGN_DOWN).build().execute(new PublicEntityCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    cancelLoading();
                }

                @Override
                public void onResponse(PublicEntity response, int id) {
                    cancelLoading();
                    try {
                        if (response.isSuccess()) {
                            IToast.makeText(SignSupplementActivity.this, userName + response.getMessage());
                            list.clear();
                            currentPage = 1;
                            getExamList();
                        } else {
                            IToast.makeText(SignSupplementActivity.this, userName + "签到失败," + response.getMessage());
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Bound by the generated binding's debouncing click listener on the back layout; it closes the
     * screen.
     */
    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        finish();
    }

    /**
     * After a 2-second delay it resets to page 1 and clears the rows. It notifies the adapter
     * right away so old rows disappear before the reply. Any type other than "SIGN" reloads
     * through getExamList.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                if (type.equals("SIGN")) {
                    getSignList();
                } else {
                    getExamList();
                }
            }
        }, 2000);
    }

    /**
     * After a 2-second delay it moves to the next page before fetching; a failed fetch steps
     * currentPage back. As in refresh, any type other than "SIGN" goes through getExamList.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage++;
                if (type.equals("SIGN")) {
                    getSignList();
                } else {
                    getExamList();
                }
            }
        }, 2000);
    }
}
