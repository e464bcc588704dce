/*
 * Shows an answer sheet of numbered cells, one per question. A cell is colored green for status 0
 * and red for status 1. Tapping a cell reports its position to OnClickListener, and
 * ClickUtil.isFastClick drops taps that come too quickly one after another.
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
import com.norvetor.utils.ClickUtil;

import java.util.List;

public class HistoryExamCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private int qstType = 0;
    private String answer = "";
    private Context context;
    private List<EntityPublic> list;
    /**
     * This field is reachable both directly and through setListener. It must be set before the
     * first tap, because onClick calls it without a null check.
     */
    public OnClickListener listener;


    public HistoryExamCardAdapter(Context context, List<EntityPublic> list) {
        this.context = context;
        this.list = list;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQstType(int qstType) {
        this.qstType = qstType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_history_card, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).displayData(list.get(position), position);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView text;

        public MyHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.text);

        }


        public void displayData(EntityPublic ep, int pos) {
            // Cells are numbered from 1, so position 0 shows "1".
            text.setText(String.valueOf(pos + 1));
            // Only statuses 0 and 1 set a color. Other values keep the text color and background
            // the recycled cell already had.
            if (ep.getStatus() == 0) {
                text.setTextColor(Color.parseColor("#30B88E"));
                text.setBackgroundResource(R.drawable.exam_true);
            } else if (ep.getStatus() == 1) {
                text.setTextColor(Color.parseColor("#F56D6D"));
                text.setBackgroundResource(R.drawable.exam_error);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that isFastClick reports as too soon after the last one is ignored.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // pos is captured at bind time. Binding again after recycling replaces this
                    // listener, so the reported position stays current.
                    listener.onClick(pos);
                }
            });
        }
    }


    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(int pos);
    }


}
