/*
 * Resets a forgotten password by phone in two requests: the code button validates the number,
 * starts a 60-second countdown and posts an SMS-code request, and the done button validates the
 * code and both passwords, then posts the reset. The isCountdown flag and timer are shared by the
 * click handler, the timer callbacks and the SMS reply, and block a new code request while a
 * countdown runs. Replies are JSON with success and message fields; a false success shows the
 * message, while network errors and parse failures show nothing.
 */
package com.norvetor.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.app.R;
import com.norvetor.app.wxapi.MD5;
import com.norvetor.base.BaseActivity;
import com.norvetor.utils.Address;
import com.norvetor.utils.SignUtil;
import com.norvetor.utils.ToastUtil;
import com.norvetor.utils.ValidateUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 找回密码
 */
public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.userName_edit)
    EditText userNameEdit;
    @BindView(R.id.sms_code_edit)
    EditText smsCodeEdit;
    @BindView(R.id.get_sms_code)
    TextView getSmsCode;
    @BindView(R.id.passWord_edit)
    EditText passWordEdit;
    @BindView(R.id.passWord_on_edit)
    EditText passWordOnEdit;
    @BindView(R.id.loging_complete_text)
    TextView logingCompleteText;

    @Override
    protected int initContentView() {
        return R.layout.activity_forgot;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        titleText.setText("找回密码");
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void onDestroy() {
        // A countdown still running stops with the screen.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.back_layout, R.id.get_sms_code, R.id.loging_complete_text})
    public void onclick(View view) {
        // Read once for both branches, so the reset uses whatever number is in the field when Done
        // is tapped, not necessarily the one the code was sent to.
        String phoneNumber = userNameEdit.getText().toString();
        switch (view.getId()) {
            case R.id.back_layout://返回
                finish();
                break;
            case R.id.get_sms_code://获取验证码
                try {
                    // While a countdown runs the tap does nothing at all, not even a toast; only
                    // onFinish clears the flag.
                    if (!isCountdown) {
                        if (TextUtils.isEmpty(phoneNumber)) {
                            new ToastUtil(ForgotPasswordActivity.this, "请输入手机号", 1);
                        } else if (!ValidateUtil.isMobile(phoneNumber)) {
                            new ToastUtil(ForgotPasswordActivity.this, "请输入正确的手机号", 1);
                        } else {
                            if (ValidateUtil.isMobile(phoneNumber)) {
                                // Flag and timer are set before the request goes out, so a failed
                                // or unanswered send still blocks another tap for the full 60
                                // seconds.
                                isCountdown = true;
                                startTheard();
                                getSignData(phoneNumber);
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.loging_complete_text://完成
                try {
                    String smsCodeStr = smsCodeEdit.getText().toString();
                    String passWord = passWordEdit.getText().toString();
                    String passWordOn = passWordOnEdit.getText().toString();
                    // Checks run in this order and only the first failing one is reported, so an
                    // empty code hides every password problem.
                    if (TextUtils.isEmpty(smsCodeStr)) {
                        new ToastUtil(ForgotPasswordActivity.this, "请输入验证码", 1);
                    } else if (TextUtils.isEmpty(passWord)) {
                        new ToastUtil(ForgotPasswordActivity.this, "请输入密码", 1);
                    } else if (TextUtils.isEmpty(passWordOn)) {
                        new ToastUtil(ForgotPasswordActivity.this, "请输入确认密码", 1);
                    } else if (!ValidateUtil.isMobile(phoneNumber)) {
                        new ToastUtil(ForgotPasswordActivity.this, "请输入正确的手机号", 1);
                    } else if (passWord.length() < 6 || passWord.length() > 16) {
                        new ToastUtil(ForgotPasswordActivity.this, "密码长度为6-16位", 1);
                    } else if (passWord.length() < 6 || passWord.length() > 16 || !ValidateUtil.isNumberOrLetter(passWord)) {
                        new ToastUtil(ForgotPasswordActivity.this, "请输入正确的密码格式", 1);
                    } else if (!passWordOn.equals(passWord)) {
                        new ToastUtil(ForgotPasswordActivity.this, "两次密码不对应", 1);
                    } else {
                        if (ValidateUtil.isMobile(phoneNumber)) {
                            getPassWord(phoneNumber, smsCodeStr, passWord, passWordOn);
                        }
                    }
                } catch (Exception e) {

                }
                break;
        }
    }


    /**
     * Set true when a code is requested and cleared only by the timer's onFinish; only the
     * code-button branch reads it.
     */
    private boolean isCountdown = false;
    private CountDownTimer timer;

    //启动60秒倒计时
    // A countdown already running is cancelled first, so one timer alone holds the button.
    private void startTheard() {
        if (timer != null) timer.cancel();
        // 60,000 ms total with a 1,000 ms tick; onTick shows the whole seconds left by integer
        // division, e.g. 42,700 ms left shows 42.
        timer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                getSmsCode.setText("重新获取" + millisUntilFinished / 1000 + "秒");
            }

            public void onFinish() {
                getSmsCode.setText("获取验证码");
                // Clearing the flag here is what lets the code button send again.
                isCountdown = false;
            }
        };
        timer.start();
    }

    //获取短信验证码
    private void getSignData(String phoneNumber) {
        try {
            Map<String, String> map = new HashMap<>();
            Map<String, String> params = SignUtil.getInstance().addSign(map);
            // The request fields go into the map that addSign returns; sendType is always "1"
            // here.
            params.put("mobile", phoneNumber);
            params.put("sendType", "1");
            //发送短信验证码
            OkHttpUtils.post()
                    .params(params)
                    .url(Address.LOGOIN_MSM)
                    .build()
                    .execute(new StringCallback() {
                        // A network failure is ignored: no toast, and the countdown started by the
                        // click keeps running.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getBoolean and getString throw when a key is missing or of the
                                // wrong type, and the catch below swallows that, so such a reply
                                // shows nothing.
                                boolean success = jsonObject.getBoolean("success");
                                String message = jsonObject.getString("message");
                                if (success == true) {
                                    new ToastUtil(ForgotPasswordActivity.this, "发送成功", 0);
                                    smsCodeEdit.requestFocus();
                                    // On a successful send the countdown restarts from a full 60
                                    // seconds, replacing the one started at the click.
                                    isCountdown = true;
                                    startTheard();
                                } else {
                                    // A refusal shows the server's message, but the countdown
                                    // keeps running, so a retry waits until it ends.
                                    new ToastUtil(ForgotPasswordActivity.this, message, 1);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    //重置密码
    private void getPassWord(String userName, String codeStr, String passWord, String passWordOn) {
        try {
            //发送请求
            Map<String, String> map = new HashMap<>();
            Map<String, String> params = SignUtil.getInstance().addSign(map);
            params.put("resetType", "mobile");
            params.put("mobileOrEmail", userName);
            params.put("code", codeStr);
            // Both passwords go through MD5.getMD5 before sending; the raw text is not put in the
            // request.
            params.put("newPwd", MD5.getMD5(passWord));
            params.put("confirmPwd", MD5.getMD5(passWordOn));
            OkHttpUtils.post()
                    .params(params)
                    .url(Address.LOGOING_NEWPSW)
                    .build()
                    .execute(new StringCallback() {
                        // A network failure shows nothing and leaves the screen open for another
                        // try.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean success = jsonObject.getBoolean("success");
                                String message = jsonObject.getString("message");
                                if (success == true) {
                                    isCountdown = true;
                                    new ToastUtil(ForgotPasswordActivity.this, "修改成功", 0);
                                    finish();
                                } else {
                                    // The server's message is shown and the entered values stay,
                                    // so the user can correct them and tap Done again.
                                    new ToastUtil(ForgotPasswordActivity.this, message, 1);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

}
