/*
 * Lists a question's options, showing each option's order label and text. It highlights the labels
 * that match the answer string this adapter holds. What counts as a match depends on qstType, so
 * setQstType and setAnswer decide the highlighting, and they take effect on the next bind. The
 * WebView in each row is hidden on every bind, and the option text is always shown as plain text.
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
import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class HistoryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The default of 0 matches none of the highlight branches. Until it is set, binding changes no
     * label background or color.
     */
    private int qstType = 0;
    private String answer = "";
    private Context context;
    private List<EntityPublic> list;



    public HistoryItemAdapter(Context context, List<EntityPublic> list) {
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
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_select_options, parent, false));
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
        private TextView optionImage;
        private TextView optionContent;
        private WebView optionContentWeb;

        public MyHolder(View view) {
            super(view);
            optionImage = (TextView) view.findViewById(R.id.optionImage);
            optionContent = (TextView) view.findViewById(R.id.optionContent);
            optionContentWeb = (WebView) view.findViewById(R.id.optionContent_web);
        }


        public void displayData(EntityPublic ep, int position) {

            optionImage.setText(ep.getOptOrder());
            // Both visibilities are reset on every bind, so a recycled row shows the text view and
            // not the web view.
            optionContent.setVisibility(View.VISIBLE);
            optionContentWeb.setVisibility(View.GONE);
            String optContent = (ep.getOptContent());
            optionContent.setText(optContent);

            // 单选题(1)与判断题(3)按整体答案匹配，多选题(2)按包含匹配
            if (qstType == 1 || qstType == 3) {
                // Single-choice and true/false need an exact match: an answer of "B" highlights
                // only the option whose order label is "B", with the pressed background and white
                // text. All other options get the normal background and color_66.
                if (answer.equals(ep.getOptOrder())) {
                    optionImage.setBackgroundResource(R.drawable.exam_option_pre);
                    optionImage.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    optionImage.setBackgroundResource(R.drawable.exam_option_nor);
                    optionImage.setTextColor(context.getResources().getColor(R.color.color_66));
                }
            } else if (qstType == 2) {
                // For multiple choice, an answer of "AC" highlights the options labelled "A" and
                // "C", because each label is a substring of the answer.
                if (answer.contains(ep.getOptOrder())) {
                    optionImage.setBackgroundResource(R.drawable.exam_option_pre);
                    optionImage.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    optionImage.setBackgroundResource(R.drawable.exam_option_nor);
                    optionImage.setTextColor(context.getResources().getColor(R.color.color_66));
                }
            }
        }
    }
}
