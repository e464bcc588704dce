/*
 * Signs a user in by account and password: the login button validates the input, posts the account
 * and the MD5.getMD5 form of the password, and on success copies the returned user's details into
 * the application's iSharedPreferences, posts a "登录" string on the default EventBus and closes the
 * screen. A checkbox toggles whether the password field shows plain text, and a link opens
 * ForgotPasswordActivity. Exceptions thrown while handling a click or a reply are caught and
 * dropped.
 */
package com.norvetor.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.app.R;
import com.norvetor.app.wxapi.MD5;
import com.norvetor.base.BaseActivity;
import com.norvetor.base.DemoApplication;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.ClickUtil;
import com.norvetor.utils.ILog;
import com.norvetor.utils.SignUtil;
import com.norvetor.utils.ToastUtil;
import com.norvetor.utils.ValidateUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_back_left_my)
    LinearLayout loginBackLeft;
    @BindView(R.id.userName_edit)
    EditText userNameEdit;
    @BindView(R.id.user_password_edit)
    EditText userPasswordEdit;
    @BindView(R.id.password_image)
    CheckBox passwordImage;
    @BindView(R.id.forgot_psw_text)
    TextView forgotPswText;
    @BindView(R.id.loging_text)
    TextView logingText;


    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void addListener() {
        try {
            // Checked shows the password as typed via HideReturnsTransformationMethod; unchecked
            // masks it again with PasswordTransformationMethod.
            passwordImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //如果选中，显示密码
                    if (isChecked) {
                        userPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        userPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.login_back_left_my, R.id.loging_text, R.id.forgot_psw_text})
    public void onclick(View view) {
        // Every button goes through ClickUtil.isFastClick first; when it reports true the tap is
        // ignored, on top of the debouncing in the binding.
        if (ClickUtil.isFastClick()) {
            return;
        }
        try {
            switch (view.getId()) {
                case R.id.forgot_psw_text://忘记密码
                    Intent intent = new Intent();
                    intent.setClass(this, ForgotPasswordActivity.class);
                    startActivity(intent);
                    break;
                case R.id.login_back_left_my://返回
                    finish();
                    break;
                case R.id.loging_text://登录
                    String userNameStr = userNameEdit.getText().toString();
                    String passWord = userPasswordEdit.getText().toString();
                    // Empty checks come first; then the account is accepted if any one of the
                    // email, mobile or nickname checks passes, e.g. a phone number need not also
                    // be a valid nickname.
                    if (TextUtils.isEmpty(userNameStr)) {
                        new ToastUtil(LoginActivity.this, "请输入账号", 1);
                    } else if (TextUtils.isEmpty(passWord)) {
                        new ToastUtil(LoginActivity.this, "请输入密码", 1);
                    } else if (ValidateUtil.isEmail(userNameStr) == true ||
                            ValidateUtil.isMobile(userNameStr) == true ||
                            ValidateUtil.isNickname(userNameStr) == true) {
                        //判断用户名是邮箱/手机号/昵称
                        getLogin(userNameStr, passWord);
                    } else {
                        // Only reached when all three format checks reject the account; no request
                        // is sent.
                        new ToastUtil(LoginActivity.this, "请输入正确的用户名", 1);
                    }

                    break;
            }
        } catch (Exception e) {

        }
    }

    public void getLogin(String userNameStr, String passWord) {
        try {
            //用户登录
            Map<String, String> map = new HashMap<>();
            Map<String, String> params = SignUtil.getInstance().addSign(map);
            params.put("account", userNameStr);
            // Only the MD5.getMD5 value of the password is put in the request.
            params.put("userPassword", MD5.getMD5(passWord));

            // Logs only the endpoint, not the account or password.
            ILog.i(Address.LOGOIN + "---------------" + " 登录");
            OkHttpUtils.post()
                    .params(params)
                    .url(Address.LOGOIN)
                    .build()
                    .execute(new PublicEntityCallback() {

                        @Override
                        public void onResponse(PublicEntity publicEntity, int id) {

                            try {
                                // LoginSuccessMethod runs first and ends with finish; it catches
                                // its own exceptions, so the success toast shows even when saving
                                // the user's details failed.
                                if (publicEntity.isSuccess()) {
                                    LoginSuccessMethod(publicEntity.getEntity());
                                    new ToastUtil(LoginActivity.this, "登录成功", 0);
                                } else {
                                    // A refused login shows the server's message and leaves the
                                    // fields as entered.
                                    new ToastUtil(LoginActivity.this, publicEntity.getMessage(), 1);
                                }
                            } catch (Exception e) {

                            }

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Any transport failure ends here with a fixed toast; nothing is
                            // saved.
                            new ToastUtil(LoginActivity.this, "登录失败，请检查网络", 1);
                        }
                    });
        } catch (Exception e) {

        }
    }


    /**
     * 登录成功后的方法
     */
    private void LoginSuccessMethod(EntityPublic entity) {
        // Reads every value before writing any, so an exception from a missing user object stops
        // the method before anything is stored, the event is posted or the screen closes.
        try {
            //保存成功后数据
            int userId = entity.getId();   //id
            int companyId = entity.getUser().getCompanyId();   //公司id
            int expertIs = entity.getUser().getExpertIs();    //是否专家
            String realname = entity.getUser().getRealname();   //真实姓名
            String room = entity.getUser().getNickname();   //昵称
            String headPortrait = entity.getUser().getAvatar();    //头像
            String groupName = entity.getUser().getGroupName();    //职位名称
            String phoneNumber = entity.getUser().getMobile();   //手机号码
            String token = entity.getUser().getToken();
            boolean isadmin = entity.getUser().isIsadmin();    //是否是小二
            String email = entity.getUser().getEmail();

            //保存数据
            DemoApplication.getInstance().iSharedPreferences.putString("token", token);
            DemoApplication.getInstance().iSharedPreferences.putInt("expertIs", expertIs);
            DemoApplication.getInstance().iSharedPreferences.putBoolean("isadmin", isadmin);
            DemoApplication.getInstance().iSharedPreferences.putInt("userId", userId); //用户ID
            DemoApplication.getInstance().iSharedPreferences.putString("phone", phoneNumber); //手机号
            DemoApplication.getInstance().iSharedPreferences.putString("email", email); //邮箱
            DemoApplication.getInstance().iSharedPreferences.putInt("companyId", companyId); //公司ID
            DemoApplication.getInstance().iSharedPreferences.putString("nickname", room); //昵称
            DemoApplication.getInstance().iSharedPreferences.putString("avatar", headPortrait); //头像
            DemoApplication.getInstance().iSharedPreferences.putString("GroupName", groupName); //职位
            DemoApplication.getInstance().iSharedPreferences.putString("realname", realname); //真实名字

            // Posted after all values are saved, so any subscriber to this String event can read
            // them from iSharedPreferences.
            EventBus.getDefault().post("登录");
            finish();

        } catch (Exception e) {

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
