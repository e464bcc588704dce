/*
 * Exercises the sign-in screens against the backend: logging in, refused logins, the password eye,
 * resetting a forgotten password with an SMS code, and registering. The static logIn helper fills
 * in and submits the login form and returns the screen at once, so each caller waits for the
 * outcome it expects. Success is judged by the latest toast, by whether the screen finishes and by
 * what prefs() holds afterwards. SMS codes are read back with backend.lastSmsCode, which scans the
 * backend's log for the newest code sent to a mobile.
 */
package com.norvetor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.norvetor.AppTestCase;
import com.norvetor.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    /**
     * Static and package-private so other tests can log in through the form; it does not wait,
     * because a refused login never finishes the screen.
     */
    static LoginActivity logIn(String account, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.userName_edit, account);
        type(login, R.id.user_password_edit, password);
        click(login.findViewById(R.id.loging_text));
        return login;
    }

    @Test
    public void logInStoresTheUserAndCloses() {
        LoginActivity login = logIn("13800000001", "123456");
        // The token is only checked as non-empty, since the backend hands out a fresh random UUID
        // at every login.
        waitFor("login", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getString("token").isEmpty());
        assertEquals(1, prefs().getInt("userId"));
        assertEquals("张伟", prefs().getString("realname"));
        assertEquals("zhang@norvetor.com", prefs().getString("email"));
    }

    @Test
    public void wrongPasswordAndEmptyAccountAreRefused() {
        // The backend answers 账号或密码错误 both when no account matches by mobile, email or nickname
        // and when the password differs, so one toast covers both cases.
        LoginActivity login = logIn("zhangwei", "654321");
        waitForToast("账号或密码错误");
        // The network-failure toast is asserted right after the offline click, with no wait, and
        // the screen must still be open.
        offline(() -> click(login.findViewById(R.id.loging_text)));
        assertEquals("登录失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // With the account cleared the form is refused with 请输入账号; after all three refusals no
        // token may have been stored.
        type(login, R.id.userName_edit, "");
        click(login.findViewById(R.id.loging_text));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getString("token").isEmpty());
    }

    @Test
    public void eyeBoxShowsAndHidesThePassword() {
        LoginActivity login = start(LoginActivity.class);
        EditText password = login.findViewById(R.id.user_password_edit);
        CheckBox eye = login.findViewById(R.id.password_image);
        // The first tap shows the password (HideReturnsTransformationMethod leaves the text
        // readable), and the second tap masks it again.
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void forgotPasswordResetsItWithTheSmsCode() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.forgot_psw_text));
        // The forgot-password link must start ForgotPasswordActivity.
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.userName_edit, "13800000003");
        click(forgot.findViewById(R.id.get_sms_code));
        waitForToast("发送成功");
        // a code refused after the countdown is over leaves a new code to be asked for
        pass(61);
        // The backend's codes are six digits (formatted %06d), so "x" can never match and the
        // reset is refused with 验证码错误.
        type(forgot, R.id.sms_code_edit, "x");
        type(forgot, R.id.passWord_edit, "abc123");
        type(forgot, R.id.passWord_on_edit, "abc123");
        click(forgot.findViewById(R.id.loging_complete_text));
        waitForToast("验证码错误");
        click(forgot.findViewById(R.id.get_sms_code));
        waitForToast("发送成功");
        // lastSmsCode walks the log from its end, so it returns the code of the latest request,
        // the one now held for this mobile.
        type(forgot, R.id.sms_code_edit, backend.lastSmsCode("13800000003"));
        type(forgot, R.id.passWord_edit, "abc123");
        // A confirmation that differs by one character is refused with 两次密码不对应, which is not the
        // backend's mismatch text (两次密码不一致).
        type(forgot, R.id.passWord_on_edit, "abc124");
        click(forgot.findViewById(R.id.loging_complete_text));
        assertEquals("两次密码不对应", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.passWord_on_edit, "abc123");
        click(forgot.findViewById(R.id.loging_complete_text));
        waitForToast("修改成功");
        // A successful reset finishes the screen, and the new password must then log in as user 3.
        assertTrue(forgot.isFinishing());

        LoginActivity again = logIn("13800000003", "abc123");
        waitFor("login", again::isFinishing);
        assertEquals(3, prefs().getInt("userId"));
    }

    @Test
    public void registerThenLogIn() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        click(register.findViewById(R.id.agreementText));
        AgreementActivity agreement = next(register, AgreementActivity.class);
        assertEquals("注册协议", ((android.widget.TextView) agreement.findViewById(R.id.title_text)).getText().toString());
        // The agreement's web view wraps a platform WebView; that view's Robolectric shadow gives
        // the last URL it loaded, an asset URL here.
        String page = shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) agreement.findViewById(R.id.webView)).getView()).getLastLoadedUrl();
        try (java.util.Scanner in = new java.util.Scanner(agreement.getAssets().open(page.replace("file:///android_asset/", "")), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("注册即表示您同意以真实信息注册账号"));
        }

        type(register, R.id.userName_edit, "13900000009");
        click(register.findViewById(R.id.get_sms_code));
        waitForToast("发送成功");
        type(register, R.id.sms_code_edit, backend.lastSmsCode("13900000009"));
        type(register, R.id.passWord_edit, "pass99");
        type(register, R.id.passWord_on_edit, "pass99");
        click(register.findViewById(R.id.loging_complete_text));
        // Every other field is valid here, so this refusal can only come from the unchecked
        // agreement box.
        assertEquals("请阅读并遵守协议方可注册", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.check_box)).setChecked(true);
        offline(() -> click(register.findViewById(R.id.loging_complete_text)));
        assertEquals("注册失败，请检查网络", ShadowToast.getTextOfLatestToast());
        // After the offline failure the same form is sent again; it must now succeed, finish the
        // screen and start LoginActivity.
        click(register.findViewById(R.id.loging_complete_text));
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        // The new account must log in with the plain password typed at registration.
        LoginActivity login = logIn("13900000009", "pass99");
        waitFor("login", login::isFinishing);
        assertFalse(prefs().getString("token").isEmpty());
    }
}
