// Stand-in for jsbridge's BridgeWebViewClient (com.github.lzyzsd.jsbridge, lzyzsd JsBridge, not served by any
// registry): when a page has loaded, it installs the page side of the bridge into it.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.installBridge();
    }
}
