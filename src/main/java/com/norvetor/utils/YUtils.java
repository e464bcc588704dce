package com.norvetor.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

public class YUtils {

    /** True when html holds neither text nor a picture. */
    public static boolean isEmpty(String html) {
        return TextUtils.isEmpty(html) || (!html.contains("<img") && Html.fromHtml(html).toString().trim().isEmpty());
    }

    /** The width and height of the picture at uri; 0 and 0 when it can't be read. */
    public static int[] getImageSize(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return new int[]{0, 0};
        }
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}
