/*
 * Fills RecyclerView rows with system messages: each message's description is the body and its
 * creation time is shown exactly as the entity gives it, without reformatting. The list is held by
 * reference, and the rows reflect it whenever the adapter is notified.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.entity.EntityPublic;

import java.util.List;

/**
 * System letters: the text of each letter and when it was sent.
 */
public class SysMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EntityPublic> mList;
    private Context mContext;

    public SysMessageListAdapter(List<EntityPublic> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself.
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sys_message, parent, false));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both text views are set on every bind, so a recycled row never keeps an earlier
        // message's text.
        EntityPublic entity = mList.get(position);
        ((MyHolder) holder).content.setText(entity.getDescription());
        ((MyHolder) holder).time.setText(entity.getCreateTime());
    }

    /**
     * Holds the two text views, found once per row, so binding does not search the view tree
     * again.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView time;

        public MyHolder(View view) {
            super(view);
            content = (TextView) view.findViewById(R.id.message_content);
            time = (TextView) view.findViewById(R.id.message_time);
        }
    }
}
