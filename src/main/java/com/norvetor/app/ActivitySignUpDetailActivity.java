/*
 * Shows the detail page of one sign-up plan and lets the user sign up or open its training
 * details. The plan id comes from the launching intent, or from the stored "xx_id" value when the
 * intent has none. getSignUpData posts that id with a signed parameter map and, on success, fills
 * the image, head count, time, place, training fields, title and an HTML description WebView from
 * the plan in the response. The sign-up button uses planId and planName, which the load sets, to
 * open either the training details or the sign-up form. Returning from the form with result code 2
 * reloads the page. The WebView is resumed, paused and destroyed along with the activity.
 */
package com.norvetor.app;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvetor.base.BaseActivity;
import com.norvetor.base.DemoApplication;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.entity.SignUpCallBack;
import com.norvetor.entity.SignUpEntity;
import com.norvetor.train.TrainDetailsActivity;
import com.norvetor.utils.Address;
import com.norvetor.utils.ClickUtil;
import com.norvetor.utils.ILog;
import com.norvetor.utils.IToast;
import com.norvetor.utils.SignUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.Call;

public class ActivitySignUpDetailActivity extends BaseActivity {


    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.liulan)
    TextView liulan;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.content)
    WebView content;
    @BindView(R.id.sign_up)
    TextView signUp;
    @BindView(R.id.peixun_type)
    TextView peixunType;
    @BindView(R.id.peixun_duixiang)
    TextView peixunDuixiang;
    @BindView(R.id.peixun_fangshi)
    TextView peixunFangshi;
    private int status;
    /**
     * Zero means the intent had no "planId" extra; initComponent then replaces it with the stored
     * "xx_id" value, and the result is sent with every request and passed to both screens the
     * button opens.
     */
    private int planId;
    /**
     * Set only by a successful detail load; until then it is null, and that null is what the
     * training details screen would receive.
     */
    private String planName;
    private boolean isAdmin;

    @Override
    protected int initContentView() {
        return R.layout.activity_sign_up_detail_activity;
    }

    @Override
    protected void initComponent() {
        content.getSettings().setSupportZoom(false);
        content.getSettings().setBuiltInZoomControls(false);
        content.getSettings().setDisplayZoomControls(true);
        content.getSettings().setBlockNetworkImage(false);
        content.getSettings().setLoadsImagesAutomatically(true);
        content.getSettings().setDefaultTextEncodingName("utf-8");
        // Returning true after loading the URL into the same view keeps links clicked in the
        // description inside this WebView instead of handing them to another app.
        content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }
        });

        // getIntExtra returns the default 0 when the extra is missing, which is what triggers the
        // fallback below.
        planId = getIntent().getIntExtra("planId", 0);
        if (planId == 0) {
            planId = DemoApplication.getInstance().iSharedPreferences.getInt("xx_id");
        }
        status = getIntent().getIntExtra("status", 0);
    }

    @Override
    protected void initData() {
        // The admin flag is read before the detail request goes out, each time initData runs.
        isAdmin = DemoApplication.getInstance().iSharedPreferences.getBoolean("isadmin");
        getSignUpData();
    }

    /**
     * 获取报名详情
     */
    private void getSignUpData() {
        try {
            // The loading indicator shown here is hidden in both onError and onResponse, so it
            // cannot stay up after the request ends.
            showLoading(this);
            HashMap<String, String> map = new HashMap<>();
            Map sign = SignUtil.getInstance().addSign(map);
            // planId is added to the map that addSign returned, so the request carries both what
            // addSign put in and the plan id.
            sign.put("planId", String.valueOf(planId));
            ILog.i(Address.SIGN_UP_DETAIL + "?" + sign + "---------------报名信息");
            OkHttpUtils.post()
                    .params(sign)
                    .url(Address.SIGN_UP_DETAIL)
                    .build().execute(new PublicEntityCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a network error only the indicator is hidden; the views keep whatever
                    // they showed before and no message appears.
                    cancelLoading();
                }

                @Override
                public void onResponse(PublicEntity response, int id) {

                    cancelLoading();
                    try {
                        // When the server reports failure, nothing is updated and planName stays
                        // as it was.
                        if (response.isSuccess()) {
                            //Glide加载图片圆角处理
                            Glide.with(ActivitySignUpDetailActivity.this).load(Address.IMAGE_NET + response.getEntity().getPlanDto().getPlanUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)  //禁用磁盘缓存
                                    .placeholder(R.drawable.sign_defined_image).error(R.drawable.sign_defined_image)
                                    .fallback(R.drawable.sign_defined_image)
                                    .bitmapTransform(new RoundedCornersTransformation(ActivitySignUpDetailActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                                    .crossFade()
                                    .into(img);
                            // registrationForm picks the count text: 0 means a total limit, 1 a
                            // per-department limit and 2 no limit; any other value leaves the
                            // count view unchanged. For example, form 0 with limit 50 and 12 users
                            // gives "限制总人数50人（已报名12人)".
                            if (response.getEntity().getPlanDto().getRegistrationForm() == 0) {
                                count.setText("限制总人数" + response.getEntity().getPlanDto().getLimitApplyPeople() + "人（已报名" + response.getEntity().getPlanDto().getUserCount() + "人)");
                            } else if (response.getEntity().getPlanDto().getRegistrationForm() == 1) {
                                count.setText("限制部门人数" + response.getEntity().getPlanDto().getLimitApplyPeople() + "人（已报名" + response.getEntity().getPlanDto().getUserCount() + "人)");

                            } else if (response.getEntity().getPlanDto().getRegistrationForm() == 2) {
                                count.setText("不限制总人数");
                            }
                            // Begin and end times are shown as they come from the server, joined
                            // by " - ".
                            time.setText(response.getEntity().getPlanDto().getBeginTime() + " - " + response.getEntity().getPlanDto().getEndTime());
                            // A null or empty training site shows the placeholder text instead of
                            // a blank field.
                            if (response.getEntity().getPlanDto().getTrainingSite() != null && !response.getEntity().getPlanDto().getTrainingSite().equals("")) {
                                address.setText(response.getEntity().getPlanDto().getTrainingSite());
                            } else {
                                address.setText("暂无活动地址");
                            }
                            peixunType.setText(response.getEntity().getPlanDto().getTrainingClasses());
                            peixunDuixiang.setText(response.getEntity().getPlanDto().getTrainingObject());
                            peixunFangshi.setText(response.getEntity().getPlanDto().getTrainingMethods());
                            title.setText(response.getEntity().getPlanDto().getName());
                            // Cached here because the click handler needs the name after this
                            // callback has returned.
                            planName = response.getEntity().getPlanDto().getName();
                            // The description is HTML; with a null base URL, relative links and
                            // image paths in it have no base to resolve against.
                            content.loadDataWithBaseURL(null, response.getEntity().getPlanDto().getDescription(), "text/html", "utf-8", null);
                        }

                        cancelLoading();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }


    @Override
    protected void addListener() {

    }

    @Override
    public void onDestroy() {
        if (content != null) {
            // The WebView is destroyed before super.onDestroy so it releases its resources while
            // the activity is still being torn down.
            content.destroy();
        }
        super.onDestroy();

    }
    /**
     * 取消报名
     */
    private void CancelSignUp() {
        // Posts the plan id to the cancel endpoint; success shows the server message and closes
        // the page, and failure shows the message and stays.
        try {
            HashMap<String, String> map = new HashMap<>();
            Map sign = SignUtil.getInstance().addSign(map);
            sign.put("planId", String.valueOf(planId));
            ILog.i(Address.CANCELSIGNUP + "?" + sign + "--------------- 取消报名");
            OkHttpUtils.post()
                    .params(sign)
                    .url(Address.CANCELSIGNUP)
                    .build()
                    .execute(new SignUpCallBack() {
                        @Override
                        public void onResponse(SignUpEntity response, int id) {
                            try {
                                cancelLoading();
                                if (response.isSuccess()) {
                                    //返回列表
                                    IToast.makeText(ActivitySignUpDetailActivity.this, response.getMessage());
                                    finish();
                                } else {
                                    IToast.makeText(ActivitySignUpDetailActivity.this, response.getMessage());
                                }
                            } catch (Exception e) {

                            }


                        }


                        @Override
                        public void onError(Call call, Exception e, int id) {


                        }
                    });
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.back, R.id.sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sign_up:
                // A tap that ClickUtil reports as too fast after the previous one is dropped, so
                // one press cannot open two screens.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The choice rests only on the button's current text: the exact string "报名成功"
                // opens training details, and any other text opens the sign-up form.
                if (signUp.getText().toString().equals("报名成功")) {
                    Intent intent = new Intent(this, TrainDetailsActivity.class);
                    intent.putExtra("planId", planId);
                    intent.putExtra("planName", planName);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, ActivitySignUpActivity.class);
                    intent.putExtra("planId", planId);
                    // Request code 1 is the one onActivityResult checks before reloading.
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    /**
     * startActivityForResult 回调
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 ending with result code 2 reloads the details; a cancelled form or any
        // other code leaves the page as it is.
        if ((requestCode == 1) && (resultCode == 2)) {
            getSignUpData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        content.onResume();
        // JavaScript is switched on in onResume, so it is on whenever the page is in the
        // foreground.
        content.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        content.onPause();
        content.getSettings().setLightTouchEnabled(false);

    }
}
