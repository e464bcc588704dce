/*
 * Runs the sign-up screen, where a user enters a phone number, asks for an SMS code, types that
 * code and a password twice, ticks the agreement box and submits. Taps on four views all go to
 * onclick, which validates the fields and then calls getSignData or getRegister; each posts signed
 * form parameters with OkHttpUtils and reacts to the reply on its callback. isCountdown and timer
 * are shared between onclick, the code-request reply, startThread and onDestroy. A successful code
 * request starts a 60-second countdown that blocks new requests until it ends.
 */
package com.norvetor.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.app.R;
import com.norvetor.base.BaseActivity;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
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

public class RegisterActivity extends BaseActivity {

    /**
     * Set true by a successful code-send reply and false again when the countdown finishes; while
     * it is true, taps on the code button do nothing.
     */
    private boolean isCountdown;
    /**
     * Holds the running countdown so onDestroy can cancel it; it stays null until the first
     * successful code request.
     */
    private CountDownTimer timer;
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
    @BindView(R.id.login_back_left)
    LinearLayout loginBackLeft;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.agreementText)
    TextView agreementText;

    @OnClick({R.id.agreementText,R.id.login_back_left, R.id.loging_complete_text, R.id.get_sms_code})
    public void onclick(View view) {
        // Read for every tap, including back and agreement; the whole switch runs inside one try,
        // so any exception just ends the tap with no message.
        String userName = userNameEdit.getText().toString();
        try {
            switch (view.getId()) {
                case R.id.login_back_left:
                    finish();
                    break;
                case R.id.get_sms_code:
                    if (!isCountdown) {
                        if (TextUtils.isEmpty(userName)) {
                            new ToastUtil(this, "请输入手机号", 1);
                            return;
                        }
                        // Passes a phone number or an email address, but only input matching
                        // isMobile goes on to getSignData below.
                        if (!ValidateUtil.isMobile(userName) && !ValidateUtil.isEmail(userName)) {
                            new ToastUtil(this, "请输入正确的手机号", 1);
                            return;
                        }
                        if (ValidateUtil.isMobile(userName)) {
                            getSignData(userName);
                        }
                    }
                    break;
                case R.id.loging_complete_text:
                    String smsCode = smsCodeEdit.getText().toString();
                    String pass = passWordEdit.getText().toString();
                    String OnPass = passWordOnEdit.getText().toString();
                    // The three fields are checked in this order, and only the first empty one
                    // gets a toast before the tap returns.
                    if (TextUtils.isEmpty(smsCode)) {
                        new ToastUtil(this, "请输入验证码", 1);
                        return;
                    }
                    if (TextUtils.isEmpty(pass)) {
                        new ToastUtil(this, "请输入密码", 1);
                        return;
                    }
                    if (TextUtils.isEmpty(OnPass)) {
                        new ToastUtil(this, "请输入确认密码", 1);
                        return;
                    }
                    if (ValidateUtil.isMobile(userName) || ValidateUtil.isEmail(userName)) {
                        // Accepts lengths from 6 to 16 inclusive: a 5-character password returns
                        // here, while a 16-character one goes on.
                        if (pass.length() < 6 || pass.length() > 16) {
                            new ToastUtil(this, "密码长度为6-16位", 1);
                            return;
                        }
                        // Lengths outside 6–16 have already returned above, so
                        // ValidateUtil.isNumberOrLetter alone decides this branch.
                        if (pass.length() >= 6 && pass.length() <= 16 && ValidateUtil.isNumberOrLetter(pass)) {
                            // String.equals compares exactly, so the confirmation must match
                            // character for character, including letter case.
                            if (OnPass.equals(pass)) {
                                if (checkBox.isChecked()) {
                                    // Registration is sent only for a mobile number, which matches
                                    // the fixed regType "mobile" in getRegister.
                                    if (ValidateUtil.isMobile(userName)) {
                                        getRegister(userName, smsCode, pass, OnPass);
                                    }
                                } else {
                                    new ToastUtil(this, "请阅读并遵守协议方可注册", 1);
                                    return;
                                }
                            } else {
                                new ToastUtil(this, "两次密码不对应", 1);
                                return;
                            }
                        } else {
                            new ToastUtil(this, "请输入正确的密码格式", 1);
                            return;
                        }
                    } else {
                        new ToastUtil(this, "请输入正确的手机号", 1);
                        return;
                    }
                    break;
                case R.id.agreementText:
                    // Opens AgreementActivity on top of this screen without finishing it, so the
                    // entered fields are still there on return.
                    Intent intent = new Intent();
                    intent.setClass(this, AgreementActivity.class);
                    startActivity(intent);
                    break;
            }

        } catch (Exception e) {
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_registered;
    }

    @Override
    protected void initComponent() {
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

    private void startThread() {
        // Runs 60000 ms in total with a tick each 1000 ms; integer division shows whole seconds,
        // e.g. 59400 ms left is shown as 59.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getSmsCode.setText("重新获取" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // Puts back the original label and clears the flag so the next tap on the code
                // button can send a new request.
                getSmsCode.setText("获取验证码");
                isCountdown = false;
            }
        };
        timer.start();
    }

    private void getSignData(String userName) {
        try {
            // addSign gets an empty map, and mobile and sendType are put into the map it returns,
            // after that call.
            HashMap<String, String> stringHashMap = new HashMap<>();
            // 加签
            Map stringStringMap = SignUtil.getInstance().addSign(stringHashMap);
            stringStringMap.put("mobile", userName);
            stringStringMap.put("sendType", "0");
            OkHttpUtils.post()
                    .params(stringStringMap)
                    .url(Address.LOGOIN_MSM)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(RegisterActivity.this, "chucuo了", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // Expects a JSON object with a boolean success and a string
                                // message; a reply that is not JSON or lacks either key throws,
                                // and the catch below drops it with no toast.
                                JSONObject jsonObject = new JSONObject(response);
                                boolean success = jsonObject.getBoolean("success");
                                String message = jsonObject.getString("message");
                                if (success) {
                                    // The flag is set before the timer starts, so a tap on the
                                    // code button during the countdown is ignored at once.
                                    isCountdown = true;
                                    new ToastUtil(RegisterActivity.this, "发送成功", 0);
                                    smsCodeEdit.requestFocus();
                                    startThread();
                                } else {
                                    // On failure the server's own message text is shown as the
                                    // toast.
                                    new ToastUtil(RegisterActivity.this, message, 1);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    private void getRegister(String userName, String smsCode, String pass, String onPass) {
        try {
            // Signed the same way as the code request, with an empty map passed to addSign and the
            // fields put in afterwards.
            HashMap<String, String> stringHashMap = new HashMap<>();
            // 加签
            Map stringStringMap = SignUtil.getInstance().addSign(stringHashMap);
            stringStringMap.put("regType", "mobile");
            stringStringMap.put("mobile", userName);
            stringStringMap.put("checkCode", smsCode);
            stringStringMap.put("userPassword", pass);
            stringStringMap.put("confirmPwd", onPass);
            OkHttpUtils.post()
                    .params(stringStringMap)
                    .url(Address.REGISTER)
                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onResponse(PublicEntity response, int id) {
                            try {
                                // The reply is already parsed into PublicEntity by
                                // PublicEntityCallback; on success this hands off to
                                // openActivityAndCloseThis with LoginActivity.
                                if (response.isSuccess()) {
                                    isCountdown = true;
                                    new ToastUtil(RegisterActivity.this, "注册成功", 0);
                                    openActivityAndCloseThis(LoginActivity.class);
                                } else {
                                    // Any failure the server reports shows its own message, and
                                    // the user stays on this screen.
                                    new ToastUtil(RegisterActivity.this, response.getMessage(), 1);
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Shown for a transport-level error, when no usable reply arrived.
                            new ToastUtil(RegisterActivity.this, "注册失败，请检查网络", 1);
                        }
                    });
        } catch (Exception e) {
        }
    }
}
