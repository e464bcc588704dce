/*
 * Lists credit records. Each row shows a title, a creation time, a credit note and a "+N" score,
 * with a left icon chosen by the record's type. It only displays data and handles no taps.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.entity.EntityPublic;

import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EntityPublic> mList;
    private Context mContext;

    public GradeAdapter(List<EntityPublic> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grade, parent, false));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).displayData(mList.get(position));

    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView title, time, beizhu, score;
        LinearLayout item;
        ImageView img;

        public MyHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.course_title);
            time = (TextView) itemView.findViewById(R.id.time);
            beizhu = (TextView) itemView.findViewById(R.id.beizhu);
            score = (TextView) itemView.findViewById(R.id.score);
            item = (LinearLayout) itemView.findViewById(R.id.item);
            img = (ImageView) itemView.findViewById(R.id.img);

        }


        /**
         * Every field is set again on each bind, so a recycled holder shows only the current
         * record.
         */
        public void displayData(EntityPublic ep) {
            time.setText(ep.getCreateTime());
            // The same getScore value feeds both the note and the badge: a score of 2 gives
            // "备注：学完获得2个学分" and "+ 2".
            beizhu.setText("备注：学完获得" + ep.getScore() + "个学分");
            score.setText("+ " + ep.getScore());
            title.setText(ep.getName());
            // Only "COURSE" and "PLAN" set an icon. Any other type leaves whatever image the
            // recycled holder or the layout already had.
            if (ep.getType().equals("COURSE")) {
                img.setImageResource(R.drawable.grade_left_zhuangshi_live);
            } else if (ep.getType().equals("PLAN")) {
                img.setImageResource(R.drawable.grade_left_zhuangshi_task);
            }
        }
    }


}
