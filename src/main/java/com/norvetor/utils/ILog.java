/*
 * Writes info-level log lines under one shared tag, so all the app's request traces can be
 * filtered together.
 */
package com.norvetor.utils;

import android.util.Log;

public class ILog {

    public static void i(String msg) {
        Log.i("norvetor", msg);
    }
}
