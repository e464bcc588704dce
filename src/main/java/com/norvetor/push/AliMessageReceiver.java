/*
 * Handles callbacks from the Alibaba push SDK's MessageReceiver. Each callback writes its details
 * to the log at error level, and only opening a notification does more: it starts MessageActivity.
 * The other callbacks log and then return without further action.
 */
package com.norvetor.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.norvetor.app.MessageActivity;

import java.util.Map;

public class AliMessageReceiver extends MessageReceiver {

    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "receiver";

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // Here extraMap comes in as a single string, while onNotification and
        // onNotificationReceivedInApp receive it as a map.
        Log.e("AliMessageReceiver", "Receive notification, title: " + title + ", summary: " + summary
                + ", extraMap: " + extraMap);
        Intent intent = new Intent(context, MessageActivity.class);
        // The context given to a receiver is not an Activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.e("AliMessageReceiver", "onNotificationRemoved");
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // Only the message id is logged, and nothing from the message body is read.
        Log.e("AliMessageReceiver", "onMessage, messageId: " + cPushMessage.getMessageId());
    }

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.e("AliMessageReceiver", "Receiver notification, title: " + title + ", summary: "
                + summary + ",extraMap: " + extraMap);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.e("AliMessageReceiver", "onNotificationReceivedInApp, title: " + title
                + ", summary: " + summary + ", extraMap: " + extraMap);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.e("AliMessageReceiver", "onNotificationClickedWithNoAction, title: " + title
                + ", summary: " + summary + ", extraMap: " + extraMap);
    }

}
