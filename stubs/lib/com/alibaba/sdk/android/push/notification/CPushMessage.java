/*
 * Stand-in for the Alibaba push SDK's CPushMessage (a push service, not rebuilt here): a pushed
 * message; the stand-in receiver delivers none.
 */
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {

    private String messageId;

    public String getMessageId() {
        return messageId;
    }
}
