// Stand-in for JVerification's RequestCallback (cn.jiguang.verifysdk.api, JVerification SDK, not served by any registry).
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
