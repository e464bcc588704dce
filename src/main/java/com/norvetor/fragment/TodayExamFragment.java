/*
 * Shows one daily question from the server and lets the user pick options and submit an answer.
 * initComponent links the option list to the adapter and starts getExam. getExam's response fills
 * the question type, text and options. It then shows either the unanswered layout, with a submit
 * button, or the answered layout, with the correct answer, the user's answer and the analysis.
 * Option clicks in addListener rebuild answer and amendAnswer. Submit sends amendAnswer through
 * TiJiao, which on success clears the options and calls getExam again. The fields list, examType,
 * answer and amendAnswer carry state between these steps.
 */
package com.norvetor.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvetor.adapter.TodayAnswerAdapter;
import com.norvetor.app.R;
import com.norvetor.base.BaseFragment;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.ILog;
import com.norvetor.utils.IToast;
import com.norvetor.utils.SignUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 每日一题
 */
public class TodayExamFragment extends BaseFragment {

    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.question_name)
    TextView questionName;
    @BindView(R.id.option_list_view)
    RecyclerView optionListView; // 选项列表
    @BindView(R.id.right_answer)
    TextView rightAnswer;//正确答案
    @BindView(R.id.you_answer)
    TextView youAnswer;//你的答案
    @BindView(R.id.answer_ll)
    LinearLayout answerLl;
    @BindView(R.id.line1)
    View line1;//解析标线
    @BindView(R.id.tv_jx)
    TextView tvJx;//解析“”
    @BindView(R.id.jiexi)
    TextView jiexi;//解析
    @BindView(R.id.tijiao)
    TextView tiJiao;


    /**
     * Built over the same list instance this fragment fills, so changes to list show after
     * notifyDataSetChanged.
     */
    private TodayAnswerAdapter optionsAdapter;



    /**
     * Option rows shown by the adapter; getExam only appends to it, so anything that reloads must
     * clear it first.
     */
    private List<EntityPublic> list = new ArrayList<>();


    /**
     * Entity from the last successful getExam; TiJiao reads the question id from it.
     */
    private EntityPublic entity = new EntityPublic();

    /**
     * Question type from the last response: 1 single choice, 2 multiple choice, 3 true/false,
     * matching the labels set in getExam; it decides how clicks change answer and whether
     * upDateAnswer adds commas.
     */
    private int examType;


    @Override
    protected int initContentView() {
        return R.layout.fragment_today_exam;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        optionsAdapter = new TodayAnswerAdapter(getActivity(), list);
        LinearLayoutManager optionLayoutManager = new LinearLayoutManager(getActivity());
        optionLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        optionListView.setLayoutManager(optionLayoutManager);
        optionListView.setAdapter(optionsAdapter);

        // Requested only after the adapter is attached, because the response handler notifies it.
        getExam();

    }


    /**
     * Posts only the signed base parameters; everything shown on screen comes from the response
     * handler below.
     */
    private void getExam() {
        try {
            HashMap<String, String> mapTemp = new HashMap<>();
            Map<String, String> map = SignUtil.getInstance().addSign(mapTemp);
            ILog.i(Address.EVERY_EXAM + "?" + map + "--------------- 每日一题");
            OkHttpUtils
                    .post()
                    .params(map)
                    .url(Address.EVERY_EXAM)
                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure only the loading indicator is cancelled; the views keep
                            // whatever they showed before.
                            cancelLoading();
                        }

                        @Override
                        public void onResponse(PublicEntity response, int id) {
                            try {
                                if (response.isSuccess()) {

                                    entity = response.getEntity();

                                    // A type outside 1 to 3 leaves the type label unchanged.
                                    if (response.getEntity().getExamDailyTopic().getQstType() == 1) {
                                        type.setText("单选题");
                                    } else if (response.getEntity().getExamDailyTopic().getQstType() == 2) {
                                        type.setText("多选题");
                                    } else if (response.getEntity().getExamDailyTopic().getQstType() == 3) {
                                        type.setText("判断题");
                                    }

                                    // Status 1 hides the answer area and analysis and shows
                                    // submit; any other value shows the answered layout and hides
                                    // submit.
                                    if (response.getEntity().getTodayStatus() == 1) {//1未做
                                        answerLl.setVisibility(View.GONE);
                                        line1.setVisibility(View.GONE);
                                        jiexi.setVisibility(View.GONE);
                                        tvJx.setVisibility(View.GONE);
                                        tiJiao.setVisibility(View.VISIBLE);
                                    } else {//已做
                                        answerLl.setVisibility(View.VISIBLE);
                                        line1.setVisibility(View.VISIBLE);
                                        jiexi.setVisibility(View.VISIBLE);
                                        tvJx.setVisibility(View.VISIBLE);
                                        // An empty analysis shows a "no analysis yet" placeholder
                                        // instead of a blank field.
                                        if (entity.getExamDailyTopic().getQstAnalyze().equals("")) {
                                            jiexi.setText("暂无解析");
                                        } else {
                                            jiexi.setText(entity.getExamDailyTopic().getQstAnalyze());
                                        }
                                        tiJiao.setVisibility(View.GONE);
                                        rightAnswer.setText("正确答案：" + entity.getExamDailyTopic().getIsAsr() + "  √");
                                        // Status 0 marks the user's answer right with a check and
                                        // blue background; any other value marks it wrong with a
                                        // cross and red frame.
                                        if (entity.getExamDailyTopic().getStatus() == 0) {
                                            youAnswer.setText("你的答案：" + entity.getExamDailyTopic().getUserAnswer() + "  √");
                                            youAnswer.setBackgroundResource(R.drawable.blue_all);
                                        } else {
                                            youAnswer.setText("你的答案：" + entity.getExamDailyTopic().getUserAnswer() + "  ×");
                                            youAnswer.setBackgroundResource(R.drawable.red_kuang);
                                        }
                                    }
                                    questionName.setText(response.getEntity().getExamDailyTopic().getQstContent());

                                    examType = entity.getExamDailyTopic().getQstType();

                                    // Options are appended, not replaced, which is why TiJiao
                                    // clears list before calling getExam again.
                                    list.addAll(entity.getExamDailyTopic().getOptionList());
                                    optionsAdapter.setQstType(examType);
                                    optionsAdapter.notifyDataSetChanged();


                                } else {
                                    // An unsuccessful response shows the server's message and
                                    // changes no view.
                                    IToast.makeText(getActivity(), response.getMessage());
                                }
                            } catch (Exception e) {

                            }
                        }

                    });
        } catch (Exception e) {
        }

    }

    /**
     * Labels of the selected options in tap order, for example "CA" after tapping C then A in a
     * multiple-choice question; empty means nothing is selected.
     */
    private String answer = "";
    /**
     * Form sent to the server; upDateAnswer rebuilds it after every click, so it always matches
     * answer when submit is allowed.
     */
    private String amendAnswer;//修正后答案

    /**
     * Posts the question id and amendAnswer with user-signed parameters; on success the reload
     * returns the answered state and switches the layout.
     */
    private void TiJiao() {
        try {
            HashMap<String, String> mapTemp = new HashMap<>();
            Map<String, String> map = SignUtil.getInstance().addSignUserId(mapTemp);
            map.put("qstId", String.valueOf(entity.getExamDailyTopic().getId()));
            map.put("userAnswer", amendAnswer);
            ILog.i(Address.EVERY_EXAM_EIJIAO + "?" + map + "--------------- 提交答案");
            OkHttpUtils
                    .post()
                    .params(map)
                    .url(Address.EVERY_EXAM_EIJIAO)
                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            cancelLoading();
                        }

                        @Override
                        public void onResponse(PublicEntity response, int id) {
                            try {
                                if (response.isSuccess()) {

                                    // Clearing first keeps getExam's addAll from showing each
                                    // option twice.
                                    list.clear();
                                    getExam();

                                } else {
                                    IToast.makeText(getActivity(), response.getMessage());
                                }
                            } catch (Exception e) {

                            }
                        }

                    });
        } catch (Exception e) {
        }

    }

    /**
     * Uses optionsAdapter, so initComponent must have run before this method.
     */
    @Override
    protected void addListener() {

        tiJiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no selection does nothing.
                if (TextUtils.isEmpty(answer)) {
                    return;
                }
                TiJiao();

            }
        });

        optionsAdapter.setListener(new TodayAnswerAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {

                String opt = list.get(position).getOptOrder();
                // For single choice and true/false, tapping the selected option clears it and
                // tapping another replaces it, so answer holds at most one label.
                if (examType == 1 || examType == 3) {//单选和判断
                    if (answer.equals(opt)) {
                        answer = "";
                    } else {
                        answer = opt;
                    }
                } else if (examType == 2) {//多选
                    // For multiple choice a tap toggles the label. "AC" with C tapped becomes "A";
                    // "AC" with B tapped becomes "ACB", so labels are not sorted.
                    if (answer.contains(opt)) {
                        answer = del(answer, opt);
                    } else {
                        answer = answer + opt;
                    }
                }
                // The adapter gets the new selection so it can redraw the highlighted options.
                optionsAdapter.setAnswer(answer);
                optionsAdapter.notifyDataSetChanged();

                upDateAnswer();
            }
        });
    }

    /**
     * Returns s without every character that appears anywhere in t; for example del("ACD", "C")
     * gives "AD".
     */
    public String del(String s, String t) {
        String out = "";
        for (int i = 0; i < s.length(); i++) {
            if (!t.contains("" + s.charAt(i))) {
                out += (s.charAt(i));
            }
        }
        return out;
    }

    /**
     * Multiple-choice answers are sent comma-separated; single choice and true/false are sent
     * unchanged.
     */
    public void upDateAnswer() {
        if (examType == 2) {
            amendAnswer = add(answer, ",");
        } else {
            amendAnswer = answer;
        }
    }


    /**
     * Puts t before each character of s and then drops the first character. For example "ACD" with
     * "," becomes ",A,C,D" in the loop and "A,C,D" after substring(1). That only removes the whole
     * leading separator when t is one character long. Null or empty input returns "", and a single
     * character is returned as is.
     */
    public String add(String s, String t) {
        if (TextUtils.isEmpty(s)) {
            s = "";
        }
        if (s.length() <= 1) {
            return s;
        }
        String out = "";
        for (int i = 0; i < s.length(); i++) {
            out = out + t + s.charAt(i);
        }
        out = out.substring(1);
        return out;
    }
}
