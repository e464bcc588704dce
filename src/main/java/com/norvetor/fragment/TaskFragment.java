/*
 * Lists the user's training tasks for one status at a time, chosen with a radio group. Each load,
 * the first one and each one after a tab change, builds a new list and adapter and posts the
 * status to the task endpoint. The answer is put into the list only if that adapter is still the
 * one attached. This drops answers that arrive for a tab the user has already left.
 */
package com.norvetor.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norvetor.adapter.TrainChildListAdapter;
import com.norvetor.app.R;
import com.norvetor.base.BaseFragment;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.entity.TaskEntity;
import com.norvetor.utils.Address;
import com.norvetor.utils.DividerItemDecoration;
import com.norvetor.utils.ILog;
import com.norvetor.utils.IToast;
import com.norvetor.utils.SignUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 任务: the user's training tasks in three tabs, ongoing (0), completed (1) and overdue (2).
 */
public class TaskFragment extends BaseFragment {

    /**
     * The list and empty text are looked up once in initComponent, and every load then uses them.
     */
    private RecyclerView listView;
    private TextView nullText;
    /**
     * Replaced by a new list on every load; the adapter built in that load holds the same object.
     */
    private List<TaskEntity> taskList = new ArrayList<>();
    /**
     * Starts at 0, so the first load asks for ongoing tasks before any tab is checked.
     */
    private int status;

    @Override
    protected int initContentView() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initComponent() {
        ((TextView) getView().findViewById(R.id.title_text)).setText("任务");
        listView = (RecyclerView) getView().findViewById(R.id.list_view);
        nullText = (TextView) getView().findViewById(R.id.null_text);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL, R.drawable.task_divider, 0));
    }

    @Override
    protected void initData() {
        // A fresh list and adapter per load means rows from the previous tab never mix with the
        // new one; the adapter also receives the status it was built for.
        final TrainChildListAdapter adapter = new TrainChildListAdapter(taskList = new ArrayList<>(), getActivity(), status);
        listView.setAdapter(adapter);
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        map.put("status", String.valueOf(status));
        ILog.i(Address.TASK_LIST + "?" + map + "--------------- 我的任务");
        OkHttpUtils.post().params(map).url(Address.TASK_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                // A newer load has swapped the adapter in the meantime, so this answer belongs to
                // an old tab and is ignored.
                if (listView.getAdapter() != adapter) {
                    return;
                }
                if (!response.isSuccess()) {
                    // The backend's message is shown and the list stays empty.
                    IToast.makeText(getActivity(), response.getMessage());
                    return;
                }
                // Only taskList, the newest list, is filled here; the check above ensures it is
                // the list this adapter holds.
                taskList.addAll(response.getEntity().getPlanList());
                listView.getAdapter().notifyDataSetChanged();
                nullText.setVisibility(taskList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    protected void addListener() {
        ((RadioGroup) getView().findViewById(R.id.status_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The ongoing button gives 0 and the completed button gives 1; any other checked
                // id, including the overdue button, gives 2.
                status = checkedId == R.id.ongoing ? 0 : checkedId == R.id.completed ? 1 : 2;
                // Reloading through initData replaces the adapter, which is what lets the stale
                // check above work.
                initData();
            }
        });
    }
}
