/*
 * Shows a review of answered exam questions, one row per question. Each row has a type label, the
 * question, its analysis, the correct answer and the user's answer marked right or wrong. Each row
 * also holds a nested vertical list of the question's options, backed by a HistoryItemAdapter over
 * a list that the row holder owns. On bind, that list is refilled from the question's options and
 * the nested adapter is notified, so the nested adapter is made once per holder and not once per
 * bind.
 */
package com.norvetor.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvetor.app.R;
import com.norvetor.entity.EntityPublic;

import java.util.ArrayList;
import java.util.List;

public class HistoryExamAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private int qstType = 0;
    private String answer = "";
    private Context context;
    private List<EntityPublic> list;



    public HistoryExamAnswerAdapter(Context context, List<EntityPublic> list) {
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
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_history_exam, parent, false));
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
        TextView type;
        TextView questionName;
        TextView rightAnswer;
        TextView youAnswer;
        TextView tvJx;
        TextView jiexi;
        RecyclerView optionListView;
        LinearLayout answerLl;
        View line1;
        // Each row has its own options adapter and list, so every row shows its own question.
        HistoryItemAdapter optionsAdapter;
        /**
         * This list is handed by reference to optionsAdapter in the constructor. It must be
         * cleared and refilled in place, never replaced, so the nested adapter sees the new
         * options.
         */
        List<EntityPublic> adapterList = new ArrayList<>();


        public MyHolder(View view) {
            super(view);
            type = (TextView) view.findViewById(R.id.type);
            questionName = (TextView) view.findViewById(R.id.question_name);
            rightAnswer = (TextView) view.findViewById(R.id.right_answer);
            youAnswer = (TextView) view.findViewById(R.id.you_answer);
            tvJx = (TextView) view.findViewById(R.id.tv_jx);
            jiexi = (TextView) view.findViewById(R.id.jiexi);
            optionListView = (RecyclerView) view.findViewById(R.id.option_list_view);
            answerLl = (LinearLayout) view.findViewById(R.id.answer_ll);
            line1 = view.findViewById(R.id.line1);
            // The nested adapter, layout manager and adapter hookup happen once, when the holder
            // is created.
            optionsAdapter = new HistoryItemAdapter(context, adapterList);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            optionListView.setLayoutManager(manager);
            optionListView.setAdapter(optionsAdapter);
        }


        public void displayData(EntityPublic ep, int position) {
            // Types 1, 2 and 3 map to the single-choice, multiple-choice and true/false labels.
            // Any other value leaves the label the recycled view already had.
            if (ep.getQstType() == 1) {
                type.setText("单选题");
            } else if (ep.getQstType() == 2) {
                type.setText("多选题");
            } else if (ep.getQstType() == 3) {
                type.setText("判断题");

            }
            questionName.setText(ep.getQstContent());

            // An empty analysis string shows the "暂无解析" fallback instead of a blank line.
            if (ep.getQstAnalyze().equals("")) {
                jiexi.setText("暂无解析");

            } else {
                jiexi.setText(ep.getQstAnalyze());
            }
            rightAnswer.setText("正确答案：" + ep.getIsAsr() + "  √");
            // Status 0 counts as correct and gets a check mark and a blue frame. Any other status
            // gets a cross and a red frame.
            if (ep.getStatus() == 0) {
                youAnswer.setText("你的答案：" + ep.getUserAnswer() + "  √");
                youAnswer.setBackgroundResource(R.drawable.blue_all);

            } else {
                youAnswer.setText("你的答案：" + ep.getUserAnswer() + "  ×");
                youAnswer.setBackgroundResource(R.drawable.red_kuang);
            }

            // Clearing and calling addAll in place keeps the same list object the nested adapter
            // holds; notifyDataSetChanged then redraws the option rows.
            adapterList.clear();
            adapterList.addAll(ep.getOptionList());
            optionsAdapter.notifyDataSetChanged();

        }

    }
}
