/*
 * Lists training tasks that all share one status given to the constructor. Each row shows the date
 * range, a remaining-days or status line, the progress percentage, the name, and a badge for the
 * task type. Tapping a row starts an activity with the task's id as "planId", and the detail
 * screen also gets the name and this adapter's status.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvetor.app.ActivitySignUpActivity;
import com.norvetor.app.R;
import com.norvetor.entity.TaskEntity;
import com.norvetor.train.TrainDetailsActivity;

import java.util.List;

public class TrainChildListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TaskEntity> mList;
    private Context mContext;
    /**
     * The status is fixed per adapter, so all rows in a list get the same status line; values
     * other than 0, 1 and 2 leave the last-day text unset.
     */
    private int status;//0 正在进行，1已完成  2已逾期

    public TrainChildListAdapter(List<TaskEntity> mList, Context mContext, int status) {
        this.mList = mList;
        this.mContext = mContext;
        this.status = status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_trian_child_list, parent, false));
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
        TextView title;
        TextView time;
        ImageView taskSupplement;
        TextView lastDay;
        TextView type;
        TextView progress;
        LinearLayout item;

        public MyHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.task_title);
            time = (TextView) view.findViewById(R.id.time);
            lastDay = (TextView) view.findViewById(R.id.last_day);
            type = (TextView) view.findViewById(R.id.type);
            progress = (TextView) view.findViewById(R.id.progress);
            item = (LinearLayout) view.findViewById(R.id.item);
        }

        public void displayData(final TaskEntity entity) {
            // Begin and end are joined by a dash as they are, with no formatting, for example
            // "2-9" for values 2 and 9.
            time.setText(entity.getBeginTime() + "-" + entity.getEndTime());
            if (status == 0) {
                // For ongoing tasks, an overDays in the range [0, 1) shows the "ending soon" text
                // instead of a count. For example, 0 takes this branch and 3 shows the count.
                if (entity.getOverDays() < 1 && entity.getOverDays() >= 0) {
                    lastDay.setText("即将结束");
                } else {
                    // Html.fromHtml gives only the number the font color, and the label before it
                    // keeps the default color.
                    lastDay.setText(Html.fromHtml("剩余天数：<font color='#2b3242'>" + entity.getOverDays() + "</font>"));
                }
            } else if (status == 1) {
                lastDay.setText("任务已完成");
            } else if (status == 2) {
                lastDay.setText("任务已逾期");
            }
            // Progress is shown as a whole value with a percent sign, so 40 becomes "40%".
            progress.setText(entity.getProgress() + "%");
            title.setText(entity.getName());
            // Types 1 to 4 each set a background and a label; any other value leaves the badge as
            // it was.
            if (entity.getType() == 1) {
                type.setBackgroundResource(R.drawable.task_task_all);
                type.setText("任务");
            } else if (entity.getType() == 2) {
                type.setBackgroundResource(R.drawable.task_exam_all);
                type.setText("考试");
            } else if (entity.getType() == 3) {
                type.setBackgroundResource(R.drawable.task_diaoyan_all);
                type.setText("调研");
            } else if (entity.getType() == 4) {
                type.setBackgroundResource(R.drawable.task_live_all);
                type.setText("直播");
            }
            // The listener is set on every bind, so it always acts on the entity bound to the row
            // at that time.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (entity.equals("NO")) {
                        Intent intent = new Intent(mContext, ActivitySignUpActivity.class);
                        intent.putExtra("planId", entity.getId());
                        mContext.startActivity(intent);
                    } else {
                        //可以报名则跳转详情页面
                        Intent intent = new Intent(mContext, TrainDetailsActivity.class);
                        // The detail screen receives the plan id, its name and the list's status,
                        // so it knows which tab opened it.
                        intent.putExtra("planId", entity.getId());
                        intent.putExtra("planName", entity.getName());
                        intent.putExtra("status", status);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
