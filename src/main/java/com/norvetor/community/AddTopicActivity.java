/*
 * Screen for writing and publishing a community topic: a group, a title, rich-text content with
 * images and an optional expert. The group comes from launch extras or later from a
 * ChooseGroupEvent over EventBus, and the expert comes back through onActivityResult. Images
 * picked with Matisse go into the RichTextEditor, whose upload engine starts one UploadImageTask
 * per image URI and keeps it in taskMap for cancelling. Publishing checks the fields, then
 * re-checks the editor once a second until its images are reported uploaded, up to a try limit,
 * before SendTopic posts the form. resetPosting clears isPosting and tryPostTime when an attempt
 * gives up or fails.
 */
package com.norvetor.community;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norvetor.app.R;
import com.norvetor.base.BaseActivity;
import com.norvetor.base.DemoApplication;
import com.norvetor.entity.PublicEntity;
import com.norvetor.entity.PublicEntityCallback;
import com.norvetor.utils.Address;
import com.norvetor.utils.GlideUtil;
import com.norvetor.utils.IToast;
import com.norvetor.utils.SignUtil;
import com.norvetor.utils.UploadUtil;
import com.norvetor.utils.YUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhy.http.okhttp.OkHttpUtils;

import io.github.yedaxia.richeditor.IImageLoader;
import io.github.yedaxia.richeditor.IUploadEngine;
import io.github.yedaxia.richeditor.RichTextEditor;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddTopicActivity extends BaseActivity {
    @BindView(R.id.cancel)
    TextView cancel;//取消按钮
    @BindView(R.id.publish)
    TextView publish;//发表按钮
    @BindView(R.id.group_pic)
    ImageView groupPic;//组图片
    @BindView(R.id.group_name)
    TextView groupName;//组名字
    @BindView(R.id.choose_group)
    LinearLayout chooseGroup;//选择组
    @BindView(R.id.et_new_title)
    EditText etNewTitle;//标题
    @BindView(R.id.rich_editor)
    RichTextEditor richEditor;//内容
    @BindView(R.id.content_new)
    LinearLayout contentNew;//布局
    @BindView(R.id.add_pic)
    ImageView addPic;//添加图片按钮
    @BindView(R.id.add_express)
    ImageView addExpress;//添加表情按钮
    @BindView(R.id.zhuanjia)
    TextView zhuanjia;//找专家
    private static final String KEY_CONTENT = "key_content";
    /**
     * Request codes for the Matisse picker and the storage-permission prompt; the expert picker
     * instead uses the literal 1 and expects result code 2.
     */
    private static final int REQUEST_CODE_SELECT_IMG = 0x11;
    private static final int REQUEST_CODE_PERMISSION = 0x12;
    /**
     * Number of delayed re-checks tryAndPostContent makes while images are still uploading, one
     * second apart, so a publish waits about ten seconds at most.
     */
    private static final int MAX_TRY_UPLOAD_TIME = 10;
    /**
     * Blocks a second publish while one is running; set in onPostClick and cleared by
     * resetPosting.
     */
    private boolean isPosting;
    private Dialog linkInputDialog;
    private ProgressDialog progressDialog;
    private String sendContent;
    /**
     * Upload tasks keyed by image URI so cancelUpload can find them; a second upload of the same
     * URI replaces the entry, so a cancel reaches only the latest task.
     */
    private Map<Uri, AsyncTask> taskMap = new HashMap<>();
    private int tryPostTime;
    private String zhuanjiaName;
    private int zhuanjiaId;
    /**
     * Created with the activity on the main thread, so the delayed re-checks it runs touch the
     * views on that thread.
     */
    private Handler uiHandler = new Handler();
    /**
     * 0 means no group chosen, and publish refuses to go on in that case.
     */
    private int groupId;
    private String group_Name;
    private String group_Pic;
    private String from;
    /**
     * Read from shared preferences in initData and sent with the topic.
     */
    private int userId = 0;
    private String pic = null;

    @Override
    protected void addListener() {
    }

    @Override
    protected void initComponent() {
        // Paired with the unregister in onDestroy; while registered, onEvent can receive a
        // ChooseGroupEvent, which is how this screen picks up a group chosen elsewhere.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        userId = DemoApplication.getInstance().iSharedPreferences.getInt("userId");
        initRichEditor();
        Intent intent = getIntent();
        groupId = intent.getIntExtra("groupId", 0);
        group_Name = intent.getStringExtra("groupName");
        group_Pic = intent.getStringExtra("groupPic");
        from = intent.getStringExtra("from");
        // Opened from a group's detail page the group is fixed, so the chooser is disabled; from
        // the community list it stays clickable, and any other value leaves the view's default.
        if (from.equals("groupDetail")) {
            chooseGroup.setClickable(false);
        } else if (from.equals("communityFragment")) {
            chooseGroup.setClickable(true);
        }
        // A missing group name shows a prompt to choose one instead of an empty label.
        if (group_Name == null) {
            groupName.setText("请选择");
        } else {
            groupName.setText(group_Name);
        }
        GlideUtil.loadCircleHeadImage(this, group_Pic, groupPic);

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_add_topic;
    }

    //根据eventbus的类型进行更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseGroupEvent event) {
        // Replaces the whole selection at once, so the next publish sends the new groupId.
        groupId = event.getGroupId();
        group_Name = event.getGroupName();
        group_Pic = event.getGroupPic();
        groupName.setText(group_Name);
        GlideUtil.loadCircleHeadImage(this, group_Pic, groupPic);
    }

    //初始化编辑器
    private void initRichEditor() {
        // Used by the editor to show inserted images; Glide loads the local URI straight into the
        // view.
        richEditor.setImageLoader(new IImageLoader() {
            @Override
            public void loadIntoImageView(ImageView imageView, Uri uri) {
                Glide.with(AddTopicActivity.this).load(uri).into(imageView);

            }
        });
        //设置上传引擎
        richEditor.setUploadEngine(new IUploadEngine() {
            @Override
            public void uploadImage(Uri imageUri, UploadProgressListener uploadProgressListener) {
                // Stored by URI before it starts, so a cancel that arrives right away can still
                // find it.
                UploadImageTask uploadImageTask = new UploadImageTask(imageUri, uploadProgressListener);
                taskMap.put(imageUri, uploadImageTask);
                uploadImageTask.execute();
            }

            @Override
            public void cancelUpload(Uri imageUri) {
                AsyncTask task = taskMap.get(imageUri);
                // A cancelled task skips onPostExecute and its onCancelled reports a failure for
                // that URI instead.
                if (task != null && !task.isCancelled()) {
                    task.cancel(true);
                }
            }
        });

        // Prefills the editor from the KEY_CONTENT extra unless YUtils.isEmpty rejects it.
        String contentHtml = getIntent().getStringExtra(KEY_CONTENT);
        if (!YUtils.isEmpty(contentHtml)) {
            richEditor.setHtmlContent(contentHtml);
        }
    }

    //各种点击监听
    @OnClick({R.id.zhuanjia, R.id.cancel, R.id.publish, R.id.add_pic, R.id.add_express, R.id.choose_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.add_pic:
                onAddImageClick(view);
                break;
            case R.id.choose_group:
                // The picker is not started for a result; a new group reaches this screen only
                // through onEvent.
                Intent intent = new Intent(this, CommunityMoreGroupActivity.class);
                intent.putExtra("type", "mine");
                intent.putExtra("where", "add_topic");
                startActivity(intent);
                break;
            case R.id.zhuanjia:
                // Request code 1 pairs with the result code 2 check in onActivityResult, which
                // reads the expert's name and id.
                Intent intent2 = new Intent(this, ZhuanJiaActivity.class);
                startActivityForResult(intent2, 1);
                break;
            case R.id.publish:
                // Checks run group, then title, then content inside onPostClick, so only the first
                // missing item is reported.
                if (groupId == 0) {
                    IToast.makeText(this, "请选择小组");
                } else if (TextUtils.isEmpty(etNewTitle.getText().toString())) {
                    IToast.makeText(this, "请输入标题");
                } else {
                    onPostClick();
                }
                break;
        }
    }

    //添加图片
    private void onAddImageClick(View view) {
        //申请文件读写权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When the grant comes back, onRequestPermissionsResult opens the picker.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION);
        } else {
            //选择图片
            startSelectImageIntent();
        }

    }

    private void startSelectImageIntent() {
        // Up to 9 items of any MIME type, numbered in the order chosen; results return under
        // REQUEST_CODE_SELECT_IMG.
        Matisse.from(this)
                .choose(MimeType.allOf())
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_SELECT_IMG);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_IMG && resultCode == RESULT_OK) {
            // Each picked URI is inserted in the order the picker returns them.
            for (Uri oneUri : Matisse.obtainResult(data)) {
                richEditor.insertImage(oneUri);
            }
        }
        // zhuanjiaName set here is what SendTopic later sends as expertName.
        if (requestCode == 1 && resultCode == 2) {
            zhuanjiaName = data.getStringExtra("name");
            zhuanjiaId = data.getIntExtra("id", 0);
            zhuanjia.setText(zhuanjiaName);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant is checked because a single permission was asked for; a denial
        // leaves the picker closed.
        if (REQUEST_CODE_PERMISSION == requestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //选择图片
            startSelectImageIntent();
        }
    }

    private void onPostClick() {
        // Empty content is rejected before isPosting is set, so the user can fix it and tap
        // publish again.
        if (YUtils.isEmpty(richEditor.getHtmlContent())) {
            IToast.makeText(this, "内容不能为空～");
            return;
        }

        // A tap while an attempt is running is ignored.
        if (isPosting) {
            return;
        }
        isPosting = true;
        //正在上传
        showTextLoading(this, "提交中");

        tryAndPostContent();
    }

    private void tryAndPostContent() {
        int checkCode = richEditor.tryIfSuccessAndReUpload();
        // 3: all images uploaded successfully
        if (3 == checkCode) {
            sendContent = richEditor.getHtmlContent();
            SendTopic();
        } else {
            //检查出现失败，等待重新上传
            if (tryPostTime == MAX_TRY_UPLOAD_TIME) {
                IToast.makeText(this, "上传图片超时，请重新提交。");
                resetPosting();
            } else {
                tryPostTime++;
                // Re-check is posted to the main-thread handler, so the UI is not blocked while
                // uploads finish.
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tryAndPostContent();
                    }
                }, 1000);
            }
        }
    }

    private void resetPosting() {
        // Hides the loading shown in onPostClick and rearms publishing and the retry count for a
        // fresh attempt.
        cancelLoading();
        tryPostTime = 0;
        isPosting = false;
    }

    private void SendTopic() {
        try {
            // Signature fields from SignUtil are made first, and the topic fields are then added
            // to the map it returns.
            HashMap<String, String> signParams = new HashMap<>();
            Map<String, String> params = SignUtil.getInstance().addSign(signParams);
            params.put("groupId", String.valueOf(groupId));
            params.put("userId", String.valueOf(userId));
            params.put("title", etNewTitle.getText().toString());
            params.put("content", sendContent);
            // Left out when no expert has been picked.
            if (zhuanjiaName != null) {
                params.put("expertName", zhuanjiaName);
            }
            // Sent as form fields to Address.SEND_TOPIC; the callback decides the outcome.
            OkHttpUtils.post().params(params).url(Address.SEND_TOPIC)
                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onResponse(PublicEntity response, int id) {
                            try {
                                // On success result code 2 goes back to the caller and the screen
                                // closes, so isPosting is not cleared.
                                if (response.isSuccess()) {
                                    IToast.makeText(AddTopicActivity.this, "提交成功");
                                    Intent intent = new Intent();
                                    setResult(2, intent);
                                    finish();
                                } else {
                                    // The server's message is shown and publishing is rearmed so
                                    // the user can retry.
                                    IToast.makeText(AddTopicActivity.this, response.getMessage());
                                    resetPosting();
                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A request error rearms publishing without showing a message.
                            resetPosting();
                        }


                    });
        } catch (Exception e) {
            // An exception while building or sending the request also rearms publishing.
            resetPosting();
        }
    }

    /**
     * Uploads one image off the main thread and reports to the editor's listener: a null result
     * means failure, otherwise the full image URL.
     */
    private class UploadImageTask extends AsyncTask<Object, Integer, String> {
        private Uri uploadUri;
        private IUploadEngine.UploadProgressListener listener;

        public UploadImageTask(Uri uploadUri, IUploadEngine.UploadProgressListener uploadProgressListener) {
            this.uploadUri = uploadUri;
            listener = uploadProgressListener;
        }

        @Override
        protected String doInBackground(Object[] params) {
            String result = null;
            try {
                String[] projection ={MediaStore.Images.Media.DATA};
                // Turns the content URI into a file path through the DATA column of a media query,
                // read from the first row.
                Cursor cursor = managedQuery(uploadUri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String path = cursor.getString(column_index);
                File file = new File(path);
                // Signed params plus the fixed base and param fields, with the file sent under the
                // part name fileupload.
                HashMap<String, String> sign_map = new HashMap<>();
                Map<String, String> param_map = SignUtil.getInstance().addSign(sign_map);
                param_map.put("base", "topic");
                param_map.put("param", "pic");
                Map<String, File> file_map = new HashMap<>();
                file_map.put("fileupload", file);
                String link = UploadUtil.post(Address.TOPIC_PIC, param_map, file_map);
                // The link UploadUtil returns is prefixed with Address.HOST to form the URL given
                // to the editor.
                result = Address.HOST + link;
            } catch (Exception e) {

            }
            // Any exception above leaves result null, which onPostExecute reports as a failure.
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            if (s == null) {
                listener.onUploadFail(uploadUri, "upload fail");
                return;
            }
            // The two values from YUtils.getImageSize for the local image are passed to the editor
            // along with the URL.
            int[] imageSize = YUtils.getImageSize(AddTopicActivity.this, uploadUri);
            listener.onUploadSuccess(uploadUri, s, imageSize[0], imageSize[1]);
        }

        @Override
        protected void onCancelled() {
            // Reports the same failure message as a failed upload.
            listener.onUploadFail(uploadUri, "upload fail");
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            listener.onUploadProgress(uploadUri, values[0]);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initComponent so EventBus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }
}
