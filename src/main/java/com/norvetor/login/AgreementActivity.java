/*
 * Shows the registration agreement from a page bundled in the app's assets, in a WebView under a
 * fixed title; the back bar closes the screen.
 */
package com.norvetor.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.app.R;
import com.norvetor.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;

/**
 * 注册协议
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int initContentView() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initComponent() {
        // The title is fixed here; the text itself comes from the asset page.
        titleText.setText("注册协议");
    }

    @Override
    protected void initData() {
        // The page is read from the APK's assets, so showing the agreement needs no network.
        webView.loadUrl("file:///android_asset/agreement.html");
    }

    @Override
    protected void addListener() {
    }

    /**
     * Only the back bar is bound, and it simply ends the activity.
     */
    @OnClick(R.id.back_layout)
    public void onClick(View view) {
        finish();
    }
}
