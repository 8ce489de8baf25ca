// Stand-in for Xiaomi push's MiPushMessage (com.xiaomi.mipush.sdk, Xiaomi MiPush SDK, not served by any
// registry): a message as the MiPush broadcast carries it (the Serializable extra "key_message"): its id, its content,
// its key/value extras, and whether it is a pass-through message (1) or a notification (0).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    public static final String KEY_MESSAGE = "key_message";

    private String messageId;
    private String content;
    private int passThrough;
    private Map<String, String> extra = new HashMap<>();

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId='" + messageId + "', passThrough=" + passThrough + ", extra=" + extra + "}";
    }
}
