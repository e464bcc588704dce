/*
 * Parses an HTTP reply into a SignUpEntity with Gson and logs the raw text; subclasses handle the
 * result.
 */
package com.norvetor.entity;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class SignUpCallBack  extends Callback<SignUpEntity> {
    @Override
    public SignUpEntity parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        SignUpEntity entity = new Gson().fromJson(string, SignUpEntity.class);
        // As in QuestionCallback, the log follows parsing, so a reply Gson rejects goes unlogged.
        Log.i("114444", "parserHomeCourse: " + string);
        return entity;
    }
}
