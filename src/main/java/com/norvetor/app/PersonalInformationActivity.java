/*
 * Shows and edits the user's profile. initData first fills the fields from the values kept in
 * DemoApplication's preferences, then asks the backend for the current user; UserCallback writes
 * that answer back to the preferences and to the views. Each edit, whether text, sex or avatar,
 * posts one field through save, and its answer goes through the same UserCallback, so the screen
 * and the stored copy are refreshed from what the server returns rather than from the typed value.
 * For the avatar, the picked file is first copied to the cache and uploaded on a background
 * thread, and only the returned link is saved.
 */
package com.norvetor.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvetor.base.BaseActivity;
import com.norvetor.base.DemoApplication;
import com.norvetor.entity.EntityPublic;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.login.ForgotPasswordActivity;
import com.norvetor.utils.Address;
import com.norvetor.utils.GlideUtil;
import com.norvetor.utils.ILog;
import com.norvetor.utils.IToast;
import com.norvetor.utils.SignUtil;
import com.norvetor.utils.UploadUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 个人信息: the user's avatar, nickname, real name, sex, position, phone and email; each can be
 * changed and is saved to the backend and the stored login.
 */
public class PersonalInformationActivity extends BaseActivity {

    /**
     * Request code for the Matisse picker, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_IMG = 3;

    @BindView(R.id.personal_image)
    ImageView userHeadImage;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.nickNameLayout)
    LinearLayout nickNameLayout;
    @BindView(R.id.sex_layout)
    LinearLayout sexLayout;
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.change_password)
    LinearLayout changePassword;
    @BindView(R.id.my_position)
    TextView myPosition;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.binding_phone_text)
    TextView bindingPhoneText;
    @BindView(R.id.binding_phone_layout)
    LinearLayout bindingPhoneLayout;
    @BindView(R.id.binding_email_text)
    TextView bindingEmailText;
    @BindView(R.id.binding_email_layout)
    LinearLayout bindingEmailLayout;
    @BindView(R.id.change_my_photo)
    LinearLayout changeMyPhoto;

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initComponent() {
        titleText.setText("个人信息");
    }

    @Override
    protected void initData() {
        DemoApplication.ISharedPreferences prefs = DemoApplication.getInstance().iSharedPreferences;
        // Stored values show at once, before the network answer arrives.
        userNickname.setText(prefs.getString("nickname"));
        userName.setText(prefs.getString("realname"));
        myPosition.setText(prefs.getString("GroupName"));
        bindingPhoneText.setText(prefs.getString("phone"));
        bindingEmailText.setText(prefs.getString("email"));
        GlideUtil.loadCircleHeadImage(this, Address.IMAGE_NET + prefs.getString("avatar"), userHeadImage);
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        ILog.i(Address.USER_INFO + "?" + map + "--------------- 个人信息");
        // The request sends only the signed base parameters.
        OkHttpUtils.post().params(map).url(Address.USER_INFO).build().execute(new UserCallback());
    }

    /** Shows the user the backend answers, and keeps it as the stored login. */
    private class UserCallback extends PublicEntityCallback {
        /**
         * Shared by the profile load and by every save, so any successful answer refreshes all the
         * fields at once.
         */
        @Override
        public void onResponse(PublicEntity response, int id) {
            // A failed answer leaves both the preferences and the views untouched.
            if (!response.isSuccess()) {
                IToast.makeText(PersonalInformationActivity.this, response.getMessage());
                return;
            }
            // The user is read from the entity's userExpand.
            EntityPublic user = response.getEntity().getUserExpand();
            DemoApplication.ISharedPreferences prefs = DemoApplication.getInstance().iSharedPreferences;
            prefs.putString("nickname", user.getNickname());
            prefs.putString("realname", user.getRealname());
            prefs.putString("phone", user.getMobile());
            prefs.putString("email", user.getEmail());
            // Only these five values are stored; sex and position are shown but not stored here.
            prefs.putString("avatar", user.getAvatar());
            userNickname.setText(user.getNickname());
            userName.setText(user.getRealname());
            // Gender 0 shows 男 and any other value shows 女, matching the sex picker below, where
            // index 0 is 男 and 1 is 女.
            userSex.setText(user.getGender() == 0 ? "男" : "女");
            myPosition.setText(user.getGroupName());
            bindingPhoneText.setText(user.getMobile());
            bindingEmailText.setText(user.getEmail());
            GlideUtil.loadCircleHeadImage(PersonalInformationActivity.this, Address.IMAGE_NET + user.getAvatar(), userHeadImage);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }
    }

    /**
     * Posts one field and its value on top of the signed parameters; for example, save("gender",
     * "1") sends gender=1. The answer refreshes the screen through UserCallback.
     */
    private void save(String field, String value) {
        Map<String, String> map = SignUtil.getInstance().addSign(new HashMap<String, String>());
        map.put(field, value);
        ILog.i(Address.USER_UPDATE + "?" + map + "--------------- 修改个人信息");
        OkHttpUtils.post().params(map).url(Address.USER_UPDATE).build().execute(new UserCallback());
    }

    /** A dialog with a text field for field, showing its current text. */
    private void edit(String title, final String field, TextView shown) {
        // The field starts with the text already shown, so the user edits it rather than retyping
        // it.
        final EditText input = new EditText(this);
        input.setText(shown.getText());
        new AlertDialog.Builder(this).setTitle(title).setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The input is trimmed before sending, and an empty result is still sent.
                        save(field, input.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    @Override
    protected void addListener() {
    }

    @OnClick(R.id.personal_image)
    public void changeUserHead() {
        // Opens Matisse for a single item; the pick comes back in onActivityResult under
        // REQUEST_CODE_SELECT_IMG.
        Matisse.from(this)
                .choose(MimeType.allOf())
                .countable(false)
                .maxSelectable(1)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_SELECT_IMG);
    }

    @OnClick({R.id.nickNameLayout, R.id.user_name_layout, R.id.sex_layout, R.id.back_layout, R.id.change_password,
            R.id.binding_phone_layout, R.id.binding_email_layout, R.id.change_my_photo})
    public void onClick(View view) {
        // One handler serves all of these rows; personal_image has its own handler above.
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.change_password:
                openActivity(ForgotPasswordActivity.class);
                break;
            case R.id.nickNameLayout:
                // The field names passed here are the server's parameter names, so the phone row
                // sends "mobile" even though it is stored under "phone".
                edit("修改昵称", "nickname", userNickname);
                break;
            case R.id.user_name_layout:
                edit("修改真实姓名", "realname", userName);
                break;
            case R.id.binding_phone_layout:
                edit("修改手机号", "mobile", bindingPhoneText);
                break;
            case R.id.binding_email_layout:
                edit("修改邮箱", "email", bindingEmailText);
                break;
            case R.id.sex_layout:
                new AlertDialog.Builder(this).setTitle("选择性别")
                        .setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the item index, 0 for 男 and 1 for 女, and it is sent as
                                // the gender value.
                                save("gender", String.valueOf(which));
                            }
                        }).show();
                break;
            case R.id.change_my_photo:
                changeUserHead();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does nothing, and only the first selected item is used.
        if (requestCode == REQUEST_CODE_SELECT_IMG && resultCode == RESULT_OK) {
            uploadHead(Matisse.obtainResult(data).get(0));
        }
    }

    /** Uploads the picked picture as TOPIC_PIC does for a topic, then saves its link as the avatar. */
    private void uploadHead(final Uri uri) {
        // The loading view shows before the thread starts and is cancelled on the UI thread once
        // the upload ends, whether it succeeded or not.
        showTextLoading(this, "上传中");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays null if any step fails, which the UI step treats as a failure.
                String link = null;
                try {
                    // Always the same cache file name, so each upload overwrites the previous
                    // copy.
                    File file = new File(getCacheDir(), "head.png");
                    // The picked content is copied to a real file because the upload takes File
                    // objects, and try-with-resources closes both streams even on error.
                    try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // Copies in 8192-byte chunks until read returns no more bytes.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // The upload is signed like the other requests and tagged with base "topic"
                    // and param "pic".
                    Map<String, String> params = SignUtil.getInstance().addSign(new HashMap<String, String>());
                    params.put("base", "topic");
                    params.put("param", "pic");
                    Map<String, File> files = new HashMap<>();
                    // The file goes under the form field name "fileupload".
                    files.put("fileupload", file);
                    // The String result of the upload is taken as the image link to save.
                    link = UploadUtil.post(Address.TOPIC_PIC, params, files);
                } catch (Exception e) {
                    // Any failure, whether I/O or network, is logged and leaves link null.
                    ILog.i("上传头像失败 " + e);
                }
                // Copied into a final local so that the UI runnable can capture it.
                final String avatar = link;
                // Views and the save call run on the main thread, hence the hop back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cancelLoading();
                        // Both null and empty count as a failed upload.
                        if (TextUtils.isEmpty(avatar)) {
                            IToast.makeText(PersonalInformationActivity.this, "上传图片失败");
                        } else {
                            // The link is saved as the avatar, and the refreshed image then comes
                            // from UserCallback.
                            save("avatar", avatar);
                        }
                    }
                });
            }
        }).start();
    }
}
