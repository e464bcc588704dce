/*
 * Searches groups and topics on request. A tap on the search button sends the trimmed text as
 * keyword in a signed request. The reply then rebuilds one list, groups first as "小组：name" and
 * then topics as "话题：title". The empty notice appears when neither kind came back.
 */
package com.norvetor.community;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.base.BaseActivity;
import com.norvetor.community.bean.EntityCommunityTopic;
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
import java.util.Map;

import okhttp3.Call;

/**
 * 搜索: the groups and topics whose name or title holds the typed word.
 */
public class CommunitySearchActivity extends BaseActivity {

    /**
     * One adapter holds both kinds of row, told apart only by their text prefix.
     */
    private ArrayAdapter<String> adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_community_search;
    }

    @Override
    protected void initComponent() {
        ((TextView) findViewById(R.id.title_text)).setText("搜索");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
    }

    /**
     * Nothing loads until the first search.
     */
    @Override
    protected void initData() {
    }

    private void search(String word) {
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        // The text is sent as typed after trim, including when it is empty.
        map.put("keyword", word);
        ILog.i(Address.COMMUNITY_SEARCH + "?" + map + "--------------- 社区搜索");
        OkHttpUtils.post().params(map).url(Address.COMMUNITY_SEARCH).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                if (!response.isSuccess()) {
                    IToast.makeText(CommunitySearchActivity.this, response.getMessage());
                    return;
                }
                // Cleared only after a successful reply, so a failed search keeps the earlier
                // results on screen.
                adapter.clear();
                // Groups come from the hot list field, the same one the group list screen reads.
                for (EntityPublic group : response.getEntity().getHotList()) {
                    adapter.add("小组：" + group.getName());
                }
                for (EntityCommunityTopic topic : response.getEntity().getTopicList()) {
                    adapter.add("话题：" + topic.getTitle());
                }
                // Visible only when both lists were empty, for example 0 groups and 0 topics.
                findViewById(R.id.null_text).setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // Network errors leave the earlier results and the notice unchanged.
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
        findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time, so the search uses whatever is in the box now.
                search(((EditText) findViewById(R.id.search_edit)).getText().toString().trim());
            }
        });
    }
}
