/*
 * Draws topics in a RecyclerView from a list its owner keeps and changes in place. Each bind fills
 * one row and sets fresh click listeners: the row opens the topic by id, and the like count sends
 * a signed like request. On a successful like the adapter calls the owner's OnPariseClickListener
 * so the owner reloads; counts are never changed here.
 */
package com.norvetor.community;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.community.bean.EntityCommunityTopic;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.GlideUtil;
import com.norvetor.utils.ILog;
import com.norvetor.utils.IToast;
import com.norvetor.utils.SignUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Topic rows: author, title, group, time, views, likes and comments; a row opens its topic, the
 * like count likes it.
 */
public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The owner's list, held by reference; getItemCount reads its current size, so the owner must
     * notify after each change.
     */
    private List<EntityCommunityTopic> mList;
    private Context mContext;
    /**
     * Set through setListener and called by praise after each successful like.
     */
    private OnPariseClickListener listener;

    public TopicAdapter(List<EntityCommunityTopic> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public void setListener(OnPariseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one row layout, so viewType is not used.
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_topic, parent, false));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).displayData(mList.get(position));
    }

    /**
     * An inner, non-static class so displayData can reach mContext and praise.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView userName;
        TextView title;
        TextView groupName;
        TextView time;
        TextView browseCount;
        TextView zanCount;
        TextView commentCount;

        public MyHolder(View view) {
            super(view);
            head = (ImageView) view.findViewById(R.id.head);
            userName = (TextView) view.findViewById(R.id.user_name);
            title = (TextView) view.findViewById(R.id.topic_title);
            groupName = (TextView) view.findViewById(R.id.group_name);
            time = (TextView) view.findViewById(R.id.time);
            browseCount = (TextView) view.findViewById(R.id.browse_count);
            zanCount = (TextView) view.findViewById(R.id.zan_count);
            commentCount = (TextView) view.findViewById(R.id.comment_count);
        }

        public void displayData(final EntityCommunityTopic entity) {
            // The avatar path is joined to IMAGE_NET and drawn as a circle.
            GlideUtil.loadCircleHeadImage(mContext, Address.IMAGE_NET + entity.getAvatar(), head);
            userName.setText(entity.getUserName());
            title.setText(entity.getTitle());
            groupName.setText(entity.getGroupName());
            time.setText(entity.getCreateTime());
            // Counts get a label in front; for example a browse count of 12 shows "浏览 12".
            browseCount.setText("浏览 " + entity.getBrowseCount());
            zanCount.setText("赞 " + entity.getPraiseCount());
            commentCount.setText("评论 " + entity.getCommentCount());
            // Listeners are set again on each bind, replacing those left from the topic a reused
            // holder showed before, so taps act on the topic now displayed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, TopicDetailAcivity.class).putExtra("topicId", entity.getId()));
                }
            });
            zanCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like uses the id captured for this bind through the final entity.
                    praise(entity.getId());
                }
            });
        }
    }

    /** Likes the topic, then tells the listener so that the list reloads. */
    private void praise(int topicId) {
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        map.put("topicId", String.valueOf(topicId));
        ILog.i(Address.TOPIC_PRAISE + "?" + map + "--------------- 话题点赞");
        OkHttpUtils.post().params(map).url(Address.TOPIC_PRAISE).build().execute(new PublicEntityCallback() {
            @Override
            public void onResponse(PublicEntity response, int id) {
                // The shown count is not changed here; the new number appears only after the owner
                // reloads.
                if (response.isSuccess()) {
                    listener.onRefreshData();
                } else {
                    // A failure shows the server's message and does not reload.
                    IToast.makeText(mContext, response.getMessage());
                }
            }

            // Network errors show nothing and do not reload.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Told after a like, so that the list reloads.
     */
    public interface OnPariseClickListener {
        /**
         * Takes no arguments, so the owner fetches everything again rather than patching one row.
         */
        void onRefreshData();
    }
}
