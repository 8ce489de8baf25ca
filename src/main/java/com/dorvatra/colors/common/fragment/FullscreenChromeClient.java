/*
 * Extends the fragment's file-chooser client with fullscreen video and alert handling, and
 * forwards custom view show and hide to the fragment. Because the base class is an inner class of
 * Classroom3dFragment, the constructor binds it to that instance through fragment.super().
 */
package com.dorvatra.colors.common.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

class FullscreenChromeClient extends Classroom3dFragment.FileChooserChromeClient {
    final Classroom3dFragment fragment;

    FullscreenChromeClient(Classroom3dFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }


    @Override
    public View getVideoLoadingProgressView() {

        // An empty full-size frame fills the video area while a video loads.
        FrameLayout frameLayout = new FrameLayout(fragment.getActivity());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    @Override
    public void onHideCustomView() {
        fragment.hideCustomView();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // Alerts become short toasts and are confirmed at once, so page script continues without a
        // dialog.
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
        result.confirm();
        return true;
    }



    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        fragment.showCustomView(view, callback);
    }
}
