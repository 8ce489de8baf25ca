// Stand-in for JVerification's AuthPageEventListener (cn.jiguang.verifysdk.api, JVerification SDK, not served by any
// registry). The stand-in opens no auth page, so no event is ever sent.
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
