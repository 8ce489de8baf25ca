// Stand-in for Huawei Push Kit's RemoteMessage (com.huawei.hms.push, HMS Core SDK, not served by any registry): the
// message type passed through HmsMessageService.onMessageReceived, with its id and its data (a JSON text).
package com.huawei.hms.push;

public class RemoteMessage {
    private final String messageId;
    private final String data;

    public RemoteMessage(String messageId, String data) {
        this.messageId = messageId;
        this.data = data;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RemoteMessage{messageId='" + messageId + "', data='" + data + "'}";
    }
}
