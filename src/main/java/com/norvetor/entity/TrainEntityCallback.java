/*
 * Turns an HTTP response body into a TrainEntity with Gson; subclasses still supply onResponse and
 * onError.
 */
package com.norvetor.entity;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class TrainEntityCallback  extends Callback<TrainEntity> {
    @Override
    public TrainEntity parseNetworkResponse(Response response, int id) throws IOException {
        // An OkHttp body can be read only once, so it is kept in a string that serves both the
        // parsing and the log line.
        String string = response.body().string();
        TrainEntity entity = new Gson().fromJson(string, TrainEntity.class);
        Log.i("114444", "parserHomeCourse: " + string);
        return entity;
    }
}
