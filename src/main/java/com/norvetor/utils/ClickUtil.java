package com.norvetor.utils;

import android.os.SystemClock;

public class ClickUtil {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    /** True when this click follows the last one within half a second. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
