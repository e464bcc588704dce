/*
 * Shows one group, chosen by the groupId extra. initData fetches it and fills the title, name,
 * picture, membership button and topic list. Posting a topic (when AddTopicActivity returns result
 * 2) and a successful like in TopicAdapter both lead to a full reload through initData. Joining or
 * leaving updates only the button and posts a String on EventBus for other screens. group holds
 * the last loaded group and must be set before a topic can be posted.
 */
package com.norvetor.community;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.base.BaseActivity;
import com.norvetor.community.bean.EntityCommunityTopic;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.GlideUtil;
import com.norvetor.utils.ILog;
import com.norvetor.utils.IToast;
import com.norvetor.utils.SignUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

/**
 * 小组详情: the group (groupId) with its topics; "发表话题" opens AddTopicActivity for it, and the
 * user joins or leaves it.
 */
public class GroupDetailActivity extends BaseActivity {

    /**
     * Read from the intent, and 0 when the extra is missing.
     */
    private int groupId;
    /**
     * Null until the first successful load, and post_topic ignores taps until then.
     */
    private EntityPublic group;
    /**
     * Shared by reference with topicAdapter, so it is changed in place and never replaced.
     */
    private List<EntityCommunityTopic> topicList = new ArrayList<>();
    private TopicAdapter topicAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initComponent() {
        groupId = getIntent().getIntExtra("groupId", 0);
        RecyclerView listView = (RecyclerView) findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives this same list, so a refresh is clear, refill, then notify.
        topicAdapter = new TopicAdapter(topicList, this);
        listView.setAdapter(topicAdapter);
    }

    @Override
    protected void initData() {
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        map.put("groupId", String.valueOf(groupId));
        ILog.i(Address.GROUP_DETAIL + "?" + map + "--------------- 小组详情");
        OkHttpUtils.post().params(map).url(Address.GROUP_DETAIL).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                if (!response.isSuccess()) {
                    IToast.makeText(GroupDetailActivity.this, response.getMessage());
                    return;
                }
                // The response entity is the group itself, carrying its name, picture, the user's
                // status and its topics.
                group = response.getEntity();
                ((TextView) findViewById(R.id.title_text)).setText(group.getName());
                ((TextView) findViewById(R.id.group_name)).setText(group.getName());
                // The image path is joined to IMAGE_NET to form the URL that is loaded as a round
                // picture.
                GlideUtil.loadCircleHeadImage(GroupDetailActivity.this, Address.IMAGE_NET + group.getImageUrl(), (ImageView) findViewById(R.id.group_image));
                // The status decides the button's text and color; see showMember.
                showMember(group.getStatus());
                // Cleared, then refilled in place so the adapter's reference stays valid and a
                // reload after a like replaces rows rather than adding to them.
                topicList.clear();
                topicList.addAll(group.getTopicList());
                topicAdapter.notifyDataSetChanged();
                // The empty notice shows when the group has no topics.
                findViewById(R.id.null_text).setVisibility(topicList.isEmpty() ? View.VISIBLE : View.GONE);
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
        findViewById(R.id.post_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the group has loaded there is no name or picture to hand over, so the tap
                // does nothing.
                if (group == null) {
                    return;
                }
                Intent intent = new Intent(GroupDetailActivity.this, AddTopicActivity.class);
                intent.putExtra("from", "groupDetail");
                intent.putExtra("groupId", groupId);
                intent.putExtra("groupName", group.getName());
                intent.putExtra("groupPic", Address.IMAGE_NET + group.getImageUrl());
                // Request code 1 is matched in onActivityResult to reload after a post.
                startActivityForResult(intent, 1);
            }
        });
        findViewById(R.id.join_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One endpoint serves both joining and leaving; the button then follows the status
                // returned in the reply.
                joinOrLeave();
            }
        });
        // Like taps inside the rows report back here, and the whole group is fetched again so
        // counts and the button are current.
        topicAdapter.setListener(new TopicAdapter.OnPariseClickListener() {
            @Override
            public void onRefreshData() {
                initData();
            }
        });
    }

    /** 1 shows a member's "退出小组", anything else "加入小组". */
    private void showMember(int status) {
        TextView join = (TextView) findViewById(R.id.join_group);
        // For example, status 1 gives "退出小组" on color_99; 0 or any other value gives "加入小组" on
        // color_main.
        join.setText(status == 1 ? "退出小组" : "加入小组");
        join.setBackgroundResource(status == 1 ? R.color.color_99 : R.color.color_main);
    }

    //加入或退出小组
    private void joinOrLeave() {
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        map.put("groupId", String.valueOf(groupId));
        ILog.i(Address.GROUP_JOIN + "?" + map + "--------------- 加入或退出小组");
        OkHttpUtils.post().params(map).url(Address.GROUP_JOIN).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                if (!response.isSuccess()) {
                    IToast.makeText(GroupDetailActivity.this, response.getMessage());
                    return;
                }
                // The button is set from the server's reply rather than flipped locally.
                showMember(response.getEntity().getStatus());
                // A plain String event reaches only subscribers whose event type is String or one
                // of its supertypes.
                EventBus.getDefault().post("加入或退出小组");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the screen started with request 1 returns result 2; any other result,
        // such as backing out, leaves the screen as it is.
        if (requestCode == 1 && resultCode == 2) {
            initData();
        }
    }
}
