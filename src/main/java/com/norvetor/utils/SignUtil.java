package com.norvetor.utils;

import com.norvetor.base.DemoApplication;

import java.util.Map;

/**
 * Adds to a request what the backend needs to know the user: the stored token and userId.
 */
public class SignUtil {

    private static final SignUtil instance = new SignUtil();

    public static SignUtil getInstance() {
        return instance;
    }

    public Map<String, String> addSign(Map<String, String> params) {
        params.put("token", DemoApplication.getInstance().iSharedPreferences.getString("token"));
        return params;
    }

    public Map<String, String> addSignUserId(Map<String, String> params) {
        addSign(params);
        params.put("userId", String.valueOf(DemoApplication.getInstance().iSharedPreferences.getInt("userId")));
        return params;
    }
}
