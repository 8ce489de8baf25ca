// Stand-in for jsbridge's CallBackFunction (com.github.lzyzsd.jsbridge, lzyzsd JsBridge, not served by any registry):
// answers a message from the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
