/*
 * Stand-in for okhttputils' Callback: parses an answer off the main thread, then hands the result
 * or the error to the main thread. A non-2xx answer or a parse failure goes to onError.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    public void onAfter(int id) {
    }
}
