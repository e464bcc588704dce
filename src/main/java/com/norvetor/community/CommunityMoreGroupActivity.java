/*
 * Lists groups by name. initData sends a signed request carrying the intent's type, then appends
 * the response's hot list to groups and each name to the adapter, so the two lists share
 * positions. onItemClick maps a tapped position back to its group. With where "add_topic" the
 * group is posted on EventBus and the screen closes; otherwise the group's detail opens.
 */
package com.norvetor.community;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.base.BaseActivity;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.ILog;
import com.norvetor.utils.IToast;
import com.norvetor.utils.SignUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 更多小组: all groups, or the user's with type "mine". A group opens its detail; with where
 * "add_topic" it is handed to AddTopicActivity instead.
 */
public class CommunityMoreGroupActivity extends BaseActivity {

    /**
     * Kept parallel to the adapter's rows: index i in both is the same group, which onItemClick
     * relies on.
     */
    private List<EntityPublic> groups = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_more_group;
    }

    @Override
    protected void initComponent() {
        ((TextView) findViewById(R.id.title_text)).setText("mine".equals(getIntent().getStringExtra("type")) ? "我的小组" : "全部小组");
        // Rows are plain names shown in Android's one-line list item.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Parameters start from the map SignUtil returns, and the request's own fields are added
        // afterwards.
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        // String.valueOf turns a missing type extra into the text "null" instead of leaving the
        // field out.
        map.put("type", String.valueOf(getIntent().getStringExtra("type")));
        ILog.i(Address.GROUP_LIST + "?" + map + "--------------- 小组列表");
        OkHttpUtils.post().params(map).url(Address.GROUP_LIST).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                // On failure the server's message is shown and the list is left as it was.
                if (!response.isSuccess()) {
                    IToast.makeText(CommunityMoreGroupActivity.this, response.getMessage());
                    return;
                }
                // Appended rather than replaced; groups and the adapter grow together, so their
                // positions stay aligned.
                groups.addAll(response.getEntity().getHotList());
                for (EntityPublic group : groups) {
                    // ArrayAdapter.add notifies the ListView by itself, so no separate notify call
                    // is needed.
                    adapter.add(group.getName());
                }
            }

            // Network errors show nothing and leave the list as it is.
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
        ((ListView) findViewById(R.id.list_view)).setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes groups directly, which works because rows were added in the same
        // order as the groups.
        EntityPublic group = groups.get(position);
        if ("add_topic".equals(getIntent().getStringExtra("where"))) {
            // The picture goes out as a full URL with the IMAGE_NET prefix, the same form
            // GroupDetailActivity passes; finish then returns to the screen that opened this list.
            EventBus.getDefault().post(new ChooseGroupEvent(group.getId(), group.getName(), Address.IMAGE_NET + group.getImageUrl()));
            finish();
        } else {
            // The id is sent as an int extra, matching getIntExtra in GroupDetailActivity.
            startActivity(new Intent(this, GroupDetailActivity.class).putExtra("groupId", group.getId()));
        }
    }
}
