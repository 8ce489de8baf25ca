/*
 * Adds fullscreen video handling to the activity's file-chooser chrome client. Showing a custom
 * view hands it to the activity and forces landscape. Hiding it restores the WebView and portrait.
 * JavaScript alerts become short toasts that are confirmed at once.
 */
package com.dorvatra.colors.common.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

class FullscreenChromeClient extends WebUrl2Activity.FileChooserChromeClient {
    final WebUrl2Activity activity;

    FullscreenChromeClient(WebUrl2Activity activity) {
        // The parent is an inner class of WebUrl2Activity, so its constructor needs an enclosing
        // instance, which this qualified super call supplies.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onHideCustomView() {
        activity.exitFullscreen();

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public View getVideoLoadingProgressView() {

        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        return frameLayout;

    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        activity.showCustomView(view, callback);
        //强制旋转方向
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        // Confirming releases the page's blocked alert() call.
        result.confirm();
        return true;
    }
}
