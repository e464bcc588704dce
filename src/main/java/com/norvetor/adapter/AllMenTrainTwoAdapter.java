/*
 * Lists the courses of one in-progress portion, numbered by position and styled by finish state.
 * It reports taps to a CourseItemClick listener instead of opening a screen itself. The class is
 * package-private; AllManStudingAdapter creates it, sets the listener and adds the portion before
 * passing clicks on.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.entity.EntityPublic;

import java.util.List;

class AllMenTrainTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EntityPublic> mList;
    private Context mContext;

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    CourseItemClick listener;
    public void setListener(CourseItemClick listener){
        this.listener = listener;
    }
    public AllMenTrainTwoAdapter(List<EntityPublic> mList, Context mContext) {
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

    /**
     * Each position is its own view type, so a holder, along with any finish styling set on it, is
     * only reused for the same position.
     */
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
            // Numbering covers positions 0 to 2 only; later rows keep the layout's number text.
            if (position == 0){
                number.setText("1");
            }else if (position == 1){
                number.setText("2");
            }else if (position == 2){
                number.setText("3");
            }
            title.setText(entity.getName());
            int finish = entity.getFinish();
            // Finish 0 shows the start-learning label in the layout's colours, and finish 1 tints
            // the title and label #4285F4 and marks the course complete. Any other value leaves
            // the label unchanged.
            if (finish == 0){
                beginStudy.setText("开始学习");
            }else if (finish == 1){
                title.setTextColor(Color.parseColor("#4285F4"));
                beginStudy.setTextColor(Color.parseColor("#4285F4"));
                beginStudy.setText("已完成");
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the course id and its type string; the portion is added by the outer
                    // adapter's wrapper.
                    listener.onSubjectItem(entity.getId(),entity.getType());
                }
            });
        }
    }
    public interface CourseItemClick {
        void onSubjectItem(int id,String type);
    }
}
