/*
 * Puts a 3dp progress bar at the top of a WebView with JavaScript and DOM storage enabled. The bar
 * is shown when a page starts, filled by the chrome client's progress and hidden when the page
 * finishes; the file-chooser callback waits in filePathCallback until onActivityResult delivers a
 * result.
 */
package com.dorvatra.colors.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.TypedValue;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的WebView；页面开始、结束和跳转交给WebViewClientListener，
 * 网页里选择文件的结果由页面的onActivityResult转回来
 */
@SuppressWarnings("deprecation")
public class ProgressWebView extends WebView {

    /**
     * Request code that onActivityResult matches against, so results for other requests are
     * ignored here.
     */
    private static final int REQUEST_FILE_CHOOSER = 0x3001;

    private final ProgressBar progressBar;
    private WebViewClientListener listener;
    private ValueCallback<Uri[]> filePathCallback;

    @SuppressLint("SetJavaScriptEnabled")
    public ProgressWebView(Context context) {
        super(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        // AbsoluteLayout params with x and y 0 pin the bar to the top-left, full width.
        addView(progressBar, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));

        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.onStart(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hiding the bar here means it stays hidden until the next onPageStarted.
                progressBar.setVisibility(GONE);
                if (listener != null) {
                    listener.onFinished(view.getTitle(), url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false without a listener lets the WebView load the URL itself.
                return listener != null && listener.onOverrideUrlLoad(view, url);
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
                // Starting an activity for a result needs an Activity context; returning false
                // otherwise tells the WebView no chooser was shown.
                if (!(getContext() instanceof Activity)) {
                    return false;
                }
                // The callback is kept until onActivityResult answers it.
                filePathCallback = callback;
                ((Activity) getContext()).startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER);
                return true;
            }
        });
    }

    public void setWebViewClientListener(WebViewClientListener listener) {
        this.listener = listener;
    }

    /**
     * 页面收到选择文件的结果后转给这里
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE_CHOOSER && filePathCallback != null) {
            // parseResult turns the chooser's result into URIs, or null when cancelled, and the
            // callback is cleared so it is answered only once.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    public interface WebViewClientListener {
        void onStart(String url);

        void onFinished(String title, String url);

        boolean onOverrideUrlLoad(WebView webView, String url);
    }
}
