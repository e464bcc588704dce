/*
 * Stand-in for the Alibaba push SDK's CPushMessage (a push service, not rebuilt here): a pushed
 * message as the broadcast carries it.
 */
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {

    private final String messageId;

    public CPushMessage(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }
}
