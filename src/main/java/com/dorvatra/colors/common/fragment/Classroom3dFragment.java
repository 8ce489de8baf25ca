/*
 * Hosts a BridgeWebView that shows the course index page and links it to native features. initData
 * sets up the WebView and installs a FullscreenChromeClient for fullscreen video, alerts and file
 * choosing. It also installs a BridgeWebViewClient that shows the page title only when the title
 * contains Chinese characters, registers the named bridge handlers, and then loads the start URL.
 * Handlers that hand out the access token first call isTrustedPage, which compares the current
 * page's scheme and host with the start URL and four web roots. A login begun by loginAction is
 * completed later by the LoginEvent subscriber, and picker results return through onActivityResult
 * to either the upload callback or the page's file input callback.
 */
package com.dorvatra.colors.common.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorvatra.colors.R;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.WebDownloadBean;
import com.dorvatra.colors.bean.WebUserInfo;
import com.dorvatra.colors.bean.event.LoginEvent;
import com.dorvatra.colors.common.activity.FilePicker;
import com.dorvatra.colors.common.activity.UriUtils;
import com.dorvatra.colors.dialog.SharePopup;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.pay.PayManager;
import com.dorvatra.colors.utils.AppVersion;
import com.dorvatra.colors.utils.Logger;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.LogUtils;


import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class Classroom3dFragment extends BaseFragment {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_title)
    TextView toolBar;

    @BindView(R.id.webview)
    BridgeWebView webview;
    /**
     * The start page. It is also one of the roots that isTrustedPage accepts.
     */
    String url;
    /**
     * Holds one loginAction callback until a LoginEvent arrives while a user is logged in. A
     * second loginAction made before then replaces the first.
     */
    CallBackFunction pendingLoginCallback;
    /**
     * Set by the uploadFile handler and passed on to FilePicker.uploadFaceImage when the
     * FilePicker result comes back.
     */
    CallBackFunction pendingUploadCallback;
    /**
     * Both image-pick intents use this code. onPickResult ignores any other code.
     */
    final static private int PICK_REQUEST_CODE = 10000;
    /**
     * Single-Uri callback from the openFileChooser variants. It is completed and cleared in
     * onPickResult.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Array callback from onShowFileChooser. It is completed and cleared in onFileChooserResult.
     */
    private ValueCallback<Uri[]> filePathCallbacks;
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * A non-null customView means fullscreen is showing. showCustomView and hideCustomView both
     * use it as the flag.
     */
    View customView;
    FrameLayout customViewContainer;
    WebChromeClient.CustomViewCallback customViewCallback;
    String initialTitle;

    //退出全屏
    final void hideCustomView() {
        if (customView == null)
            return;

        // The fields are cleared before onCustomViewHidden runs, so if that call leads back here,
        // the null check stops a second pass. customViewCallback was stored by showCustomView.
        setStatusBarVisible(true);
        FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView();
        decorView.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webview.setVisibility(View.VISIBLE);
    }

    private void loadStartUrl() {
        LogUtils.debugInfo("dev:url ----》》》》", url);
        // A null url loads nothing. Any exception from loadUrl is only printed.
        if (url != null) {
            try {
                webview.loadUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {


        if (webview != null) {
            try {
                // Loading stops and the WebView is destroyed before super.onDestroy. webview is
                // null afterwards, so code that runs later must not reach it.
                webview.stopLoading();
                webview.destroy();
                webview.setWebChromeClient(null);
                webview.setWebViewClient(null);
                webview = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    private void openImagePicker() {

        try {
            // Tries the gallery pick intent first. If starting it throws, for instance because no
            // activity handles it, it falls back to a generic image content request with the same
            // code.
            Intent intent = new Intent(Intent.ACTION_PICK, (Uri) null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, PICK_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT, (Uri) null);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_REQUEST_CODE);
            } catch (Exception ee) {
                e.printStackTrace();
            }
        }
    }

    public void onFileChooserResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        // Only the array-form callback is served here. Without one, the result is dropped.
        if (requestCode != PICK_REQUEST_CODE
                || filePathCallbacks == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && imageReturnedIntent != null) {
            String dataString = imageReturnedIntent.getDataString();
            ClipData clipData = imageReturnedIntent.getClipData();
            // Multi-select results come in ClipData, one Uri per item.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            // A data string takes precedence. For example, a result with three clip items plus a
            // data string yields one Uri, not three.
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Cancellation or a missing intent delivers null. Clearing the field keeps a later result
        // from reaching the same callback twice.
        filePathCallbacks.onReceiveValue(results);
        filePathCallbacks = null;
    }

    public void onPickResult(int requestCode, int resultCode, Intent imageReturnedIntent) {

        if (requestCode != PICK_REQUEST_CODE) {
            return;
        }
        // Nothing is pending from the page's file input, so the result belongs elsewhere.
        if (filePathCallback == null && filePathCallbacks == null) {
            return;
        }
        Uri result = null;
        if (imageReturnedIntent != null && resultCode == Activity.RESULT_OK) {
            result = imageReturnedIntent.getData();
        }
        // When both callbacks are set, the array form wins and the single-Uri result computed
        // above goes unused.
        if (this.filePathCallbacks != null) {
            onFileChooserResult(requestCode, resultCode, imageReturnedIntent);
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }
    }

    // Picked files reach the page: the page's own file input (picked through openImagePicker) and,
    // as the host hands on its results, the file for the uploadFile bridge handler.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A FilePicker result with a picked Uri goes to the upload flow with
        // pendingUploadCallback. Anything else, including a FilePicker result with no data, goes
        // to onPickResult, which handles it only if its code equals PICK_REQUEST_CODE.
        if (requestCode == FilePicker.REQUEST_CODE_SELECT_FILE && data != null && data.getData() != null) {
            FilePicker.uploadFaceImage(getActivity(), UriUtils.getPath(getActivity(), data.getData()), pendingUploadCallback);
        } else {
            onPickResult(requestCode, resultCode, data);
        }
    }

    /**
     * This is an inner class bound to a fragment instance, which is why FullscreenChromeClient
     * constructs it through fragment.super(). Each file request stores its callback in the
     * fragment and opens the image picker.
     */
    public class FileChooserChromeClient extends WebChromeClient {
        /**
         * Both variants store the single-Uri callback that onPickResult later completes.
         */
        public void openFileChooserWithAcceptType(ValueCallback uploadMsg, String acceptType) {
            filePathCallback = uploadMsg;
            openImagePicker();
        }

        public void openFileChooserWithCapture(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            filePathCallback = uploadMsg;
            openImagePicker();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Classroom3dFragment.this.filePathCallbacks = filePathCallback;
            openImagePicker();
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // 设置地理定位共享权限获取共享地理信息
            boolean result = true;
            // Location is granted to every origin that asks, and the grant is not retained.
            callback.invoke(origin, result, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        /**
         * These overrides only defer to WebChromeClient. FullscreenChromeClient replaces
         * onJsAlert.
         */
        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            super.onPermissionRequest(request);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
    }

    final void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        getActivity().getWindow().getDecorView();
        FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView();
        // The container is black and added to the window's decor view, so it covers the whole
        // window. Touches that the video view leaves unhandled are consumed there instead of
        // reaching the page behind it.
        customViewContainer = new TouchBlockingFrameLayout(getActivity());
        customViewContainer.addView(view, FULL_SCREEN_PARAMS);

        decorView.addView(customViewContainer, FULL_SCREEN_PARAMS);


        customView = view;
        setStatusBarVisible(false);
        // Kept so that hideCustomView can tell WebView the view was dismissed.
        customViewCallback = callback;
    }

    /**
     * Fullscreen backdrop that claims every touch no child takes, so taps never fall through to
     * views underneath.
     */
    static class TouchBlockingFrameLayout extends FrameLayout {
        public TouchBlockingFrameLayout(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consume all touch events.
            return true;
        }
    }

    private void setupChromeClient() {
        webview.setWebChromeClient(new FullscreenChromeClient(this));
    }

    private void setStatusBarVisible(boolean visible) {
        Window win = getActivity().getWindow();
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // FLAG_FULLSCREEN is the mask, so only that flag changes: it is cleared when visible is
        // true and set otherwise.
        win.setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(LoginEvent event) {
        // Answers only if a loginAction is pending and the page is still trusted. If the event
        // arrives while the uuid is still empty, the callback stays pending for a later event.
        if (pendingLoginCallback != null && isTrustedPage()) {
            if (!TextUtils.isEmpty(UserManager.getInstance().getUserUuid())) {
                WebUserInfo webUserInfo = new WebUserInfo();
                webUserInfo.setAccessToken(UserManager.getInstance().getAccessToken());
                pendingLoginCallback.onCallBack(JSON.toJSONString(webUserInfo));
                pendingLoginCallback = null;
            }
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_web_3d_class_room, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ando.file.core.FileOperator.INSTANCE.init(getActivity().getApplication(), true);
        this.url = WebUrls.courseIndexUrl();
        if (this.url != null && this.url.startsWith("file://")) {
            rl_title.setVisibility(View.GONE);
        } else {
            rl_title.setVisibility(View.VISIBLE);
        }
        if (this.url != null && this.url.startsWith("file://") && this.url.contains("/part1/")) {
            rl_title.setVisibility(View.VISIBLE);
        }
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        WebSettings settings = webview.getSettings();
        String userAgent = settings.getUserAgentString();
        // Appends a marker and the app version name to the user agent, which lets pages detect
        // that they run inside the app.
        userAgent += "/zengcaicloud " + AppVersion.getVersionName();
        settings.setUserAgentString(userAgent);
        Log.e("devlog", " +++ userAgent = " + userAgent);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        // One private "database" directory is used for both geolocation data and web databases.
        String databasePath = this.getActivity().getDir("database",
                Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(databasePath);
        settings.setDatabasePath(databasePath);
        settings.setAppCacheEnabled(false);

        settings.setBlockNetworkImage(false);
        // Mixed content is blocked on API 21 and later. Older versions keep WebView's default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setAppCachePath(getActivity().getDir("cache", 0).getPath());
        settings.setAppCacheMaxSize(20 * 1024 * 1024);
        settings.setJavaScriptEnabled(true);
        // Every load goes to the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setSaveFormData(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);//启用或禁用webview的缩放机制

        setupChromeClient();
        webview.setWebViewClient(new BridgeWebViewClient(webview) {

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
                Logger.d("startWeb-->", "onLoadResource:" + s);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // A null title becomes an empty string. The title appears only if it contains a
                // Chinese character, otherwise the bar stays as onPageStarted left it.
                String title = null;
                if (webView.getTitle() == null) {
                    title = "";
                } else {
                    title = webView.getTitle();
                }
                if (toolBar != null && containsChinese(title)) {
                    Log.e("devlog", " +++++++++++++++++++++++ title = " + title);
                    toolBar.setText(title);
                    toolBar.setVisibility(View.VISIBLE);
                }
                Logger.d("startWeb-->", "onPageFinished");
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Each navigation clears and hides the title, so the previous page's title never
                // lingers.
                toolBar.setText("");
                toolBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                Logger.d("startWeb-->", "onReceivedError:" + webResourceError.toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.d("startWeb-->", "onReceivedError:" + failingUrl);
            }

        });

        // Messages that reach the default handler are dropped with no reply.
        webview.setDefaultHandler((data, function) -> {});
        webview.registerHandler("dial", (data, function) -> {
            Logger.d("Pay-->", "registerHandler");
            try {
                // Reads "number" and opens the dialer pre-filled with it, without placing a call.
                // Malformed JSON is printed and the page gets no reply.
                JSONObject jsonObject = new JSONObject(data);
                String number = jsonObject.optString("number");
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        webview.registerHandler("getUserInfo", (data, function) -> {
            Logger.logDebug("调用 getUserInfo");
            // Replies null when no user is logged in or the page fails isTrustedPage. Otherwise it
            // replies with JSON holding the access token.
            if (TextUtils.isEmpty(UserManager.getInstance().getUserUuid()) || !isTrustedPage()) {
                function.onCallBack(null);
            } else {
                WebUserInfo webUserInfo = new WebUserInfo();
                webUserInfo.setAccessToken(UserManager.getInstance().getAccessToken());
                function.onCallBack(JSON.toJSONString(webUserInfo));
            }
        });


        webview.registerHandler("loginAction", (data, function) -> {
            Logger.logDebug("调用 loginAction");
            if (!isTrustedPage()) {
                function.onCallBack(null);
                return;
            }
            // When logged out, the callback is kept and the login screen opens. getEvent replies
            // once a LoginEvent arrives.
            if (TextUtils.isEmpty(UserManager.getInstance().getUserUuid())) {
                pendingLoginCallback = function;
                ActivityNavigator.openLogin(getActivity());
            } else {
                WebUserInfo webUserInfo = new WebUserInfo();
                webUserInfo.setAccessToken(UserManager.getInstance().getAccessToken());
                function.onCallBack(JSON.toJSONString(webUserInfo));
            }
        });
        webview.registerHandler("shareAction", (data, function) -> {
            Logger.logDebug("调用 shareAction");
            try {
                // The page's JSON goes as-is to a share popup anchored at the bottom. The page
                // gets no reply.
                com.alibaba.fastjson.JSONObject shareJson = JSON.parseObject(data);
                SharePopup sharePopup = SharePopup.create(getActivity()).apply();
                sharePopup.setShareJson(shareJson);
                sharePopup.showAtLocation(webview, Gravity.BOTTOM, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        webview.registerHandler("uploadFile", (data, function) -> {
            try {
                // The callback is stored only if starting the picker didn't throw. The reply comes
                // from FilePicker.uploadFaceImage in onActivityResult.
                FilePicker.startSelectFile(getActivity());
                pendingUploadCallback = function;
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        webview.registerHandler("downloadFile", (data, function) -> {
            try {
                String infoStr = String.valueOf(data);
                Log.e("devlog", " +++++++++ urlInfo = " + infoStr);
                // The payload is parsed with Gson into WebDownloadBean, and the callback goes to
                // FilePicker, which owns the reply.
                WebDownloadBean webDownloadBean = new Gson().fromJson(infoStr, WebDownloadBean.class);
                FilePicker.downloadAndShare(getActivity(), webDownloadBean, function);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        webview.registerHandler("getAppPaying", (data, function) -> {
            Logger.d("Pay-->", "registerHandler");
            // The raw payload goes to PayManager. The same call is also reachable through
            // NativeBridge.
            PayManager.getInstance().pay(data);
        });

        // goBack and goHome only log and never reply.
        webview.registerHandler("goBack", ((data, function) -> {
            Logger.logDebug("调用 goBack");
        }));

        webview.registerHandler("goHome", ((data, function) -> {
            Logger.logDebug("调用 goHome");
        }));

        webview.registerHandler("chartAction", (data, function) -> {
            Logger.logDebug("调用 chartAction");
            try {
                // Expects "uuid", "name" and "head". The user cache is refreshed before the
                // private conversation opens, so the chat can use that name and avatar. Any parse
                // failure is printed with no reply.
                com.alibaba.fastjson.JSONObject messageJson = JSON.parseObject(data);
                String uuid = messageJson.getString("uuid");
                String name = messageJson.getString("name");
                String head = messageJson.getString("head");
                UserInfo userInfo = new UserInfo(uuid, name, Uri.parse(head));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, uuid, name, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        webview.registerHandler("getRoot", (data, function) -> {
            Logger.logDebug("调用 getRoot");
            try {
                com.alibaba.fastjson.JSONObject messageJson = JSON.parseObject(data);
                String system = messageJson.getString("system");
                // Adds a "root" URL for a known system and echoes the object back. For example,
                // {"system":"hall"} returns with "root" set to WebUrls.hallIndexUrl(). An unknown
                // system comes back unchanged, and a missing one throws into the catch with no
                // reply.
                switch (system) {
                    case "talent":
                        messageJson.put("root", WebUrls.talentIndexUrl());
                        break;
                    case "info":
                        messageJson.put("root", WebUrls.infoIndexUrl());
                        break;
                    case "hall":
                        messageJson.put("root", WebUrls.hallIndexUrl());
                        break;
                    case "eshop":
                        messageJson.put("root", WebUrls.eshopIndexUrl());
                        break;
                    default:
                        break;
                }
                function.onCallBack(messageJson.toJSONString());

            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // Exposed to page script as window.native. Only methods marked with @JavascriptInterface
        // can be called from it.
        webview.addJavascriptInterface(new NativeBridge(), "native");
        PayManager.getInstance().bindWebView(webview);

        // Loading comes last, so every client and handler is in place before the first page runs.
        loadStartUrl();
    }


    private boolean isTrustedPage() {
        String current = webview.getUrl();
        if (current == null) {
            return false;
        }
        Uri page = Uri.parse(current);
        String[] roots = {url, String.valueOf(WebUrls.talentIndexUrl()), String.valueOf(WebUrls.infoIndexUrl()),
                String.valueOf(WebUrls.hallIndexUrl()), String.valueOf(WebUrls.eshopIndexUrl())};
        for (String root : roots) {
            // A root that is missing is skipped rather than matched.
            if (root == null) {
                continue;
            }
            Uri r = Uri.parse(root);
            if (TextUtils.equals(r.getScheme(), page.getScheme()) && TextUtils.equals(r.getHost(), page.getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static, so the object exposed to script holds no reference to the fragment.
     */
    private static class NativeBridge {
        @JavascriptInterface
        public void getAppPaying(String data) {
            Logger.d("Pay-->", "getAppPaying");
            PayManager.getInstance().pay(data);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        view.getId();
    }

    /**
     * 判断字符串中是否包含中文
     */
    public static boolean containsChinese(String text) {
        // One character in U+4E00 to U+9FA5 is enough, because find matches anywhere. For example,
        // "3D课程" gives true and "Course" gives false. text must be non-null.
        String regexChinese = "[\u4e00-\u9fa5]";
        Matcher m = Pattern.compile(regexChinese).matcher(text);
        if (m.find()) {
            return true;
        }
        return false;
    }
}
