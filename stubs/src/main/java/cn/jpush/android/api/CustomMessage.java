// Stand-in for JPush's CustomMessage (cn.jpush.android.api, JPush Android SDK, not served by any registry).
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', extra='" + extra + "'}";
    }
}
