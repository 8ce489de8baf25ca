// Stand-in for jsbridge's BridgeHandler (com.github.lzyzsd.jsbridge, lzyzsd JsBridge, not served by any registry): the
// native handler of a message from the page, answered through the CallBackFunction.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
