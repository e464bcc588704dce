package com.norvetor.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows its text at once; duration 0 is short, 1 long.
 */
public class ToastUtil {

    public ToastUtil(Context context, String text, int duration) {
        Toast.makeText(context, text, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
