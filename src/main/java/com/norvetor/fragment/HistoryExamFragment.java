/*
 * Shows a month's exam records in two linked lists: a horizontal, page-snapping list of answers
 * and a seven-column grid of cards. Both adapters read one shared list, which loadData fills from
 * a signed POST request filtered by month and status. Tapping a card scrolls the answer list to
 * it, while the checkbox and the month picker change the filters, clear the list and reload.
 * initComponent must run before initData and addListener, because both use the adapters it
 * creates.
 */
package com.norvetor.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.adapter.HistoryExamAnswerAdapter;
import com.norvetor.adapter.HistoryExamCardAdapter;
import com.norvetor.app.R;
import com.norvetor.base.BaseFragment;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.DateTimePickerDialog;
import com.norvetor.utils.ILog;
import com.norvetor.utils.IToast;
import com.norvetor.utils.SignUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HistoryExamFragment extends BaseFragment {


    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.choose)
    CheckBox choose;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.linear_choose_time)
    LinearLayout linearChooseTime;
    @BindView(R.id.time)
    TextView timeTextView;
    @BindView(R.id.choose_time)
    LinearLayout chooseTime;
    private int nowYear;
    private int nowMonth;
    private DateTimePickerDialog dtpd;
    /**
     * Shared by both adapters, so one addAll updates the answer pages and the card grid together.
     */
    List<EntityPublic> list = new ArrayList<>();
    HistoryExamAnswerAdapter historyExamAnswerAdapter;
    HistoryExamCardAdapter adapter;
    /**
     * Month filter, sent as referTime in year-dash-month form.
     */
    private String time;
    /**
     * Status filter: an empty string while the checkbox is unchecked, "1" while it is checked.
     */
    private String status = "";

    @SuppressLint("WrongConstant")
    @Override
    protected void initComponent() {


        // Horizontal list; with the PagerSnapHelper below, each answer snaps into place as a full
        // page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);


        historyExamAnswerAdapter = new HistoryExamAnswerAdapter(getActivity(), list);
        recyclerView.setAdapter(historyExamAnswerAdapter);

        adapter = new HistoryExamCardAdapter(getActivity(), list);
        // Grid of 7 columns. Nested scrolling is turned off so the grid moves with its parent
        // instead of scrolling on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        listView.setLayoutManager(gridLayoutManager);
        listView.setNestedScrollingEnabled(false);
        listView.setAdapter(adapter);
        // Calendar.MONTH is zero-based, hence the +1. Months below 10 get a leading zero: month 3
        // gives the suffix "-03", month 11 gives "-11".
        Calendar calendar = Calendar.getInstance();
        nowYear = calendar.get(Calendar.YEAR);
        nowMonth = calendar.get(Calendar.MONTH) + 1;
        if (nowMonth < 10) {
            time = String.valueOf(nowYear) + "-0" + String.valueOf(nowMonth);
        } else {
            time = String.valueOf(nowYear) + "-" + String.valueOf(nowMonth);
        }

    }

    @Override
    protected void initData() {
        loadData();
    }

    /**
     * Requests the records for the current time and status and appends them to list. Callers clear
     * list first, so results from different filters don't pile up; the adapters learn of it here.
     */
    public void loadData() {
        // Notifies before the request, so a list the caller has just cleared shows empty while the
        // response is pending.
        adapter.notifyDataSetChanged();
        historyExamAnswerAdapter.notifyDataSetChanged();

        Map<String, String> map = new HashMap<>();
        // The sign parameters go into the map first, and referTime and status are put afterwards.
        map = SignUtil.getInstance().addSign(map);
        map.put("referTime", time);
        map.put("status", status);
        ILog.i(Address.HISTORY_EXAM + "?" + map + "--------------- 历史试题记录");
        OkHttpUtils.post().params(map).url(Address.HISTORY_EXAM).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity entity, int id) {
                try {
                    if (entity.isSuccess()) {
                        // A null topic list leaves the screen unchanged. An empty list hides the
                        // card grid. Otherwise the new rows are appended and both views are
                        // refreshed.
                        if (entity.getEntity().getExamDailyTopicList() != null) {
                            if (entity.getEntity().getExamDailyTopicList().size() == 0) {
                                listView.setVisibility(View.GONE);
                            } else {
                                listView.setVisibility(View.VISIBLE);
                            }
                            list.addAll(entity.getEntity().getExamDailyTopicList());
                            adapter.notifyDataSetChanged();
                            historyExamAnswerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        listView.setVisibility(View.GONE);
                        IToast.makeText(getActivity(), entity.getMessage());
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {


            }
        });
    }

    @Override
    protected void addListener() {

        // A card's position equals its answer page position, because both adapters read the same
        // list.
        adapter.setListener(new HistoryExamCardAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                recyclerView.scrollToPosition(position);
            }
        });


        choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches clear the list before loading, so the new filter's results replace
                // the old ones instead of being added to them.
                if (isChecked) {
                    status = "1";
                    list.clear();
                    loadData();
                } else {
                    status = "";
                    list.clear();
                    loadData();
                }
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_history_exam;
    }


    @OnClick({R.id.count, R.id.cover, R.id.choose_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.count:

                // Tapping count toggles the month panel but always shows the cover. Tapping the
                // cover hides both, which closes the panel by tapping outside it.
                if (linearChooseTime.getVisibility() == View.VISIBLE) {
                    linearChooseTime.setVisibility(View.GONE);
                } else {
                    linearChooseTime.setVisibility(View.VISIBLE);
                }
                cover.setVisibility(View.VISIBLE);
                break;
            case R.id.cover:
                if (linearChooseTime.getVisibility() == View.VISIBLE) {
                    linearChooseTime.setVisibility(View.GONE);
                }
                cover.setVisibility(View.GONE);
                break;
            case R.id.choose_time:
                showPopMenu();
                break;
        }
    }

    /**
     * Creates a new picker each time it opens. On OK, the year and month strings are joined with
     * "-" exactly as given, then shown and used as the new filter before the list is cleared and
     * reloaded.
     */
    private void showPopMenu() {

        dtpd = new DateTimePickerDialog(getActivity(), R.style.dialog4);
        dtpd.setOnSelectedListener(new DateTimePickerDialog.OnSelectedListener() {
            @Override
            public void ok(DateTimePickerDialog dialog, String year, String month) {
                timeTextView.setText(year + "-" + month);
                time = year + "-" + month;
                list.clear();
                loadData();
                dialog.dismiss();
            }

            @Override
            public void cancel(DateTimePickerDialog dialog) {
                dialog.dismiss();
            }
        });
        dtpd.show();
    }
}
