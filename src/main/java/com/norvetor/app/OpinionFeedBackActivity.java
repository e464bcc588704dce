/*
 * Collects feedback text and a contact (mobile, email or QQ number) and posts them to
 * Address.FEEDBACK. onClick re-reads the stored token and sends a user without one to
 * LoginActivity. Otherwise it validates both inputs and picks a contact kind, which
 * getHelpFeedback turns into the matching request key. A successful response closes the screen
 * with a toast, and a failed one shows the server's message.
 */
package com.norvetor.app;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.base.BaseActivity;
import com.norvetor.base.DemoApplication;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.login.LoginActivity;
import com.norvetor.utils.Address;
import com.norvetor.utils.IToast;
import com.norvetor.utils.SignUtil;
import com.norvetor.utils.ValidateUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class OpinionFeedBackActivity extends BaseActivity {

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.feedback_content)
    EditText feedbackContent;
    @BindView(R.id.feedback_number)
    EditText feedbackNumber;
    @BindView(R.id.feedback_button)
    Button feedbackButton;
    /**
     * Raw text from the two inputs, written on each submit click before validation.
     */
    private String userNumber;
    private String userContent;
    private String token;

    @Override
    protected void addListener() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_opinion_feedback;
    }

    @Override
    protected void initComponent() {
        titleText.setText("意见反馈");
    }

    @Override
    protected void initData() {
        // The token is read again at each submit, so a login finished from this screen is picked up.
        token = DemoApplication.getInstance().iSharedPreferences.getString("token");
    }

    /**
     * The back layout and the submit button both land here, and the view id decides what runs.
     */
    @OnClick({R.id.back_layout, R.id.feedback_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_button:
                token = DemoApplication.getInstance().iSharedPreferences.getString("token");
                //判断是否登录
                if (TextUtils.isEmpty(token)) {
                    // This screen is not finished, so backing out of login returns to the
                    // filled-in form.
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    //获取数据
                    userNumber = feedbackNumber.getText().toString();
                    userContent = feedbackContent.getText().toString();
                    //校验
                    if (TextUtils.isEmpty(userContent)) {
                        IToast.makeText(OpinionFeedBackActivity.this, "请输入您的反馈内容");
                        return;
                    } else if (TextUtils.isEmpty(userNumber)) {
                        IToast.makeText(OpinionFeedBackActivity.this, "请输入您的QQ/邮箱/手机号");
                        return;
                    } else if (ValidateUtil.isMobile(userNumber)) {
                        getHelpFeedback(userNumber, userContent, 0);
                    } else if (ValidateUtil.isEmail(userNumber)) {
                        getHelpFeedback(userNumber, userContent, 1);
                    } else if (ValidateUtil.isNumbers(userNumber) && userNumber.length() >= 5) {
                        getHelpFeedback(userNumber, userContent, 2);
                    } else {
                        IToast.makeText(OpinionFeedBackActivity.this, "请输入正确的QQ/邮箱/手机号格式");
                        return;
                    }
                }
                break;
            case R.id.back_layout:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * num selects the request key: 0 gives "mobile", 1 gives "email", and any other value gives
     * "qq". content is sent in every case, and the map starts from addSign's result.
     */
    private void getHelpFeedback(String number, String content, int num) {
        HashMap<String, String> params = new HashMap<>();
        Map<String, String> map = SignUtil.getInstance().addSign(params);

        //获取到了数据
        map.put("content", content);
        if (num == 0) {
            map.put("mobile", number);
        } else if (num == 1) {
            map.put("email", number);
        } else {
            map.put("qq", number);
        }
        //提交反馈
        OkHttpUtils.post().params(map).url(Address.FEEDBACK).build().execute(new PublicEntityCallback() {


            @Override
            public void onResponse(PublicEntity entity, int id) {
                try {
                    if (entity.isSuccess()) {
                        // finish runs first, and the toast is still shown because it uses this
                        // activity only as its context.
                        finish();
                        IToast.makeText(OpinionFeedBackActivity.this, "反馈成功");
                    } else {
                        IToast.makeText(OpinionFeedBackActivity.this, entity.getMessage());
                    }
                } catch (Exception e) {
                }
            }

            // Left empty, so a network failure shows nothing and the user can simply tap submit
            // again.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
