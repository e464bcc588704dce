/*
 * Lists the courses of one completed portion, styles every one of them as finished, and opens
 * CourseDetailsActivity for a tapped course. AllManStudedAdapter creates it for each row's nested
 * list. getItemViewType returns the position, so a holder is only reused for the same position.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.course.CourseDetailsActivity;
import com.norvetor.entity.EntityPublic;

import java.util.List;

public class AllMenTrainStudedTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EntityPublic> mList;
    private Context mContext;

    public AllMenTrainStudedTwoAdapter(List<EntityPublic> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolder holder = new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_all_men_studing_two, parent, false));
        return holder;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder mHolder = (MyHolder) holder;
        EntityPublic mObject = mList.get(position);
        mHolder.displayData(mObject,position);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView number;
        TextView title;
        TextView beginStudy;

        public MyHolder(View itemView){
            super(itemView);
            number = (TextView) itemView.findViewById(R.id.number);
            beginStudy = (TextView) itemView.findViewById(R.id.begin_study);
            title = (TextView) itemView.findViewById(R.id.title);
        }
        public void displayData(final EntityPublic entity,int position){
            // Only the first three positions get a number; rows from index 3 on keep the layout's
            // number text.
            if (position == 0){
                number.setText("1");
            }else if (position == 1){
                number.setText("2");
            }else if (position == 2){
                number.setText("3");
            }
            title.setText(entity.getName());
            // Title and status are both tinted #4285F4 and given the learned label, with no finish
            // flag read from the entity.
            title.setTextColor(Color.parseColor("#4285F4"));
            beginStudy.setTextColor(Color.parseColor("#4285F4"));
            beginStudy.setText("已学完");
            // The entity is captured as final, so each row's click opens the course bound to it in
            // this call.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen gets the course id plus the fixed extras type "noRight"
                    // and from "all_men".
                    Intent intent = new Intent(mContext,CourseDetailsActivity.class);
                    intent.putExtra("courseId",entity.getId());
                    intent.putExtra("type","noRight");
                    intent.putExtra("from","all_men");
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
