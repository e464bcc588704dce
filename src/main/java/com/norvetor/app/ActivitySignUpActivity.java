/*
 * Loads the sign-up form for a plan, lists its fields through ActivitySignUpAdapter, and posts the
 * filled-in values back. The plan id read from the intent is sent with both the form request and
 * the submission. The shared list filled by the first request is the list that submit walks,
 * building one "item.<id>" parameter per field. When the submission succeeds, the screen sets
 * result code 2 and closes; a server failure is shown as a toast.
 */
package com.norvetor.app;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvetor.adapter.ActivitySignUpAdapter;
import com.norvetor.base.BaseActivity;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.entity.SignUpDetailEntity;
import com.norvetor.utils.Address;
import com.norvetor.utils.ClickUtil;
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
 * 活动报名: the sign-up form of the plan (planId); a submitted form answers resultCode 2.
 */
public class ActivitySignUpActivity extends BaseActivity {

    /**
     * Read from the "planId" extra, and 0 when that extra is missing.
     */
    private int planId;
    /**
     * Shared with the adapter, which renders whatever is added here.
     */
    private List<SignUpDetailEntity> list = new ArrayList<>();
    private ActivitySignUpAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_sign_up_form;
    }

    @Override
    protected void initComponent() {
        ((TextView) findViewById(R.id.title_text)).setText("活动报名");
        planId = getIntent().getIntExtra("planId", 0);
        RecyclerView listView = (RecyclerView) findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActivitySignUpAdapter(list, this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Each request starts from the signed parameter map from SignUtil, and the request's own
        // fields are added after it.
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        map.put("planId", String.valueOf(planId));
        // Logs the URL and the map in query-like form for debugging.
        ILog.i(Address.SIGN_UP_FORM + "?" + map + "--------------- 报名表");
        OkHttpUtils.post().params(map).url(Address.SIGN_UP_FORM).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                if (response.isSuccess()) {
                    // Appends rather than replaces, so the list would grow if this ran twice.
                    list.addAll(response.getEntity().getSignUpItemList());
                    adapter.notifyDataSetChanged();
                } else {
                    IToast.makeText(ActivitySignUpActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Sends one parameter per form field, named "item." plus the field id. A field with no text is
     * sent as an empty string rather than dropped, so field 7 left blank becomes item.7="".
     */
    private void submit() {
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        map.put("planId", String.valueOf(planId));
        for (SignUpDetailEntity item : list) {
            map.put("item." + item.getId(), item.getEditText() == null ? "" : item.getEditText());
        }
        ILog.i(Address.SIGN_UP_SUBMIT + "?" + map + "--------------- 提交报名");
        OkHttpUtils.post().params(map).url(Address.SIGN_UP_SUBMIT).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                // The server's message is shown on success and on failure alike.
                IToast.makeText(ActivitySignUpActivity.this, response.getMessage());
                if (response.isSuccess()) {
                    // Result code 2 tells the caller that the form went through.
                    setResult(2);
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    protected void addListener() {
        findViewById(R.id.back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickUtil.isFastClick reports as fast is ignored before submit runs.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                submit();
            }
        });
    }
}
