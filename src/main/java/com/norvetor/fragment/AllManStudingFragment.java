/*
 * Shows a training plan's courses and exam status, and sends the sign-in, course-start and exam
 * requests that go with them. setPlanId or a pull-to-refresh clears the shared list and calls
 * getList. From getList's response, either the RecyclerView adapter fills with course groups or
 * the list is hidden and an exam-status panel is shown, chosen by the server's examType. Taps on
 * adapter rows go to CheckCourse or SignIn, and the status button goes to shenqingExam2 or
 * chongxinExam. Each of these posts a signed request and, on success, reloads the list or opens
 * course details. Every request carries planId, sent as an empty value while it is 0.
 */
package com.norvetor.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvetor.adapter.AllManStudingAdapter;
import com.norvetor.app.R;
import com.norvetor.base.BaseFragment;
import com.norvetor.course.CourseDetailsActivity;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.DividerItemDecoration;
import com.norvetor.utils.ILog;
import com.norvetor.utils.IToast;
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

/**
 * addListener dereferences mAllManStudingAdapter, so it needs initComponent to have run first. The
 * fragment is also registered as the refresh listener and implements onRefresh.
 */
public class AllManStudingFragment extends BaseFragment {
    /**
     * These view fields are assigned by AllManStudingFragment_ViewBinding and set back to null by
     * its unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.exam_img)
    ImageView examImg;
    @BindView(R.id.button_status)
    TextView buttonStatus;
    @BindView(R.id.linear_exam_status)
    LinearLayout linearExamStatus;
    @BindView(R.id.null_text)
    TextView nullText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.exam_passed)
    TextView examPassed;

    /**
     * Created in initComponent over list; the callbacks call notifyDataSetChanged on it after list
     * changes.
     */
    private AllManStudingAdapter mAllManStudingAdapter;
    /**
     * Replaced on each SignDialog call; the delayed dismiss reads this field when it runs, so it
     * closes whichever dialog is current at that moment.
     */
    private Dialog sign_dialog;//签到成功dialog
    /**
     * A value of 0 means no plan has been set; every request then sends the plan key with an empty
     * value instead of "0".
     */
    private int planId = 0;
    /**
     * Set from getApplyExamId only when examType is 1, and sent as applyExamId by shenqingExam2;
     * it stays 0 until such a response arrives.
     */
    private int examPlanId = 0;
    /**
     * Sign length from the latest successful list response. SignIn compares a sign-out's portion
     * with it to decide whether to apply for the exam.
     */
    private int allLength = 0;
    /**
     * Backing rows for the adapter. getList only appends, so every caller clears it first to avoid
     * repeated rows.
     */
    private List<EntityPublic> list = new ArrayList<>();

    /**
     * The old plan's rows are cleared before reloading because getList appends. Without the clear,
     * the new plan's courses would follow the old ones.
     */
    public void setPlanId(int planId) {
        this.planId = planId;
        list.clear();
        getList();
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_all_man_studing;
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets up a vertical list with a task_divider drawable between rows and attaches the adapter
     * built over list. Nested scrolling is turned off on the RecyclerView.
     */
    @Override
    protected void initComponent() {
        mAllManStudingAdapter = new AllManStudingAdapter(list, getActivity());
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        recycler.setNestedScrollingEnabled(false);
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.task_divider, 0)); //添加分割线
        recycler.setAdapter(mAllManStudingAdapter);
    }

    @Override
    protected void addListener() {
        // Pull-to-refresh is handled by this fragment's onRefresh, which clears and reloads after
        // a delay.
        refreshLayout.setOnRefreshListener(this);
        // The tapped course's id reaches CheckCourse and is later sent as the courseId extra.
        mAllManStudingAdapter.setListener(new AllManStudingAdapter.CourseItemClick() {
            @Override
            public void onSubjectItem(int courseId, String portion, String courseType) {
                //判断是否可以学习该课程
                CheckCourse(courseId, portion, courseType);
            }
        });
        // The adapter gives the sign type as an int, and it is turned into a string here because
        // SignIn, SignDialog and the request parameters all compare strings.
        mAllManStudingAdapter.setSignListener(new AllManStudingAdapter.SignIn() {
            @Override
            public void onSignItem(String portion, int type, int len) {
                //签到或签退
                SignIn(portion, String.valueOf(type), len);
            }
        });
        mAllManStudingAdapter.setSignListener(new AllManStudingAdapter.SignIn() {
            @Override
            public void onSignItem(String portion, int type, int len) {
                //签到或签退
                SignIn(portion, String.valueOf(type), len);
            }
        });

        buttonStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text was set by getList. examType 1 sets the apply-for-exam label and
                // examType 5 sets the study-again label. Any other text does nothing on click.
                if (buttonStatus.getText().equals("申请考试")) {
                    //点击申请考试
                    shenqingExam2();
                } else if (buttonStatus.getText().equals("重新学习")) {
                    //点击重新学习
                    chongxinExam();
                }
            }
        });
    }

    /**
     * Posts the plan id with finish set to 0. The response selects one of three views: the exam
     * panel when study is complete, the course list when course groups exist, or the empty text
     * otherwise. It appends to list rather than replacing it, so callers clear list first.
     */
    private void getList() {
        try {
            // Redraws before the request, so rows the caller has just cleared disappear at once
            // instead of after the response.
            mAllManStudingAdapter.notifyDataSetChanged();
            HashMap<String, String> map = new HashMap<>();
            // The map returned by addSign is the one sent; the plan id and finish flag are put
            // into it after addSign has run.
            Map hashMap = SignUtil.getInstance().addSign(map);
            // This endpoint takes the plan under the key plan.id, while the other requests in this
            // fragment use planId.
            if (planId == 0) {
                hashMap.put("plan.id", "");
            } else {
                hashMap.put("plan.id", String.valueOf(planId));
            }
            hashMap.put("finish", "0");
            ILog.i(Address.PERSON_PLAN_LIST + "?" + hashMap + "--------------- 全员培训未完成");
            OkHttpUtils.post()
                    .params(hashMap)
                    .url(Address.PERSON_PLAN_LIST)
                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onResponse(PublicEntity response, int id) {
                            try {
                                // Refresh and load-more are finished on every parsed response,
                                // success or not, so the spinner stops even when the server
                                // reports a failure.
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadmore(true);
                                if (response.isSuccess()) {
                                    //判断当前是否已学完所有课时
                                    boolean isStu = response.getEntity().isStudy();
                                    // Stored before the branch, so it is kept whether the panel or
                                    // the list is shown. A later sign-out is checked against it.
                                    allLength = response.getEntity().getSignLength();
                                    // Finished study hides the list and the empty text and shows
                                    // the exam panel. examType then decides which panel widgets
                                    // show and what they say.
                                    if (isStu) {
                                        nullText.setVisibility(View.GONE);
                                        recycler.setVisibility(View.GONE);
                                        linearExamStatus.setVisibility(View.VISIBLE);
                                        //判断是否申请考试或者不需要申请考试
                                        int examType = response.getEntity().getExamType();
                                        // Only types 1 to 5 have a branch. Any other value leaves
                                        // the panel showing whatever widgets and texts earlier
                                        // responses set. Type 1 is also the only branch that
                                        // records examPlanId, which the button click later sends.
                                        if (examType == 1) {
                                            //可以申请考试
                                            examImg.setVisibility(View.VISIBLE);
                                            examPassed.setVisibility(View.GONE);
                                            tishi.setVisibility(View.VISIBLE);
                                            buttonStatus.setVisibility(View.VISIBLE);
                                            examImg.setBackgroundResource(R.drawable.begin_exam);
                                            tishi.setText("您已学完全部课时\n 现在可以");
                                            buttonStatus.setText("申请考试");
                                            //获取考试计划id
                                            examPlanId = response.getEntity().getApplyExamId();
                                        } else if (examType == 2) {
                                            //已经申请考核，正在审核
                                            examPassed.setVisibility(View.GONE);
                                            examImg.setVisibility(View.VISIBLE);
                                            tishi.setVisibility(View.VISIBLE);
                                            // While the application is under review the button is
                                            // hidden, so no further exam request can be sent from
                                            // this panel.
                                            buttonStatus.setVisibility(View.GONE);
                                            examImg.setBackgroundResource(R.drawable.wait_exam);
                                            tishi.setText("您已学完全部课时,\n 考试申请正在审核，请耐心等待。");
                                        } else if (examType == 3) {
                                            //已申请考核并且通过
                                            examPassed.setVisibility(View.GONE);
                                            examImg.setVisibility(View.VISIBLE);
                                            tishi.setVisibility(View.VISIBLE);
                                            buttonStatus.setVisibility(View.GONE);
                                            examImg.setBackgroundResource(R.drawable.exam_togo);
                                            // The message embeds getBeginTime from the response as
                                            // the exam start time.
                                            tishi.setText("您已学完全部课时,\n" +
                                                    "考试申请已通过，请于\n" +
                                                    response.getEntity().getBeginTime() + "\n" +
                                                    "在培训中心二楼计算机考试室\n" +
                                                    "准时参加考试。");

                                        } else if (examType == 4) {
                                            //已参加考试
                                            examPassed.setVisibility(View.VISIBLE);
                                            // The image is hidden but its background is still set,
                                            // so the image shows again only after a later response
                                            // makes it visible.
                                            examImg.setVisibility(View.GONE);
                                            tishi.setVisibility(View.VISIBLE);
                                            buttonStatus.setVisibility(View.GONE);
                                            examImg.setBackgroundResource(R.drawable.wait_exam);
                                            // The pass information and the score both come from
                                            // the response; the score is concatenated as returned.
                                            examPassed.setText(response.getEntity().getPassedInfo());
                                            tishi.setText("您已完成本次培训，\n考试成绩为" + response.getEntity().getScore() + "分");
                                        } else if (examType == 5) {
                                            //考试不合格显示重新学习按钮
                                            examPassed.setVisibility(View.VISIBLE);
                                            examImg.setVisibility(View.GONE);
                                            tishi.setVisibility(View.VISIBLE);
                                            // The button becomes visible with the study-again
                                            // label, which the click handler routes to
                                            // chongxinExam.
                                            buttonStatus.setVisibility(View.VISIBLE);
                                            examImg.setBackgroundResource(R.drawable.wait_exam);
                                            examPassed.setText(response.getEntity().getPassedInfo());
                                            tishi.setText("您本次考试成绩为" + response.getEntity().getScore() + "分");
                                            buttonStatus.setText("重新学习");
                                        }
                                    } else {
                                        //判断是否有需要上课的课程
                                        if (response.getEntity().getCourseGroup() != null && response.getEntity().getCourseGroup().size() != 0) {
                                            // Rows are appended to list. Since callers cleared it
                                            // before calling, the adapter then shows only this
                                            // response's course groups.
                                            recycler.setVisibility(View.VISIBLE);
                                            linearExamStatus.setVisibility(View.GONE);
                                            nullText.setVisibility(View.GONE);
                                            list.addAll(response.getEntity().getCourseGroup());
                                            mAllManStudingAdapter.notifyDataSetChanged();
                                        } else {
                                            // A null or empty course group shows the empty text
                                            // instead of the list.
                                            nullText.setVisibility(View.VISIBLE);
                                            recycler.setVisibility(View.GONE);
                                            linearExamStatus.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // On a server failure only the message is shown as a toast;
                                    // the views keep their previous state.
                                    IToast.makeText(getActivity(), response.getMessage());
                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network error ends the refresh as failed and changes nothing else,
                            // so a list a caller has just cleared stays empty.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadmore(false);
                        }

                    });
        } catch (Exception e) {

        }
    }

    //签到
    private void SignIn(String portion, String type, int len) {
        // Posts a sign-in (type "1") or sign-out (type "2"). The portion is sent as the status
        // parameter.
        try {
            // Like getList, the plan id goes in as an empty value when planId is 0, here under the
            // key planId.
            HashMap<String, String> map = new HashMap<>();
            Map hashMap = SignUtil.getInstance().addSign(map);
            if (planId == 0) {
                hashMap.put("planId", "");
            } else {
                hashMap.put("planId", String.valueOf(planId));
            }
            hashMap.put("status", portion);
            hashMap.put("type", type);
            ILog.i(Address.PERSON_PLAN_SIGN_IN + "?" + hashMap + "---------------签到接口");
            OkHttpUtils.post()
                    .params(hashMap)
                    .url(Address.PERSON_PLAN_SIGN_IN)
                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onResponse(PublicEntity response, int id) {
                            try {
                                if (response.isSuccess()) {
                                    // The dialog text follows the type: "1" gives the sign-in
                                    // text, "2" the sign-out text, and any other value keeps the
                                    // layout's own text.
                                    SignDialog(type);
                                    // autoRefresh leads to onRefresh, which clears and reloads the
                                    // list after its delay.
                                    refreshLayout.autoRefresh();
                                    // The portion is compared as a string. With allLength 12, only
                                    // portion "12" on a sign-out applies for the exam.
                                    if (type.equals("2") && portion.equals(String.valueOf(allLength))) {
                                        //签退时已完成全部课时则申请考试
                                        shenqingExam();
                                    }
                                } else {
                                    // A rejected sign-in or sign-out shows the server message and
                                    // leaves the list as it is.
                                    IToast.makeText(getActivity(), response.getMessage());
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network errors only call cancelLoading; no toast is shown and the
                            // list is not refreshed.
                            cancelLoading();
                        }
                    });
        } catch (Exception e) {
        }
    }

    //判断是否是否可以学习该课次
    private void CheckCourse(final int courseId, String portion, String courseType) {
        // Asks the server whether this course may be started, sending courseType as status and
        // portion as signType. Only a success response opens the course details.
        try {
            HashMap<String, String> map = new HashMap<>();
            Map hashMap = SignUtil.getInstance().addSign(map);
            if (planId == 0) {
                hashMap.put("planId", "");
            } else {
                hashMap.put("planId", String.valueOf(planId));
            }
            hashMap.put("status", courseType);
            hashMap.put("signType", portion);
            ILog.i(Address.PERSON_PLAN_START_LEARN + "?" + hashMap + "--------------- 判断课程是否可以学习");
            OkHttpUtils.post()

                    .params(hashMap)

                    .url(Address.PERSON_PLAN_START_LEARN)

                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override

                        public void onResponse(PublicEntity response, int id) {
                            try {

                                if (response.isSuccess()) {
                                    Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
                                    // courseId is final so that this anonymous callback can read
                                    // it.
                                    intent.putExtra("courseId", courseId);
                                    intent.putExtra("from", "all_men");
                                    intent.putExtra("type", "noRight");
                                    // Request code 1 comes back to onActivityResult, which
                                    // refreshes the list whatever the result.
                                    startActivityForResult(intent, 1);

                                } else {

                                    IToast.makeText(getActivity(), response.getMessage());

                                }

                            } catch (Exception e) {

                            }
                        }

                        @Override

                        public void onError(Call call, Exception e, int id) {
                            cancelLoading();
                        }
                    });
        } catch (Exception e) {
        }
    }

    //申请考试
    private void shenqingExam() {
        // Applies for the exam with only the plan id; SignIn calls it after the sign-out whose
        // portion equals allLength. On success it clears and calls getList directly, so the reload
        // skips the two-second delay of onRefresh.
        try {
            HashMap<String, String> map = new HashMap<>();
            Map hashMap = SignUtil.getInstance().addSign(map);
            if (planId == 0) {
                hashMap.put("planId", "");
            } else {
                hashMap.put("planId", String.valueOf(planId));
            }
            ILog.i(Address.SHENQING_EXAM + "?" + hashMap + "--------------- 申请考试添加数据");
            OkHttpUtils.post()
                    .params(hashMap)
                    .url(Address.SHENQING_EXAM)
                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onResponse(PublicEntity response, int id) {
                            try {
                                if (response.isSuccess()) {
                                    list.clear();
                                    getList();
                                } else {
                                    IToast.makeText(getActivity(), response.getMessage());
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            cancelLoading();
                        }
                    });
        } catch (Exception e) {
        }
    }

    //申请考试2
    private void shenqingExam2() {
        // Sends the plan id with examPlanId from the last examType 1 response. If no such response
        // arrived, applyExamId goes as "0". On success autoRefresh redraws the panel from the
        // server's new state.
        try {
            HashMap<String, String> map = new HashMap<>();
            Map hashMap = SignUtil.getInstance().addSign(map);
            if (planId == 0) {
                hashMap.put("planId", "");
            } else {
                hashMap.put("planId", String.valueOf(planId));
            }
            hashMap.put("applyExamId", String.valueOf(examPlanId));
            ILog.i(Address.SHENQING_EXAM2 + "?" + hashMap + "--------------- 申请考试2");
            OkHttpUtils.post()
                    .params(hashMap)
                    .url(Address.SHENQING_EXAM2)
                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onResponse(PublicEntity response, int id) {
                            try {
                                if (response.isSuccess()) {
                                    refreshLayout.autoRefresh();
                                } else {
                                    IToast.makeText(getActivity(), response.getMessage());
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            cancelLoading();
                        }
                    });
        } catch (Exception e) {
        }
    }

    //重新考试
    private void chongxinExam() {
        // Posts only the plan id to EXAM_AGAIN. On success autoRefresh rebuilds the course list or
        // the panel from the next list response.
        try {
            HashMap<String, String> map = new HashMap<>();
            Map hashMap = SignUtil.getInstance().addSign(map);
            if (planId == 0) {
                hashMap.put("planId", "");
            } else {
                hashMap.put("planId", String.valueOf(planId));
            }
            ILog.i(Address.EXAM_AGAIN + "?" + hashMap + "--------------- 重新考试");
            OkHttpUtils.post()
                    .params(hashMap)
                    .url(Address.EXAM_AGAIN)
                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onResponse(PublicEntity response, int id) {
                            try {
                                if (response.isSuccess()) {
                                    refreshLayout.autoRefresh();
                                } else {
                                    IToast.makeText(getActivity(), response.getMessage());
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            cancelLoading();
                        }
                    });
        } catch (Exception e) {
        }
    }

    //弹框
    public void SignDialog(String type) {
        // Builds a new centered dialog on each call and stores it in sign_dialog. Touching outside
        // does not close it; the yes button dismisses it one second after the tap.
        sign_dialog = new Dialog(getActivity(), R.style.custom_dialog);
        Window dialogWindow = sign_dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        sign_dialog.setContentView(R.layout.dialog_sign_up);
        TextView text1 = (TextView) sign_dialog.findViewById(R.id.text1);
        TextView text2 = (TextView) sign_dialog.findViewById(R.id.text2);
        TextView yes = (TextView) sign_dialog.findViewById(R.id.yes);
        if (type.equals("1")) {
            text1.setText("签到成功");
            text2.setText("一次学习三个课程\n并签退成功才能累计课时");
        } else if (type.equals("2")) {
            text1.setText("签退成功");
            text2.setText("本次学习累计三个课时");
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Handler posts to the looper of the thread running onClick, and the dismiss
                // reads sign_dialog when it runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sign_dialog.dismiss();
                    }
                }, 1000);
            }
        });
        sign_dialog.setCanceledOnTouchOutside(false);
        sign_dialog.show();
    }

    /**
     * Waits two seconds on the layout before clearing and reloading. getList's callback then
     * finishes the refresh. setPlanId and shenqingExam call getList directly and skip this wait.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                list.clear();
                getList();
            }
        }, 2000);
    }

    /**
     * Every return to this fragment refreshes the list, whatever the request or result code,
     * including the return from CourseDetailsActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshLayout.autoRefresh();
    }
}
