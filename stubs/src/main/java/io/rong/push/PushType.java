// Stand-in for RongCloud push's PushType (io.rong.push, RongCloud IM SDK, not served by any registry).
package io.rong.push;

public enum PushType {
    HUAWEI
}
