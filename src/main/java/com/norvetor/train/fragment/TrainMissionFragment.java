/*
 * Shows the tasks of one training plan in a vertical list and opens the matching screen when a
 * task is tapped. Data arrives through setData from the hosting activity's callback, which stores
 * the entity and mode and posts message 1. The handler then refills the shared entityPublicList
 * that backs the adapter, toggles the empty-text view, and passes the plan id and plan type to the
 * adapter. On a tap, mode 2 opens a screen at once, while other modes first post a study request
 * to the server and open the screen from the response. The handler relies on courseAdapter, built
 * in initComponent, and on entityPublic, set by setData.
 */
package com.norvetor.train.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norvetor.adapter.TrainMissionAdapter;
import com.norvetor.app.HomeWorkActivity;
import com.norvetor.app.HomeWorkReportActivity;
import com.norvetor.app.R;
import com.norvetor.app.SignSupplementActivity;
import com.norvetor.base.BaseVisibleFragment;
import com.norvetor.base.DemoApplication;
import com.norvetor.course.CourseDetailsActivity;
import com.norvetor.entity.EntityTrainPublic;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.entity.TrainResultEntity;
import com.norvetor.exam.ExamStartActivity;
import com.norvetor.exam.QAReportActivity;
import com.norvetor.exam.QAStartActivity;
import com.norvetor.train.TrainDetailsActivity;
import com.norvetor.utils.Address;
import com.norvetor.utils.ILog;
import com.norvetor.utils.IToast;
import com.norvetor.utils.SignUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * description: 培训任务：
 */
public class TrainMissionFragment extends BaseVisibleFragment implements TrainDetailsActivity.OnActivityDataChangeCallBack {

    /**
     * Bound by TrainMissionFragment_ViewBinding from the fragment's layout; it lists one row per
     * task.
     */
    @BindView(R.id.train_course_listview)
    RecyclerView trainCourseListView;
    /**
     * Made visible when the task list is empty after a refresh, and hidden otherwise.
     */
    @BindView(R.id.none)
    TextView None;
    private TrainMissionAdapter courseAdapter;
    public EntityTrainPublic course;
    /**
     * The adapter holds this same list object, so refreshes change it in place rather than
     * replacing it.
     */
    public List<TrainResultEntity> entityPublicList = new ArrayList<>();
    /**
     * Holds the last non-null entity from setData; the click handlers read the result list and
     * plan straight from it.
     */
    private EntityTrainPublic entityPublic;
    /**
     * Copied from the plan on each refresh and sent with the sign, exam and homework requests.
     */
    private int planId;
    /**
     * Mode passed to setData: 2 opens tapped tasks directly after a progress check, and any other
     * value goes through getData first.
     */
    private int type;
    /**
     * Plan type from the last refresh; when it is 1, exam tasks do not open the exam screen.
     */
    private int taskType;
    /**
     * A Handler built with no arguments uses the looper of the thread that creates it, so
     * handleMessage runs there and can update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    // Clearing and refilling keeps the list reference the adapter holds; a null
                    // result list leaves it empty, which shows the None view.
                    entityPublicList.clear();
                    if (entityPublic.getResultList() != null) {
                        entityPublicList.addAll(entityPublic.getResultList());
                    }
                    // Any exception in these steps, such as a null plan, ends the update at that
                    // point with no message.
                    taskType = entityPublic.getPlan().getType();
                    courseAdapter.notifyDataSetChanged();
                    if (entityPublicList.size() == 0) {
                        None.setVisibility(View.VISIBLE);
                    } else {
                        None.setVisibility(View.GONE);
                    }
                    planId = entityPublic.getPlan().getId();
                    courseAdapter.setPlanId(planId);
                    courseAdapter.setTasktype(taskType);
                } catch (Exception e) {
                }


            }
        }
    };

    @Override
    protected int initContentView() {
        return R.layout.fragment_train_mission;
    }

    @Override
    protected void initData() {

    }

    /**
     * The adapter wraps entityPublicList itself, so the handler's in-place changes appear after
     * notifyDataSetChanged.
     */
    @Override
    protected void initComponent() {

        courseAdapter = new TrainMissionAdapter(entityPublicList, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        trainCourseListView.setLayoutManager(linearLayoutManager);
        // Keeps the list out of nested scrolling with an enclosing scrolling parent.
        trainCourseListView.setNestedScrollingEnabled(false);
        trainCourseListView.setAdapter(courseAdapter);

    }

    /**
     * Uses courseAdapter, so it must run after initComponent.
     */
    @Override
    protected void addListener() {
        // EXAM rows send their own id, and SIGN rows send their check id; a row of any other type
        // sends only planId.
        courseAdapter.setOnSignClickListener(new TrainMissionAdapter.OnSignClickListener() {
            @Override
            public void onSignClick(int position) {
                Intent intent = new Intent(getActivity(), SignSupplementActivity.class);
                if (entityPublicList.get(position).getType().equals("EXAM")) {
                    intent.putExtra("id", entityPublicList.get(position).getId());
                    intent.putExtra("type", "EXAM");
                } else if (entityPublicList.get(position).getType().equals("SIGN")) {
                    intent.putExtra("id", entityPublicList.get(position).getCheckId());
                    intent.putExtra("type", "SIGN");
                }
                intent.putExtra("planId", planId);
                startActivity(intent);
            }
        });

        courseAdapter.setOnItemClickListener(new TrainMissionAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent;
                // After a refresh, entityPublicList and entityPublic's result list hold the same
                // items, so both are indexed by pos below.
                if (type == 2) {
                    // Only a progress of exactly 100 opens a task; any other value shows a toast
                    // instead.
                    if (entityPublic.getResultList().get(pos).getProgress() == 100) {
                        intent = new Intent();

                        // This local String hides the int field type inside the block; a value
                        // other than COURSE, EXAM, TESTING or HOMEWORK does nothing.
                        String type = entityPublic.getResultList().get(pos).getType();

                        if (type.equals("COURSE")) {
                            intent.setClass(getActivity(), CourseDetailsActivity.class);
                            intent.putExtra("courseId", entityPublic.getResultList().get(pos).getId());
                            intent.putExtra("type", "right");
                            intent.putExtra("from", "train");
                            startActivity(intent);
                        } else if (type.equals("EXAM")) {
                            if(taskType ==1){
                                //课程安排，不能跳
                            } else {
                                intent.setClass(getActivity(), ExamStartActivity.class);
                                intent.putExtra("paperId", entityPublic.getResultList().get(pos).getId());
                                intent.putExtra("planId", planId);
                                startActivity(intent);
                            }

                        } else if (type.equals("TESTING")) {
                            if (entityPublic.getResultList().get(pos).getProgress() != 100) {
                                intent.setClass(getActivity(), QAStartActivity.class);
                                intent.putExtra("paperId", entityPublic.getResultList().get(pos).getId());
                                startActivity(intent);
                            } else {
                                // Opens the Q&A report using the item's record id and name.
                                intent.setClass(getActivity(), QAReportActivity.class);
                                intent.putExtra("recordId", entityPublic.getResultList().get(pos).getRecordId());
                                intent.putExtra("name", entityPublic.getResultList().get(pos).getName());
                                startActivity(intent);
                            }
                        } else if(type.equals("HOMEWORK")){
                            // applyStatus 0 opens the homework screen. A value of 1 with isFinish
                            // 0 only shows a toast, while 1 with a nonzero isFinish opens the
                            // report titled with the plan name. Any other applyStatus does
                            // nothing.
                            if(entityPublicList.get(pos).getApplyStatus() == 0){
                                intent.setClass(getActivity(), HomeWorkActivity.class);
                                intent.putExtra("id", entityPublicList.get(pos).getId());
                                intent.putExtra("planId", entityPublic.getPlan().getId());
                                startActivity(intent);
                            } else if (entityPublicList.get(pos).getApplyStatus() == 1){
                                if(entityPublicList.get(pos).getIsFinish() == 0){
                                    IToast.makeText(getActivity(), "\u8be5\u4f5c\u4e1a\u672a\u5230\u67e5\u770b\u8bc4\u8bed\u65f6\u95f4\uff0c\u8bf7\u7b49\u5f85");
                                } else {
                                    intent.setClass(getActivity(), HomeWorkReportActivity.class);
                                    intent.putExtra("id", entityPublicList.get(pos).getId());
                                    intent.putExtra("planId", entityPublic.getPlan().getId());
                                    intent.putExtra("name", entityPublic.getPlan().getName());
                                    startActivity(intent);
                                }
                            }
                        }
                    } else {
                        IToast.makeText(getActivity(), "\u4efb\u52a1\u5df2\u903e\u671f\uff0c\u4e0d\u80fd\u5b8c\u6210\u4efb\u52a1");
                    }
                } else {
                    // In the server-checked mode, navigation waits for getData's response, which
                    // carries the plan id, item type, item id and position.
                    getData(entityPublic.getPlan().getId(), entityPublic.getResultList().get(pos).getType(), entityPublic.getResultList().get(pos).getId(), pos);
                }
            }

        });


    }

    /**
     * Called by TrainDetailsActivity through OnActivityDataChangeCallBack. A null entity keeps the
     * previous data, and posting message 1 moves the list update onto the handler's thread.
     */
    @Override
    public void setData(EntityTrainPublic courseEntity, int type) {
        if (courseEntity == null) {
            return;
        }
        this.entityPublic = courseEntity;
        this.type = type;
        handler.sendEmptyMessage(1);


    }

    /**
     * Posts userId, planId, type and dataId with the signing fields to SORT_STUDY. On success it
     * opens the same screens as the direct mode, but without the progress check and without a
     * TESTING case.
     */
    private void getData(int planId, String type, int dataId, int position) {
        try {
            int userId = DemoApplication.getInstance().iSharedPreferences.getInt("userId");
            HashMap<String, String> params = new HashMap<>();
            // addSign receives the empty map, and userId, planId, type and dataId are put into the
            // returned map afterwards.
            Map<String, String> urlparam = SignUtil.getInstance().addSign(params);
            urlparam.put("userId", String.valueOf(userId));
            urlparam.put("planId", String.valueOf(planId));
            urlparam.put("type", type);
            urlparam.put("dataId", String.valueOf(dataId));

            // The query string is built only for the log line. Keys follow the map's iteration
            // order, and a trailing ampersand is left, as in "planId=3&type=EXAM&".
            StringBuilder query = new StringBuilder();
            Set<String> set = urlparam.keySet();
            for (String s : set) {
                query.append(s + "=" + urlparam.get(s) + "&");
            }

            ILog.i(Address.SORT_STUDY + "?" + query.toString() + "--------------- \u987a\u5e8f\u5b66\u4e60");


            OkHttpUtils.post()
                    .params(urlparam)
                    .url(Address.SORT_STUDY)
                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onResponse(PublicEntity response, int id) {

                            try {
                                // The server's success flag decides whether to navigate; on
                                // failure its message is shown and nothing opens.
                                if (response.isSuccess()) {
                                    Intent intent = new Intent();
                                    if (type.equals("COURSE")) {
                                        intent.setClass(getActivity(), CourseDetailsActivity.class);
                                        intent.putExtra("courseId", entityPublic.getResultList().get(position).getId());
                                        intent.putExtra("type", "right");
                                        intent.putExtra("from", "train");
                                        startActivity(intent);
                                    } else if (type.equals("EXAM")) {
                                        // The server's message is shown even when plan type 1 then
                                        // keeps the exam screen closed.
                                        IToast.makeText(getActivity(), response.getEntity().getMsg());
                                        if(taskType ==1){
                                            //课程安排，不能跳
                                        } else {
                                            intent.setClass(getActivity(), ExamStartActivity.class);
                                            intent.putExtra("paperId", entityPublic.getResultList().get(position).getId());
                                            intent.putExtra("planId", planId);
                                            startActivity(intent);
                                        }

                                    } else if(type.equals("HOMEWORK")){
                                        if(entityPublicList.get(position).getApplyStatus() == 0){
                                            intent.setClass(getActivity(), HomeWorkActivity.class);
                                            intent.putExtra("id", entityPublicList.get(position).getId());
                                            intent.putExtra("planId", entityPublic.getPlan().getId());
                                            startActivity(intent);
                                        } else if (entityPublicList.get(position).getApplyStatus() == 1){
                                            if(entityPublicList.get(position).getIsFinish() == 0){
                                                IToast.makeText(getActivity(), "\u8be5\u4f5c\u4e1a\u672a\u5230\u67e5\u770b\u8bc4\u8bed\u65f6\u95f4\uff0c\u8bf7\u7b49\u5f85");
                                            } else {
                                                intent.setClass(getActivity(), HomeWorkReportActivity.class);
                                                intent.putExtra("id", entityPublicList.get(position).getId());
                                                intent.putExtra("planId", entityPublic.getPlan().getId());
                                                intent.putExtra("name", entityPublic.getPlan().getName());
                                                startActivity(intent);
                                            }
                                        }
                                    }

                                } else {
                                    IToast.makeText(getActivity(), response.getEntity().getMsg());
                                }
                            } catch (Exception e) {

                            }

                        }

                        // On a network failure the user gets neither a message nor a navigation.
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                    });
        } catch (Exception e) {

        }


    }

}
