/*
 * Parses an HTTP reply body into a PublicListEntity with Gson; subclasses supply the response
 * handlers.
 */
package com.norvetor.entity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class PublicListEntityCallback extends Callback<PublicListEntity> {
    @Override
    public PublicListEntity  parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();
        // Malformed JSON throws Gson's unchecked JsonSyntaxException, not the declared
        // IOException.
        PublicListEntity entity = new Gson().fromJson(string, PublicListEntity.class);
        return entity;
    }
}
