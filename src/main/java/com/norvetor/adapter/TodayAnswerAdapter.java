/*
 * Shows the answer options of one question, each with its letter and its content, and highlights
 * the letters the current answer holds. The caller sets qstType and answer, then refreshes the
 * list. Taps are passed to the listener as the row position, so the caller can update the answer
 * and rebind.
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
import com.norvetor.utils.ClickUtil;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class TodayAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<EntityPublic> list;
    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    public OnClickListener listener;
    /**
     * 1 and 3 use single-answer matching, and 2 uses multiple-choice matching. With the default 0,
     * neither branch runs and the letter keeps its layout style.
     */
    private int qstType = 0;
    /**
     * For single-answer types this must equal one option's order, such as "B". For multiple choice
     * it holds several, such as "AC", which highlights both A and C.
     */
    private String answer = "";

    public TodayAnswerAdapter(Context context, List<EntityPublic> list) {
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

        public MyHolder(View itemView) {
            super(itemView);
            optionImage = (TextView) itemView.findViewById(R.id.optionImage);
            optionContent = (TextView) itemView.findViewById(R.id.optionContent);
            optionContentWeb = (WebView) itemView.findViewById(R.id.optionContent_web);
        }

        public void displayData(final EntityPublic ep, final int pos) {
            optionImage.setText(ep.getOptOrder());
            // Content holding "img" is rendered as HTML in the WebView, and plain content goes to
            // the TextView; only one of the two is visible at a time.
            if (ep.getOptContent().contains("img")) {
                optionContent.setVisibility(View.GONE);
                optionContentWeb.setVisibility(View.VISIBLE);
                String optContent = ep.getOptContent();
                // With a null base URL, the HTML is loaded as given.
                optionContentWeb.loadDataWithBaseURL(null, optContent, "text/html", "utf-8", null);
            } else {
                optionContent.setVisibility(View.VISIBLE);
                optionContentWeb.setVisibility(View.GONE);
                String optContent = ep.getOptContent();
                optionContent.setText(optContent);
            }
            if (qstType == 1 || qstType == 3) { //单个答案
                // An exact match is needed, so the answer "B" highlights only the option whose
                // order is "B".
                if (answer.equals(ep.getOptOrder())) {
                    optionImage.setBackgroundResource(R.drawable.exam_option_pre);
                    optionImage.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    optionImage.setBackgroundResource(R.drawable.exam_option_nor);
                    optionImage.setTextColor(context.getResources().getColor(R.color.color_66));
                }
            } else if (qstType == 2) { //多选
                // A substring match is used, so every option letter that appears anywhere in the
                // answer string is highlighted.
                if (answer.contains(ep.getOptOrder())) {
                    optionImage.setBackgroundResource(R.drawable.exam_option_pre);
                    optionImage.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    optionImage.setBackgroundResource(R.drawable.exam_option_nor);
                    optionImage.setTextColor(context.getResources().getColor(R.color.color_66));
                }
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ClickUtil.isFastClick() reports true, the tap is dropped and the
                    // listener is not called.
                    if (ClickUtil.isFastClick()) return;
                    // pos is the position captured at bind time.
                    listener.onClick(pos);
                }
            });
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
