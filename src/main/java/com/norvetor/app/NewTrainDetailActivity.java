/*
 * Shows one training record fetched by id. initComponent sets the screen title and reads the "id"
 * extra. initData calls getInfo, which posts a signed request to Address.PLAN_RECORD_INFO and,
 * when the PublicEntity reports success, copies each field of its trainFilesRecord into one
 * TextView of the detail layout. The id field is the only state passed from initComponent to the
 * request. The back layout's click closes the screen.
 */
package com.norvetor.app;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.base.BaseActivity;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.ILog;
import com.norvetor.utils.SignUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class NewTrainDetailActivity extends BaseActivity {

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.xingming)
    TextView xingming;
    @BindView(R.id.shenfenzhenghao)
    TextView shenfenzhenghao;
    @BindView(R.id.danwei)
    TextView danwei;
    @BindView(R.id.starttime)
    TextView starttime;
    @BindView(R.id.endtime)
    TextView endtime;
    @BindView(R.id.peixunleixing)
    TextView peixunleixing;
    @BindView(R.id.peixunneirong)
    TextView peixunneirong;
    @BindView(R.id.peixunfangshi)
    TextView peixunfangshi;
    @BindView(R.id.peixunriqi)
    TextView peixunriqi;
    @BindView(R.id.kaohebumen)
    TextView kaohebumen;
    @BindView(R.id.shifoujige)
    TextView shifoujige;
    @BindView(R.id.fazhegnshijian)
    TextView fazhegnshijian;
    @BindView(R.id.fazhengmingcheng)
    TextView fazhengmingcheng;
    @BindView(R.id.fazhengbumen)
    TextView fazhengbumen;
    @BindView(R.id.fazhengbianhao)
    TextView fazhengbianhao;
    @BindView(R.id.youxiaoqixian)
    TextView youxiaoqixian;
    @BindView(R.id.youxaioqizhi)
    TextView youxaioqizhi;
    @BindView(R.id.beizhu)
    TextView beizhu;
    /**
     * Record id sent to the server. getIntExtra returns 0 when the Intent has no "id" extra, so
     * such a launch requests record "0".
     */
    private int id;

    @Override
    protected void addListener() {

    }

    @Override
    protected void initComponent() {
        titleText.setText("培训详情");
        id = getIntent().getIntExtra("id",0);
    }


    @Override
    protected void initData() {
        getInfo();
    }

    /**
     * Builds the request from an empty map handed to SignUtil.addSign. The id goes into the map
     * that addSign returns, and that same map is both logged and posted.
     */
    private void getInfo() {
        try {
            HashMap<String, String> params = new HashMap<>();
            Map<String, String> map = SignUtil.getInstance().addSign(params);
            map.put("id", String.valueOf(id));
            // Map.toString renders the parameters in braces, so the log reads like the address,
            // then "?{id=5, ...}".
            ILog.i(Address.PLAN_RECORD_INFO + "?" + map + "--------------- 我的培训记录详情");
            OkHttpUtils.post().params(map).url(Address.PLAN_RECORD_INFO).build().execute(new PublicEntityCallback() {
                @Override
                public void onResponse(PublicEntity response, int id) {
                    try {
                        if (response.isSuccess()) {
                            if (response.isSuccess()) {
                                // trainFilesRecord is reached through getEntity(). If either
                                // object is null, the NullPointerException is caught below and no
                                // view is filled.
                                EntityPublic trainFilesRecord = response.getEntity().getTrainFilesRecord();
                                // Each view gets exactly one getter's value. Showing a new item
                                // needs a view in the layout, a @BindView field, a line in the
                                // binding class and a line here. If a setText throws, the rows set
                                // before it keep their new text.
                                xingming.setText(trainFilesRecord.getUserRealName());
                                shenfenzhenghao.setText(String.valueOf(trainFilesRecord.getCardId()));
                                danwei.setText(String.valueOf(trainFilesRecord.getDeptName()));
                                starttime.setText(trainFilesRecord.getStartDate());
                                endtime.setText(trainFilesRecord.getEndDate());
                                peixunleixing.setText(trainFilesRecord.getTrainType());
                                peixunneirong.setText(trainFilesRecord.getTrainContent());
                                peixunfangshi.setText(trainFilesRecord.getTrainMode());
                                peixunriqi.setText(trainFilesRecord.getExamDate());
                                kaohebumen.setText(trainFilesRecord.getTrainDept());
                                shifoujige.setText(trainFilesRecord.getExamResult());
                                fazhegnshijian.setText(trainFilesRecord.getCardDate());
                                fazhengbumen.setText(trainFilesRecord.getCardDept());
                                fazhengbianhao.setText(trainFilesRecord.getCardNum());
                                fazhengmingcheng.setText(trainFilesRecord.getCardName());
                                youxiaoqixian.setText(trainFilesRecord.getValidTime());
                                youxaioqizhi.setText(trainFilesRecord.getInvalidDate());
                                beizhu.setText(trainFilesRecord.getRemark());
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                // Left empty, so a failed request shows no message and the views keep their layout
                // text.
                @Override
                public void onError(Call call, Exception e, int id) {
                }
            });
        } catch (Exception e) {
        }
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_new_train_detail;
    }


    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        finish();
    }
}
