/*
 * Parses an HTTP reply into a QuestionAndAnswerEntity with Gson and logs the raw text; subclasses
 * handle the result.
 */
package com.norvetor.entity;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/*获取答案网络请求返回数据方法*/
public abstract class QuestionCallback  extends Callback<QuestionAndAnswerEntity> {
    @Override
    public QuestionAndAnswerEntity parseNetworkResponse(Response response, int id) throws IOException {
        String string = response.body().string();

        QuestionAndAnswerEntity entity = new Gson().fromJson(string, QuestionAndAnswerEntity.class);
        // Logging runs after parsing, so a reply that fails to parse is never logged.
        Log.i("114444", "parserHomeCourse: " + string);
        return entity;
    }
}
