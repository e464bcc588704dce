/*
 * Stand-in for the Alibaba push SDK's MessageReceiver (a push service, not rebuilt here): a
 * BroadcastReceiver for the action RECEIVE that turns the broadcast into the callback its extra
 * "event" names, with the title, summary, extraMap (JSON text), messageId, openType, openActivity
 * and openUrl extras it carries.
 */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.alibaba.sdk.android.push.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra("event");
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extraMap = intent.getStringExtra("extraMap");
        if ("notification_opened".equals(event)) {
            onNotificationOpened(context, title, summary, extraMap);
        } else if ("notification_removed".equals(event)) {
            onNotificationRemoved(context, intent.getStringExtra("messageId"));
        } else if ("message".equals(event)) {
            onMessage(context, new CPushMessage(intent.getStringExtra("messageId")));
        } else if ("notification".equals(event)) {
            onNotification(context, title, summary, toMap(extraMap));
        } else if ("notification_in_app".equals(event)) {
            onNotificationReceivedInApp(context, title, summary, toMap(extraMap), intent.getIntExtra("openType", 0),
                    intent.getStringExtra("openActivity"), intent.getStringExtra("openUrl"));
        } else if ("notification_clicked_with_no_action".equals(event)) {
            onNotificationClickedWithNoAction(context, title, summary, extraMap);
        }
    }

    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json == null ? "{}" : json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            map.clear();
        }
        return map;
    }

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onMessage(Context context, CPushMessage cPushMessage);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);
}
