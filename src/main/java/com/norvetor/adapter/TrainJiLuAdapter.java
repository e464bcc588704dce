/*
 * Shows a list of training records in a RecyclerView, one row per EntityPublic, and opens
 * NewTrainDetailActivity when a row is tapped. onCreateViewHolder inflates the row layout into a
 * MyHolder, and onBindViewHolder passes the entity at that position to MyHolder.displayData, which
 * fills the three text views and sets the click handler.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvetor.app.NewTrainDetailActivity;
import com.norvetor.app.R;
import com.norvetor.entity.EntityPublic;

import java.util.List;

public class TrainJiLuAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<EntityPublic> mList;
    /**
     * Keeps the caller's list reference rather than a copy, so row count and contents follow later
     * changes to that list once the adapter is notified.
     */
    public TrainJiLuAdapter(List<EntityPublic> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);

        return new MyHolder(layoutInflater.inflate(R.layout.item_train_jilu, parent, false));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder mHolder = (MyHolder)holder;
        mHolder.displayData(mList.get(position));

    }
    class MyHolder extends RecyclerView.ViewHolder {
        TextView title,time,overTime;
        public MyHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
            overTime = (TextView) view.findViewById(R.id.over_time);
        }

        public void displayData(final EntityPublic entity) {
            title.setText(entity.getTrainContent());
            // The start and end dates are joined with a hyphen after the time label, so a start of
            // A and an end of B show 时间：A-B.
            time.setText("时间："+entity.getStartDate()+"-"+entity.getEndDate());
            overTime.setText("有效期至："+entity.getInvalidDate());

            // The listener is replaced on every bind and captures this bind's entity, so a
            // recycled row always opens the record it currently shows; only the entity id is sent,
            // under the extra key id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NewTrainDetailActivity.class);
                    intent.putExtra("id",entity.getId());
                    mContext.startActivity(intent);
                }});

        }
    }
}
