/*
 * Fetches a profile record from Address.USER_INFO once, when initData runs, and writes its fields
 * into the bound TextViews through the getters of getUserExpand's result. The request carries only
 * what addSign puts into an empty map. Nothing refreshes the screen or registers listeners, so the
 * texts stay as the first successful reply set them, and a failed request leaves the layout's own
 * text in place.
 */
package com.norvetor.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.norvetor.app.R;
import com.norvetor.base.BaseFragment;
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

public class MineInfoFragment extends BaseFragment {
    @BindView(R.id.bumen)
    TextView bumen;
    @BindView(R.id.xingming)
    TextView xingming;
    @BindView(R.id.shenfenzhenghao)
    TextView shenfenzhenghao;
    @BindView(R.id.danganbianhao)
    TextView danganbianhao;
    @BindView(R.id.zhengzhimianmao)
    TextView zhengzhimianmao;
    @BindView(R.id.xingbie)
    TextView xingbie;
    @BindView(R.id.minzu)
    TextView minzu;
    @BindView(R.id.jiguan)
    TextView jiguan;
    @BindView(R.id.xianzhuzhi)
    TextView xianzhuzhi;
    @BindView(R.id.xueli)
    TextView xueli;
    @BindView(R.id.biyeyuanxiao)
    TextView biyeyuanxiao;
    @BindView(R.id.zhuanye)
    TextView zhuanye;
    @BindView(R.id.biyeriqi)
    TextView biyeriqi;
    @BindView(R.id.houxuxueli)
    TextView houxuxueli;
    @BindView(R.id.houxuyuanxiao)
    TextView houxuyuanxiao;
    @BindView(R.id.houxuriqi)
    TextView houxuriqi;
    @BindView(R.id.gongzhong)
    TextView gongzhong;
    @BindView(R.id.zhiwu)
    TextView zhiwu;
    @BindView(R.id.zhicheng)
    TextView zhicheng;
    @BindView(R.id.jinengdengji)
    TextView jinengdengji;
    @BindView(R.id.gongzuonianxian)
    TextView gongzuonianxian;
    @BindView(R.id.gongzuoshijian)
    TextView gongzuoshijian;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.shoujihao)
    TextView shoujihao;

    @Override
    protected int initContentView() {
        return R.layout.fragment_mine_info;
    }

    /**
     * Nothing to prepare: every view is filled only from the network reply.
     */
    @Override
    protected void initComponent() {

    }

    @Override
    protected void initData() {
        // The single request for this fragment; there is no paging or retry.
        getInfo();
    }

    /**
     * Signs an empty map and posts it; no other parameters are added.
     */
    private void getInfo() {
        try {
            Map<String, String> map = new HashMap<>();
            map = SignUtil.getInstance().addSign(map);
            // Logs the address and the signed parameters before the request is sent.
            ILog.i(Address.USER_INFO + "?" + map + "--------------- 我的档案");
            OkHttpUtils
                    .post()
                    .params(map)
                    .url(Address.USER_INFO)
                    .build()
                    .execute(new PublicEntityCallback() {
                        // A failed request shows nothing and leaves every view as the layout
                        // defined it.
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(PublicEntity entity, int id) {
                            // Any exception while copying, for example from a missing userExpand,
                            // stops the copying at that point and is dropped by the catch below,
                            // leaving later views unchanged.
                            try {
                                if (entity.isSuccess()) {
                                    if (entity.isSuccess()) {
                                        // Every view below is filled from this one object, in the
                                        // order written.
                                        EntityPublic info = entity.getEntity().getUserExpand();
                                        bumen.setText(info.getGroupName());
                                        xingming.setText(info.getRealname());
                                        // String.valueOf is used so a non-text value can be shown;
                                        // a null object would appear as the text null.
                                        shenfenzhenghao.setText(String.valueOf(info.getNickname()));
                                        danganbianhao.setText(String.valueOf(info.getFileNumber()));
                                        zhengzhimianmao.setText(info.getPoliticalLandscape());
                                        // Example: gender 0 shows 男; 1, 2 or any other value shows
                                        // 女.
                                        if (info.getGender() == 0) {
                                            xingbie.setText("男");
                                        } else {
                                            xingbie.setText("女");
                                        }
                                        minzu.setText(info.getNational());
                                        jiguan.setText(info.getNativePlace());
                                        xianzhuzhi.setText(info.getAddress());
                                        xueli.setText(info.getEducationBackground());
                                        biyeyuanxiao.setText(info.getGraduateSchool());
                                        zhuanye.setText(info.getProfessional());
                                        biyeriqi.setText(info.getGraduationDate());
                                        houxuxueli.setText(info.getFollowUpEducationBackground());
                                        houxuyuanxiao.setText(info.getFollowUpGraduateSchool());
                                        houxuriqi.setText(info.getFollowUpGraduationDate());
                                        gongzhong.setText(info.getTypeWork());
                                        zhiwu.setText(info.getPosition());
                                        zhicheng.setText(info.getTitle());
                                        jinengdengji.setText(info.getSkillLevel());
                                        gongzuonianxian.setText(info.getWorkYear());
                                        shoujihao.setText(info.getMobile());
                                        // beizhu takes the work experience text.
                                        beizhu.setText(info.getWorkExperience());
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * No listeners are needed, since nothing here reacts to user input.
     */
    @Override
    protected void addListener() {

    }
}
