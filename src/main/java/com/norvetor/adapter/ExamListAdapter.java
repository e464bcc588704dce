/*
 * Builds the rows of an adapter-view list of exams through the BaseAdapter base class, reusing row
 * views through a ViewHolder kept in the view's tag. Each row shows either a start icon or the
 * user's score with a retake button, depending on the record status. A retake tap reports the row
 * position to OnAgainClickListener. The whole bind runs inside a try block with an empty catch: an
 * exception stops binding at that point, and the view is still returned as far as it was bound.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.base.BaseAdapter;
import com.norvetor.entity.EntityExam;

import java.text.MessageFormat;
import java.util.List;

public class ExamListAdapter extends BaseAdapter<EntityExam> {


    /**
     * Set this before any retake tap, because the click handler calls it directly.
     */
    private OnAgainClickListener listener;

    public void setListener(OnAgainClickListener listener) {
        this.listener = listener;
    }

    public ExamListAdapter(Context context, List<EntityExam> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder holder;
            // On a row view's first use, it is inflated, its children are looked up once and the
            // holder is stored in the tag, so later reuse skips findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_exam_list, null);
                holder.exam_name = (TextView) convertView.findViewById(R.id.exam_name);
                holder.kaoAgain = (TextView) convertView.findViewById(R.id.kao_again);
                holder.exam_duration = (TextView) convertView.findViewById(R.id.exam_duration);
                holder.exam_time = (TextView) convertView.findViewById(R.id.exam_time);
                holder.exam_go = (ImageView) convertView.findViewById(R.id.exam_go);
                holder.codeLinear = (LinearLayout) convertView.findViewById(R.id.linear);
                holder.code = (TextView) convertView.findViewById(R.id.code);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            EntityExam entity = getList().get(position);


            // Status 0 shows only the start icon. Any other value, such as 1, hides the icon and
            // shows the score block and the retake text.
            if (entity.getRecordStatus() == 0) {

                //显示考试按钮
                holder.exam_go.setVisibility(View.VISIBLE);
                holder.codeLinear.setVisibility(View.GONE);
                holder.kaoAgain.setVisibility(View.GONE);
                holder.exam_go.setVisibility(View.VISIBLE);
            } else {
                //显示分数
                holder.exam_go.setVisibility(View.GONE);
                holder.codeLinear.setVisibility(View.VISIBLE);
                holder.kaoAgain.setVisibility(View.VISIBLE);
                holder.exam_go.setVisibility(View.GONE);
            }
            holder.exam_name.setText(entity.getName());
            // The score is set on every row, even when it is hidden, so a recycled view shows the
            // current entity's score once it becomes visible.
            holder.code.setText(String.valueOf(entity.getUserScore()));
            // MessageFormat puts the reply time into {0}; a reply time of 45 gives "时长: 45 分钟".
            holder.exam_duration.setText(MessageFormat.format("时长: {0} 分钟", entity.getReplyTime()));
            holder.exam_time.setText(MessageFormat.format("截止时间: {0}", entity.getPlanEndTime()));

            // The listener is attached again on every bind, so the position it captures matches
            // the row shown now.
            holder.kaoAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(position);
                }
            });


        } catch (Exception e) {
        }
        return convertView;
    }

    /**
     * Holds the child views of one inflated row and is stored as that row's tag.
     */
    class ViewHolder {
        TextView exam_name;
        TextView code;
        TextView exam_duration;
        TextView exam_time;
        ImageView exam_go;
        LinearLayout codeLinear;
        TextView kaoAgain;
    }

    public interface OnAgainClickListener {
        void onClick(int pos);
    }

}
