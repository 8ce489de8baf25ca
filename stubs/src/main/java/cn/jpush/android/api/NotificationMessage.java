// Stand-in for JPush's NotificationMessage (cn.jpush.android.api, JPush Android SDK, not served by any registry).
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationExtras='" + notificationExtras + "'}";
    }
}
