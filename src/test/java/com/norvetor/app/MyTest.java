/*
 * Tests the my tab and the screens behind it. Logged out, it offers register and login; logged in,
 * it shows the user and opens each personal screen. Profile edits made through dialogs and a
 * picked picture are saved and reach the tab, and feedback is validated before it is sent. Dialog
 * answers go through answer, and the tab is reached through myTab.
 */
package com.norvetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.norvetor.AppTestCase;
import com.norvetor.course.PostCourseActivity;
import com.norvetor.login.ForgotPasswordActivity;
import com.norvetor.login.LoginActivity;
import com.norvetor.login.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;

public class MyTest extends AppTestCase {

    /** The start screen on its "my" tab. */
    private MainActivity myTab() {
        MainActivity main = home();
        click(main.findViewById(R.id.my_button));
        // Fragment 5 of the controller is the my tab. The null check comes first so the wait can
        // poll before that fragment exists, and the visibility check confirms the tab switch has
        // finished.
        waitFor("my tab", () -> main.controller.getFragment(5) != null && main.controller.getFragment(5).isVisible());
        return main;
    }

    @Test
    public void myTabOffersLoginThenTheUsersScreens() {
        MainActivity main = myTab();
        // Logged out, the logged_out group is shown, and its two buttons open the register and
        // login screens.
        assertEquals(View.VISIBLE, main.findViewById(R.id.logged_out).getVisibility());
        click(main.findViewById(R.id.register_button));
        assertEquals(RegisterActivity.class, classOf(shadowOf(main).getNextStartedActivity()));
        click(main.findViewById(R.id.login_button));
        assertEquals(LoginActivity.class, classOf(shadowOf(main).getNextStartedActivity()));

        // Signing in while the start screen stays open means the tab must update in place, then
        // hide the logged-out group.
        logIn("13800000001");
        waitFor("user shown", () -> text(main, R.id.user_name).equals("zhangwei"));
        assertEquals("安全员", text(main, R.id.position));
        assertEquals(View.GONE, main.findViewById(R.id.logged_out).getVisibility());
        // Entries and the screens they open pair by index, so both arrays keep the same order.
        int[] entries = {R.id.my_information, R.id.my_grade, R.id.my_archives, R.id.my_course, R.id.my_post_course, R.id.my_feedback};
        Class<?>[] screens = {PersonalInformationActivity.class, MyGradeActivity.class, MineArchivesActivity.class,
                MineCourseActivity.class, PostCourseActivity.class, OpinionFeedBackActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            assertEquals(screens[i], classOf(shadowOf(main).getNextStartedActivity()));
        }
        answered();
        click(main.findViewById(R.id.my_integer));
        Intent points = shadowOf(main).getNextStartedActivity();
        assertEquals(MyIntegeActivity.class, classOf(points));
        // The points entry passes the total as the "code" extra, 120 here, which the points screen
        // shows without fetching it.
        assertEquals(120, points.getIntExtra("code", 0));
    }

    /**
     * Types text into the latest alert dialog's custom view and presses its positive button. That
     * view must be an EditText, or the cast fails.
     */
    private static void answer(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void personalInformationChangesAreSaved() {
        logIn("13800000002");
        PersonalInformationActivity info = start(PersonalInformationActivity.class);
        waitFor("profile", () -> text(info, R.id.user_sex).equals("女"));
        assertEquals("李娜", text(info, R.id.user_name));
        assertEquals("13800000002", text(info, R.id.binding_phone_text));

        click(info.findViewById(R.id.nickNameLayout));
        // The nickname must show on screen and also be stored in preferences under "nickname".
        answer("lina2026");
        waitFor("nickname saved", () -> text(info, R.id.user_nickname).equals("lina2026"));
        assertEquals("lina2026", prefs().getString("nickname"));

        click(info.findViewById(R.id.sex_layout));
        // Choosing item 0 of the sex list turns the loaded value into the other one.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor("sex saved", () -> text(info, R.id.user_sex).equals("男"));

        click(info.findViewById(R.id.change_my_photo));
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The content resolver is given a few bytes for this URI so the screen can read the picked
        // picture. The upload is then judged by the prefix of the stored avatar path.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        waitFor("avatar saved", () -> prefs().getString("avatar").startsWith("files/upload-"));

        click(info.findViewById(R.id.change_password));
        assertEquals(ForgotPasswordActivity.class, classOf(shadowOf(info).getNextStartedActivity()));

        // Back on the my tab, the new nickname replaces the user name shown there.
        MainActivity main = myTab();
        waitFor("my tab shows it", () -> text(main, R.id.user_name).equals("lina2026"));
    }

    @Test
    public void feedbackIsCheckedAndSent() {
        // Logged out, the feedback button leads to login instead of sending anything.
        OpinionFeedBackActivity loggedOut = start(OpinionFeedBackActivity.class);
        click(loggedOut.findViewById(R.id.feedback_button));
        assertEquals(LoginActivity.class, classOf(shadowOf(loggedOut).getNextStartedActivity()));

        logIn("13800000001");
        OpinionFeedBackActivity feedback = start(OpinionFeedBackActivity.class);
        click(feedback.findViewById(R.id.feedback_button));
        // Validation runs in order. Empty content is refused first, then a contact in the wrong
        // format. A digits-only contact passes, after which the feedback is sent and the screen
        // closes.
        waitForToast("请输入您的反馈内容");
        type(feedback, R.id.feedback_content, "希望增加离线下载课程的功能");
        type(feedback, R.id.feedback_number, "abc");
        click(feedback.findViewById(R.id.feedback_button));
        waitForToast("请输入正确的QQ/邮箱/手机号格式");
        type(feedback, R.id.feedback_number, "12345678");
        click(feedback.findViewById(R.id.feedback_button));
        waitForToast("反馈成功");
        assertTrue(feedback.isFinishing());
    }
}
