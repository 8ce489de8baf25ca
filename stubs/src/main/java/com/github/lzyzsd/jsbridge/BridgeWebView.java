// Stand-in for jsbridge's BridgeWebView (com.github.lzyzsd.jsbridge, lzyzsd JsBridge, not served by any registry). A
// WebView whose pages talk to native handlers registered by name: the page calls
// window.WebViewJavascriptBridge.callHandler(name, data, responseCallback) (or send(data, responseCallback) for the
// default handler), the message reaches the handler through a JavaScript interface, and the handler's answer through
// CallBackFunction.onCallBack goes back to the page's responseCallback. The page side is installed by
// BridgeWebViewClient when a page has loaded, which then fires the WebViewJavascriptBridgeReady event.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},uid=0;"
            + "function doSend(name,data,cb){var id='';if(cb){id='cb_'+(++uid)+'_'+new Date().getTime();callbacks[id]=cb;}"
            + NATIVE_NAME + ".send(name||'',(data===undefined||data===null)?'':(typeof data==='string'?data:JSON.stringify(data)),id);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(handler){},"
            + "registerHandler:function(name,handler){},"
            + "callHandler:function(name,data,cb){doSend(name,data,cb);},"
            + "send:function(data,cb){doSend('',data,cb);},"
            + "_handleResponse:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /**
     * Hands a message from the page to the handler registered under handlerName (the default handler when there is
     * none), which answers through function. Runs on the caller's thread.
     */
    public void dispatchMessage(String handlerName, String data, CallBackFunction function) {
        BridgeHandler handler = handlerName == null ? null : handlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(data, function);
        }
    }

    void installBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    private void respond(final String callbackId, final String data) {
        post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript("window.WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId)
                        + "," + JSONObject.quote(data == null ? "" : data) + ");", null);
            }
        });
    }

    private class NativeBridge {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            post(new Runnable() {
                @Override
                public void run() {
                    dispatchMessage(handlerName, data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String response) {
                            if (callbackId != null && callbackId.length() > 0) {
                                respond(callbackId, response);
                            }
                        }
                    });
                }
            });
        }
    }
}
