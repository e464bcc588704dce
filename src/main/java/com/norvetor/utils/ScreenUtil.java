/*
 * Reads the current screen width in pixels from the context it was built with.
 */
package com.norvetor.utils;

import android.content.Context;

public class ScreenUtil {

    private final Context context;

    private ScreenUtil(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new instance around the given context; nothing is cached.
     */
    public static ScreenUtil getInstance(Context context) {
        return new ScreenUtil(context);
    }

    /** The screen's width in pixels. */
    public int getScreenWidth() {
        // widthPixels follows the current orientation, so the value changes when the screen
        // rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
