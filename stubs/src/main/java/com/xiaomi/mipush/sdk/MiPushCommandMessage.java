// Stand-in for Xiaomi push's MiPushCommandMessage (com.xiaomi.mipush.sdk, Xiaomi MiPush SDK, not served by any
// registry).
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
}
