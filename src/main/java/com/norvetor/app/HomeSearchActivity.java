/*
 * Fetches the hot-search list once from the backend and shows it in a ListView through
 * HotSearchListAdapter. The adapter holds the same list object that the response is appended to,
 * so notifyDataSetChanged is enough to show new entries. A failed response shows the server's
 * message as a toast, and the back button closes the screen.
 */
package com.norvetor.app;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvetor.adapter.HotSearchListAdapter;
import com.norvetor.base.BaseActivity;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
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
 * 搜索: the hot searches.
 */
public class HomeSearchActivity extends BaseActivity {

    /**
     * Owned by this activity and read by the adapter.
     */
    private List<EntityPublic> hotList = new ArrayList<>();
    private HotSearchListAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void initComponent() {
        ((TextView) findViewById(R.id.title_text)).setText("热门搜索");
        adapter = new HotSearchListAdapter(this, hotList);
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The request carries only the signed base parameters, with no search terms.
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        ILog.i(Address.HOT_SEARCH + "?" + map + "--------------- 热门搜索");
        OkHttpUtils.post().params(map).url(Address.HOT_SEARCH).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                if (response.isSuccess()) {
                    // Entries are appended, so the same entries would appear twice if this ran
                    // again on the same list.
                    hotList.addAll(response.getEntity().getHotList());
                    adapter.notifyDataSetChanged();
                } else {
                    IToast.makeText(HomeSearchActivity.this, response.getMessage());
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
    }
}
