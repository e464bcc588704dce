/*
 * Shows one answered question taken from the "entity" argument: its type label, text, analysis,
 * correct answer and the user's answer marked right or wrong, with its options in a vertical list.
 * initComponent builds the option adapter over an empty list and initData fills that list, so
 * initComponent must run first.
 */
package com.norvetor.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvetor.adapter.HistoryItemAdapter;
import com.norvetor.app.R;
import com.norvetor.base.BaseFragment;
import com.norvetor.entity.EntityPublic;

import java.util.ArrayList;
import java.util.List;

public class HistoryItemFragment extends BaseFragment {
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.question_name)
    TextView questionName;
    @BindView(R.id.option_list_view)
    RecyclerView optionListView;
    @BindView(R.id.you_answer)
    TextView youAnswer;
    @BindView(R.id.right_answer)
    TextView rightAnswer;
    @BindView(R.id.jiexi)
    TextView jiexi;
    @BindView(R.id.answer_ll)
    LinearLayout answerLl;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_jx)
    TextView tvJx;

    /**
     * Backing list of the option adapter; filled once in initData.
     */
    private List<EntityPublic> list = new ArrayList<>();
    private EntityPublic entity;
    private HistoryItemAdapter optionsAdapter;

    @Override
    protected void initComponent() {
        optionsAdapter = new HistoryItemAdapter(getActivity(), list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        optionListView.setLayoutManager(linearLayoutManager);
        optionListView.setAdapter(optionsAdapter);
    }

    @Override
    protected void initData() {
        // Reads the question from the fragment's arguments. With no "entity" present, the views
        // keep their layout defaults.
        entity = (EntityPublic) getArguments().getSerializable("entity");
        if (entity == null) {
            return;
        }
        // Type 1 is labelled single choice, 2 multiple choice and 3 true/false; any other value
        // leaves the label unchanged.
        if (entity.getQstType() == 1) {
            type.setText("单选题");
        } else if (entity.getQstType() == 2) {
            type.setText("多选题");
        } else if (entity.getQstType() == 3) {
            type.setText("判断题");
        }
        questionName.setText(entity.getQstContent());
        // An empty analysis shows a "no analysis yet" placeholder instead.
        if (entity.getQstAnalyze().equals("")) {
            jiexi.setText("暂无解析");
        } else {
            jiexi.setText(entity.getQstAnalyze());
        }
        rightAnswer.setText("正确答案：" + entity.getIsAsr() + "  √");

        // Status 0 shows the user's answer as correct on a blue background; any other status shows
        // it as wrong in a red frame.
        if(entity.getStatus() == 0){
            youAnswer.setText("你的答案：" + entity.getUserAnswer() + "  √");
            youAnswer.setBackgroundResource(R.drawable.blue_all);
        }else {
            youAnswer.setText("你的答案：" + entity.getUserAnswer() + "  ×");
            youAnswer.setBackgroundResource(R.drawable.red_kuang);
        }
        // Options are appended after the text views are set, and the adapter is notified so the
        // list redraws.
        list.addAll(entity.getOptionList());
        optionsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void addListener() {


    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_history_item;
    }

}
