package com.norvetor.utils;

import android.app.Activity;
import android.os.Build;

public class StatusBarUtil {

    /** Colours the status bar with the colour resource colorId. */
    public static void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorId));
        }
    }
}
