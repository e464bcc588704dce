/*
 * Parses an HTTP reply into a PublicEntity; subclasses supply the success and error handlers.
 */
package com.norvetor.entity;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class PublicEntityCallback  extends Callback<PublicEntity> {
    @Override
    public PublicEntity parseNetworkResponse(Response response, int id) throws IOException {
        // string() consumes the body once, so the text is kept for both logging and parsing.
        String string = response.body().string();
        Log.i("00000001212", "parseNetworkResponse: " + string);
        PublicEntity entity = new Gson().fromJson(string, PublicEntity.class);
        return entity;
    }
}
