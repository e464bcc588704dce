/*
 * Finds which of the permissions the scanner needs are still missing, so the caller can request
 * only those.
 */
package com.norvetor.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class CheckPermissionUtils {

    /**
     * CAMERA is the only entry, so the result has either no element or one.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA};

    /** The permissions the scanner needs that are not granted yet. */
    public static String[] checkPermission(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            // Each permission is checked on its own, and only those not granted are kept.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty array means everything is granted and nothing needs requesting.
        return missing.toArray(new String[0]);
    }
}
