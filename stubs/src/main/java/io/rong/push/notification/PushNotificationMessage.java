// Stand-in for RongCloud push's PushNotificationMessage (io.rong.push.notification, RongCloud IM SDK, not served by any
// registry).
package io.rong.push.notification;

public class PushNotificationMessage {
}
