package com.dorvatra.colors.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.PrefUtils;
import com.dorvatra.colors.view.ProgressWebView;
import com.dorvatra.colors.view.UrlConfiger;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.LogUtils;

import java.net.URLDecoder;

/**
 * @desc : 通用的WebView
 */
public class WebUrlActivity extends BaseActivity {

    /**
     * Non-null only while fullscreen video is shown; exitFullScreen removes it from the decor view
     * by this reference.
     */
    FrameLayout fullscreenContainer;
    /**
     * Doubles as the fullscreen flag: showCustomView refuses a second view while it is set and
     * exitFullScreen does nothing while it is null.
     */
    View customView;
    /**
     * Saved so exitFullScreen can tell the WebView its fullscreen view was hidden.
     */
    WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * One shared params object used for both the video view and its container, filling the parent
     * in each direction.
     */
    protected static final FrameLayout.LayoutParams FULL_LAYOUT_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Shows "加载中" (loading) while a page starts and the page title once it finishes.
     */
    @BindView(R.id.tv_title)
    TextView toolBar;
    @BindView(R.id.web_container)
    FrameLayout web_container;
    /**
     * Built in initData rather than taken from the layout, and set to null in onDestroy so the
     * back button stops using it.
     */
    private ProgressWebView webView;
    /**
     * The raw extra, possibly URL-encoded; loadUrl and isAppPage decode their own copies and leave
     * this field as it was.
     */
    private String url;

    /**
     * Paints the status bar with the bgWhite color at alpha 0 and returns the layout that must
     * hold tv_title, web_container and rl_back for the view binding.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgWhite), 0);
        return R.layout.act_web;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on so results of activities started from within the page reach the web view.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The web view is stopped and destroyed before it leaves the container; any exception is
        // printed and swallowed so super.onDestroy still runs.
        if (webView != null) {
            try {
                webView.stopLoading();
                webView.destroy();
                web_container.removeAllViews();
                webView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Steps back through the page history first and only closes the screen when there
                // is nothing to go back to.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Left empty: no component is built for this screen, so it has no injected presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read first because isAppPage below needs it; a null extra makes isAppPage return false
        // and loadUrl skip loading.
        this.url = getIntent().getStringExtra("url");
        webView = new ProgressWebView(this);
        // The bridge is added before loadUrl so it is already present when the first page loads.
        if (isAppPage()) {
            webView.addJavascriptInterface(new JsBridge(), "native");
        }
        webView.setWebViewClientListener(new ProgressWebView.WebViewClientListener() {
            @Override
            public void onStart(String uri) {
                if (uri.startsWith("http") || uri.startsWith("www.")) {
                    toolBar.setText("加载中");
                }
            }

            @Override
            public void onFinished(String title, String uri) {
                if (uri.startsWith("http") || uri.startsWith("www.")) {
                    // Guarded because the title view may already be unbound when a late
                    // page-finished callback arrives.
                    if (toolBar != null) {
                        toolBar.setText(title);
                    }
                }
            }

            @Override
            public boolean onOverrideUrlLoad(WebView webView, String url) {
                // Returning true keeps this WebView on its current page; the target URL opens in a
                // new screen with an empty title.
                ActivityNavigator.openWebUrl(WebUrlActivity.this, url, "");
                return true;
            }
        });
        web_container.addView(webView);
        setupWebChromeClient();
        // The client and chrome client are set up before loading so the first page already reports
        // progress, title and alerts through them.
        loadUrl();
    }

    private void loadUrl() {
        LogUtils.debugInfo("url", url);
        if (url != null && (url.startsWith("http") || url.startsWith("www."))) {
            try {
                webView.loadUrl(URLDecoder.decode(url, "UTF-8"));
            } catch (Exception e) {
                // If decoding throws, for example on a malformed % escape, the undecoded string is
                // loaded instead.
                webView.loadUrl(url);
                e.printStackTrace();
            }
        }
    }

    // Only the app's own H5 and API hosts get the bridge (and the token); every link opens in
    // another screen, so this page stays on its own host.
    private boolean isAppPage() {
        try {
            Uri page = Uri.parse(URLDecoder.decode(url, "UTF-8"));
            for (String root : new String[]{UrlConfiger.getH5Domain(), UrlConfiger.getAppDomain()}) {
                Uri r = Uri.parse(root);
                // Only scheme and host are compared, case-sensitively; port and path are ignored,
                // so an http page on the same host as an https root gets no bridge.
                if (TextUtils.equals(r.getScheme(), page.getScheme()) && TextUtils.equals(r.getHost(), page.getHost())) {
                    return true;
                }
            }
        } catch (Exception e) {
            // A null or undecodable url lands here and the page is treated as foreign.
            e.printStackTrace();
        }
        return false;
    }

    private void setupWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {

                // The alert text becomes a short toast and is confirmed at once, so page scripts
                // waiting on alert continue; returning true suppresses the WebView's own dialog.
                Toast.makeText(WebUrlActivity.this, message, Toast.LENGTH_SHORT).show();
                result.confirm();
                return true;
            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame is returned, so nothing visible appears while a video
                // loads.
                FrameLayout frameLayout = new FrameLayout(WebUrlActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                exitFullScreen();
            }
        });
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // While one custom view is already showing, a new request is declined by telling its
        // callback it was hidden right away.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        setStatusBarVisible(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // INVISIBLE keeps the page's layout in place behind the overlay while hiding it from view.
        web_container.setVisibility(View.INVISIBLE);//将主容器隐藏
        View decorView = getWindow().getDecorView();
        // The decor view is cast to FrameLayout so the overlay can sit above all of the activity's
        // content.
        FrameLayout contentView = (FrameLayout) decorView;
        fullscreenContainer = new FullScreenContainer(this);
        fullscreenContainer.addView(view, FULL_LAYOUT_PARAMS);
        contentView.addView(fullscreenContainer, FULL_LAYOUT_PARAMS);
        // State is recorded last, so the guard in showCustomView only trips after the overlay is
        // actually attached.
        customView = view;
        customViewCallback = callback;
    }

    private void exitFullScreen() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        if (customView == null) {
            return;
        }
        setStatusBarVisible(true);
        // Always returns to portrait, whatever orientation the screen had before fullscreen
        // started.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The WebView is told only after the overlay and state are cleared, so a re-entrant
        // onShowCustomView sees the screen as not fullscreen.
        customViewCallback.onCustomViewHidden();
        web_container.setVisibility(View.VISIBLE);
    }

    /**
     * Black backdrop for fullscreen video that keeps touches from falling through to the hidden
     * page under it.
     */
    static class FullScreenContainer extends FrameLayout {

        public FullScreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Consumes every touch its children leave unhandled.
            return true;
        }
    }

    // true clears the fullscreen flag, false sets it
    private void setStatusBarVisible(boolean visible) {
        // setFlags with this mask changes only the fullscreen bit and leaves the window's other
        // flags as they were.
        int fullscreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        Window window;
        int flags;
        if (visible) {
            window = getWindow();
            flags = 0;
            window.setFlags(flags, fullscreenFlag);
        } else {
            window = getWindow();
            flags = fullscreenFlag;
            window.setFlags(flags, fullscreenFlag);
        }
    }

    /**
     * Static so the object exposed to page scripts holds no reference to the activity.
     */
    private static class JsBridge {
        @JavascriptInterface
        public String getAppInfo() {
            JSONObject params = new JSONObject();
            String access_token = PrefUtils.getInstance().getString("access_token", "");
            params.put("token", access_token);
            // Returns a JSON object with one key, for example {"token":"abc"}; with no stored
            // token the value is an empty string.
            return params.toJSONString();
        }

    }

}
