/*
 * Shows a training plan's picture and its HTML description in the profile tab. Nothing is loaded
 * when the fragment starts. Content arrives only when TrainDetailsActivity calls setData with the
 * loaded plan. A missing description shows the None text in place of the WebView.
 */
package com.norvetor.train.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norvetor.app.R;
import com.norvetor.base.BaseFragment;
import com.norvetor.entity.EntityTrainPublic;
import com.norvetor.train.TrainDetailsActivity;
import com.norvetor.utils.Address;
import com.norvetor.utils.GlideUtil;
import com.tencent.smtt.sdk.WebView;

/**
 * 培训简介: the plan's picture and description, or the empty text.
 */
public class TrainProfileFragment extends BaseFragment implements TrainDetailsActivity.OnActivityDataChangeCallBack {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.img)
    ImageView img;
    /**
     * The text that stands in for the WebView when the plan has no description.
     */
    @BindView(R.id.none)
    TextView None;

    @Override
    protected int initContentView() {
        return R.layout.fragment_train_profile;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListener() {
    }

    @Override
    public void setData(EntityTrainPublic courseEntity, int type) {
        // A null entity leaves the views as they are, still empty.
        if (courseEntity == null) {
            return;
        }
        // The fields shown are read from the nested plan, not from the entity that was passed in.
        EntityTrainPublic plan = courseEntity.getPlan();
        // The logo is a relative path joined onto IMAGE_NET, which equals HOST.
        GlideUtil.loadImage(getActivity(), Address.IMAGE_NET + plan.getLogo(), img);
        // TextUtils.isEmpty is true for both null and "", so either case shows the None text.
        boolean empty = TextUtils.isEmpty(plan.getDescription());
        None.setVisibility(empty ? View.VISIBLE : View.GONE);
        webView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            // HOST as base URL makes relative image and link paths in the description resolve
            // against the backend.
            webView.loadDataWithBaseURL(Address.HOST, plan.getDescription(), "text/html", "utf-8", null);
        }
    }
}
