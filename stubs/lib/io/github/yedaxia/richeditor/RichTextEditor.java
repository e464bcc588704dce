/*
 * Stand-in for the RichTextEditor library (io.github.yedaxia.richeditor, not served): a text
 * field followed by the inserted pictures. Each picture is uploaded through the upload engine;
 * the HTML holds the text and each picture's uploaded URL.
 */
package io.github.yedaxia.richeditor;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class RichTextEditor extends LinearLayout {

    /** tryIfSuccessAndReUpload: every picture is uploaded. */
    public static final int UPLOAD_SUCCESS = 3;
    /** tryIfSuccessAndReUpload: a picture is still uploading, or failed and is uploaded again. */
    public static final int UPLOAD_WAITING = 1;

    private final EditText text;
    private IImageLoader imageLoader;
    private IUploadEngine uploadEngine;
    /** Each inserted picture and its uploaded URL, null until the upload succeeds. */
    private final Map<Uri, String> images = new LinkedHashMap<>();
    private final Map<Uri, int[]> sizes = new LinkedHashMap<>();
    private final Map<Uri, Boolean> failed = new LinkedHashMap<>();

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        text = new EditText(context);
        text.setHint("请输入内容");
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImageLoader(IImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setUploadEngine(IUploadEngine uploadEngine) {
        this.uploadEngine = uploadEngine;
    }

    public void setHtmlContent(String html) {
        text.setText(Html.fromHtml(html));
    }

    public void insertImage(Uri uri) {
        ImageView image = new ImageView(getContext());
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (imageLoader != null) {
            imageLoader.loadIntoImageView(image, uri);
        }
        images.put(uri, null);
        upload(uri);
    }

    private void upload(Uri uri) {
        failed.put(uri, false);
        uploadEngine.uploadImage(uri, new IUploadEngine.UploadProgressListener() {
            @Override
            public void onUploadProgress(Uri imageUri, int progress) {
            }

            @Override
            public void onUploadSuccess(Uri imageUri, String url, int width, int height) {
                images.put(imageUri, url);
                sizes.put(imageUri, new int[]{width, height});
            }

            @Override
            public void onUploadFail(Uri imageUri, String message) {
                failed.put(imageUri, true);
            }
        });
    }

    /** UPLOAD_SUCCESS once every picture has its URL; else uploads the failed ones again. */
    public int tryIfSuccessAndReUpload() {
        int result = UPLOAD_SUCCESS;
        for (Map.Entry<Uri, String> image : images.entrySet()) {
            if (image.getValue() == null) {
                result = UPLOAD_WAITING;
                if (failed.get(image.getKey())) {
                    upload(image.getKey());
                }
            }
        }
        return result;
    }

    public String getHtmlContent() {
        StringBuilder html = new StringBuilder();
        if (!TextUtils.isEmpty(text.getText())) {
            html.append("<p>").append(TextUtils.htmlEncode(text.getText().toString())).append("</p>");
        }
        for (Map.Entry<Uri, String> image : images.entrySet()) {
            if (image.getValue() != null) {
                int[] size = sizes.get(image.getKey());
                html.append("<img src=\"").append(image.getValue()).append("\" width=\"").append(size[0])
                        .append("\" height=\"").append(size[1]).append("\"/>");
            }
        }
        return html.toString();
    }
}
