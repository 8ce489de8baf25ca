// Stand-in for JVerification's JVerificationInterface (cn.jiguang.verifysdk.api, JVerification SDK, not served by any
// registry). No carrier one-key login can be had here: init reports failure, isInitSuccess is false, and pre-login and
// one-key login call their listeners back with a failure code, so the app falls back to SMS and password login.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    private static final int INIT_FAILED = 8004;
    private static final int PRE_LOGIN_FAILED = 7001;
    private static final int LOGIN_FAILED = 6001;
    private static final String UNAVAILABLE = "one-key login is not available";

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(INIT_FAILED, UNAVAILABLE);
        }
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(PRE_LOGIN_FAILED, UNAVAILABLE);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        listener.onResult(LOGIN_FAILED, UNAVAILABLE, null);
    }

    public static void dismissLoginAuthActivity() {
    }
}
