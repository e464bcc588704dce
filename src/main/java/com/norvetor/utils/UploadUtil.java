/*
 * Sends form fields and files to a URL as one multipart POST and waits for the answer on the
 * calling thread. Every field becomes a plain form part, and every file becomes a binary part
 * named by its map key. The JSON answer decides success, and on success the link it gives is
 * returned.
 */
package com.norvetor.utils;

import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads files with a multipart POST; called off the main thread.
 */
public class UploadUtil {

    /** Posts params and files to url and returns the link the answer gives the stored file. */
    public static String post(String url, Map<String, String> params, Map<String, File> files) throws Exception {
        // The FORM type gives multipart/form-data, the encoding that form uploads expect.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            // Each part takes the file's own name as its filename and is sent as generic binary,
            // whatever its real type.
            body.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        // execute blocks until the answer arrives, and try-with-resources closes the response even
        // when parsing fails.
        try (Response response = OkHttpUtils.getClient().newCall(request).execute()) {
            // The whole body is read as a string; the HTTP status is not checked, so only the JSON
            // below decides the outcome.
            JSONObject answer = new JSONObject(response.body().string());
            if (!answer.getBoolean("success")) {
                // A false success turns the backend's message into an IOException for the caller.
                throw new IOException(answer.getString("message"));
            }
            // A missing entity or link key raises JSONException, which the declared Exception lets
            // reach the caller.
            return answer.getJSONObject("entity").getString("link");
        }
    }
}
