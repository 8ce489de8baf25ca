/*
 * Hosts a bridge-enabled WebView that loads a URL taken from the launching intent and exposes
 * native actions to the page. initData configures the WebView, installs the chrome and page
 * clients, registers the named bridge handlers and only then loads the start URL. Several handlers
 * store their bridge callback in a field (login, payment, file upload), and the LoginEvent
 * subscriber or onActivityResult picks it up later. Fullscreen video goes through showCustomView
 * and exitFullscreen, which share customView, fullscreenContainer and customViewCallback. Page
 * file-chooser requests share uploadCallback and fileChooserCallback with the result handlers
 * under REQUEST_CODE_CHOOSE_FILE.
 */
package com.dorvatra.colors.common.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.UploadFilesBean;
import com.dorvatra.colors.bean.WebDownloadBean;
import com.dorvatra.colors.bean.WebUploadImageBean;
import com.dorvatra.colors.bean.WebUserInfo;
import com.dorvatra.colors.bean.event.LoginEvent;
import com.dorvatra.colors.bean.event.LogoutEvent;
import com.dorvatra.colors.dialog.SharePopup;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.pay.PayManager;
import com.dorvatra.colors.utils.AppVersion;
import com.dorvatra.colors.utils.FileUtils;
import com.dorvatra.colors.utils.Logger;
import com.dorvatra.colors.utils.PrefUtils;
import com.dorvatra.colors.view.ToastIos;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.DataHelper;
import com.sl.utakephoto.exception.TakeException;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class WebUrl2Activity extends BaseActivity {

    /**
     * Bound from R.id.webview. onDestroy destroys it and sets it to null, which is why
     * onBackPressed checks it for null.
     */
    @BindView(R.id.webview)
    BridgeWebView webview;
    String url;
    @BindView(R.id.tv_title)
    TextView toolBar;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * Bridge callback from openPay. While it is set, a LoginEvent makes the page load the payment
     * success URL built from orderUrl, and then it is cleared without ever being invoked.
     */
    CallBackFunction payCallback;
    /**
     * Kept while the login screen is open for loginAction. It is answered with the access token on
     * the first LoginEvent after which a user UUID exists, and then cleared.
     */
    CallBackFunction loginCallback;
    /**
     * Set by the uploadFile handler and passed to FilePicker.uploadFaceImage when the
     * REQUEST_CODE_SELECT_FILE result arrives.
     */
    CallBackFunction uploadFileCallback;
    /**
     * Read from openPay's JSON and passed to WebUrls.paymentSuccessUrl when the next LoginEvent
     * arrives.
     */
    String orderUrl;
    /**
     * Fullscreen video state: a non-null customView means a custom view is showing. showCustomView
     * sets all three fields, and exitFullscreen clears the container and view and then notifies
     * the callback.
     */
    FrameLayout fullscreenContainer;
    View customView;
    WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared match-parent params, used for the custom view inside the container and for the
     * container inside the decor view.
     */
    protected static final FrameLayout.LayoutParams FULLSCREEN_PARAMS = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);


    /**
     * Request code for the image picker opened for the WebView's file chooser. onActivityResult
     * sends every code except FilePicker.REQUEST_CODE_SELECT_FILE to handleFileChooserResult,
     * which acts only on this one.
     */
    private static final int REQUEST_CODE_CHOOSE_FILE = 10000;
    /**
     * Pending chooser callback from the legacy openFileChooser methods. It receives a single Uri
     * or null and is then cleared.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Pending callback from onShowFileChooser. handleMultiFileResult answers it with an array or
     * null and then clears it.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    /**
     * Intent "type" extra. The value "SplashActivity" makes onDestroy open the main screen at
     * position 0.
     */
    String type;


    /**
     * Created lazily in openMiniProgram. isWxAppInstalled dereferences it, so it can only be
     * called after that creation.
     */
    IWXAPI wxApi;

    private void initChromeClient() {

        // Requires webview to be bound already. FullscreenChromeClient adds fullscreen video and
        // toast alerts on top of the file chooser behaviour.
        webview.setWebChromeClient(new FullscreenChromeClient(this) );
    }
    /**
     * Black host for the fullscreen custom view. onTouchEvent returns true, so touches the video
     * view does not handle stop here instead of reaching views beneath it.
     */
    static class FullscreenContainer extends FrameLayout {
        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }


        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }


    /**
     * Non-static so it can write the activity's pending chooser callbacks. Every file request,
     * legacy or current, stores its callback and opens the image picker.
     */
    public class FileChooserChromeClient extends WebChromeClient {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

            // Grants geolocation to every origin that asks; retain is false, so the grant is not
            // remembered.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {

            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            super.onPermissionRequest(request);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            return super.onJsAlert(view, url, message, result);
        }


        // 旧版 WebView 的隐藏文件选择回调
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            // Not overrides: acceptType is ignored and the image picker always opens, so only
            // images can be chosen.
            uploadCallback = uploadMsg;
            openImagePicker();
        }

        // 旧版 WebView 的隐藏文件选择回调
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Same as the two-argument form; the capture hint is ignored as well.
            uploadCallback = uploadMsg;
            openImagePicker();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells WebView that this code now owns the callback.
            // handleMultiFileResult will call it, with null when the pick is cancelled.
            fileChooserCallback = filePathCallback;
            openImagePicker();
            return true;
        }

    }

    final void exitFullscreen() {
        // The guard makes a hide call harmless when no custom view is showing.
        if (customView == null)
            return;
        setStatusBarVisible(true);


        ((FrameLayout) getWindow().getDecorView()).removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // customViewCallback is always set here, because customView is only non-null after
        // showCustomView has stored both.
        customViewCallback.onCustomViewHidden();

        webview.setVisibility(View.VISIBLE);
    }

    private void loadStartUrl() {
        com.jess.arms.utils.LogUtils.debugInfo("trace:url ----》》》》", url);
        // A missing url extra leaves the WebView blank, and load exceptions are only printed.
        if (url != null) {
            try {
                webview.loadUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 打开图片选择器的方法
    private void openImagePicker() {
        try {
            Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
            //启动手机相册浏览模式
            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(pickIntent, REQUEST_CODE_CHOOSE_FILE);
        } catch (Exception e) {
            e.printStackTrace();

            try {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_FILE);
            } catch (Exception ex) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Runs on the main thread because it drives the WebView. Each login event serves both stored
     * flows: the login callback only once a user UUID exists, the payment redirect
     * unconditionally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(LoginEvent event) {

        if (loginCallback != null) {
            // If login finished without a user UUID, the callback stays stored for a later event.
            if (!TextUtils.isEmpty(UserManager.getInstance().getUserUuid())) {
                WebUserInfo userInfo = new WebUserInfo();
                userInfo.setAccessToken(UserManager.getInstance().getAccessToken());
                loginCallback.onCallBack(JSON.toJSONString(userInfo));
                loginCallback = null;
            }

        }

        if (payCallback != null) {
            // The page is navigated to the success URL rather than payCallback being answered; the
            // callback is then dropped.
            String paymentUrl = WebUrls.paymentSuccessUrl(orderUrl);
            Log.e("devlog", " ++++++++++++++++  payCallBack paymentUrl = " + paymentUrl);
            try {
                webview.loadUrl(paymentUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }



            payCallback = null;

            Log.e("devlog", " ++++++++++++++++  payCallBack finish ===  ");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("devlog_action", " ++++++++++++++  onActivityResult start = ");
        // Two pickers share this method. The bridge's uploadFile flow uses FilePicker's request
        // code, and every other code goes to the WebView file chooser handling.
        if (requestCode == FilePicker.REQUEST_CODE_SELECT_FILE) {

            if (data != null && data.getData() != null) {
                try {
                    Uri uri = data.getData();
                    Log.e("devlog_action", " ++++++++++++++  uri = " + uri);

                    // Resolves a filesystem path from the content URI with the ando library. It
                    // falls back to UriUtils when that gives null or a path with no existing file.
                    String path=ando.file.core.FileUri.INSTANCE.getPathByUri(uri);
                    Log.e("devlog_action", " ++++++++++++++  uri  path 1= " + path);
                    if (path == null || !new File(path).exists()) {
                        path = UriUtils.getPath(this, uri);

                    }
                    Log.e("devlog_action", " ++++++++++++++  uri  path 2= " + path);

                    Log.e("devlog_action", " ++++++++++++++  path = " + path);

                    // The upload result reaches the page through uploadFileCallback. A pick with
                    // no data never answers it.
                    FilePicker.uploadFaceImage(this, path, uploadFileCallback);


                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("devlog_action", " ++++++++++++++  e = " + e.getMessage());


                }
            } else {
                Log.e("devlog_action", " ++++++++++++++  data != null = ");
            }
        } else {
            handleFileChooserResult(requestCode, resultCode, data);
        }
        Log.e("devlog_action", " ++++++++++++++  onActivityResult finish = ");
    }


    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and closes the activity only at the start of that
        // history. The back button and the goBack bridge handler both route here.
        if (webview != null) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
        } else {

            finish();
        }
    }


    @Override
    public void onDestroy() {

        if (webview != null) {

            // Stops and destroys the WebView, detaches its clients and drops the reference. Any
            // exception is printed, so the rest of teardown still runs.
            try {
                webview.stopLoading();

                webview.destroy();

                webview.setWebChromeClient(null);
                webview.setWebViewClient(null);


                webview = null;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Opened from the splash screen: closing this page opens the main screen at position 0
        // before super.onDestroy runs.
        if (TextUtils.equals(type,"SplashActivity")){
            ActivityNavigator.openMainAtPosition(this,0);
        }

        super.onDestroy();
    }

    /**
     * initData also sets a click listener on rl_back; both call onBackPressed.
     */
    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
        }
    }

    /**
     * True when any character falls in U+4E00–U+9FA5. For example, a title with one such ideograph
     * passes, while "Loading..." does not. A null str throws.
     */
    public static boolean containsChinese(String str) {
        if (Pattern.compile("[\\u4e00-\\u9fa5]").matcher(str).find()) {
            return true;
        }
        return false;
    }

    public boolean isWxAppInstalled() {
        return wxApi.isWXAppInstalled();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        // Dark status bar text. The type extra is cached here for onDestroy.
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        type= getIntent().getStringExtra("type");

        return R.layout.act_web2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Same extra as type. Three specific values show the share button before any page loads,
        // but onPageFinished recomputes its visibility from each finished URL.
        String typeMode=getIntent().getStringExtra("type");

        if (TextUtils.equals(typeMode,"index_xwzxxq")
                ||TextUtils.equals(typeMode,"h5_index_3dhdxq")
                ||TextUtils.equals(typeMode,"index_yycjxq")){
            rl_share.setVisibility(View.VISIBLE);
        }else{
            rl_share.setVisibility(View.GONE);
        }


        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The share button runs the page's window.appShare() through a javascript: URL and passes
        // it nothing.
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("devlog", " +++++++++++++++++++++++++++++++  start start --- ");

                webview.loadUrl("javascript:window.appShare()");


                Log.e("devlog", " +++++++++++++++++++++++++++++++  start finish --- ");

            }

        });


        // The ando file library is initialised here, before onActivityResult uses it for
        // URI-to-path lookups.
        ando.file.core.FileOperator.INSTANCE.init(getApplication(),true);
        url = getIntent().getStringExtra("url");

        if (url != null && url.startsWith("file://")) {
            rl_title.setVisibility(View.GONE);
        } else {
            rl_title.setVisibility(View.VISIBLE);
        }

        if (url != null && url.startsWith("file://") && url.contains("/part3/")) {
            rl_title.setVisibility(View.VISIBLE);
        }

        String path;
        // A labelled block used only to group the WebView settings; no break targets the label.
        web:
        {
            webview.setHorizontalScrollBarEnabled(false);//滚动条水平不显示
            webview.setVerticalScrollBarEnabled(false); //垂直不显示
            WebSettings webSettings = webview.getSettings();

            //拼接userAgent信息
            String userAgent = webSettings.getUserAgentString();
            // Appends "/sampleapp" plus the app version name to the stock user agent, which lets
            // pages detect that they run inside the app.
            webSettings.setUserAgentString(userAgent + "/sampleapp " + AppVersion.getVersionName());

            Log.e("devlog", " +++ userAgent = " + userAgent + "/sampleapp " + AppVersion.getVersionName());
            webSettings.setDomStorageEnabled(true);//JS在HTML里面设置过Storage，这时候WebView一定要打开这个开关，否则Storage无效。
            webSettings.setDatabaseEnabled(true);
            // One private app directory serves as both the geolocation and the Web SQL database
            // path.
            path = this.getDir("database", Context.MODE_PRIVATE).getPath();//获取本地数据库
// 设置启用地理定位
            webSettings.setGeolocationEnabled(true);
// 设置定位的数据库路径
            webSettings.setGeolocationDatabasePath(path);
            webSettings.setDatabasePath(path);

            webSettings.setAppCacheEnabled(false);

            webSettings.setBlockNetworkImage(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets an HTTPS page load some HTTP subresources. The version
                // check avoids calling the method below Lollipop.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            webSettings.setAppCachePath(this.getDir("cache", Context.MODE_PRIVATE).getPath());//设置应用缓存目录
            webSettings.setAppCacheMaxSize(20 * 1024 * 1024);//设置应用缓存大小，20M

            webSettings.setJavaScriptEnabled(true); //支持js

            // LOAD_NO_CACHE fetches every resource from the network, never from the HTTP cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setUseWideViewPort(true);       // 缩放至屏幕的大小
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);         //提高渲染的优先级
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setSaveFormData(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);          // 是否可以支持缩放
        }

        initChromeClient();

        // Each override calls super first, so BridgeWebViewClient's own page handling still runs.
        webview.setWebViewClient(new BridgeWebViewClient(webview) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("devlog", " ++++++++++++++++++++++++  url = " + url);
                // The share button follows the finished URL: it is visible only on the five listed
                // detail pages. For example, a URL containing pages/business/mall/goodsListDetails
                // shows it, and any other URL hides it.
                if (!TextUtils.isEmpty(url) && (url
                        .contains("pages/business/home/newsDetail")||url.contains("pages/business/activities/activitiesDetails")
                        || url.contains("pages/business/activities/worksDetails")
                        || url.contains("pages/business/home/solutionDetail")
                        || url.contains("pages/business/mall/goodsListDetails"))) {
                    rl_share.setVisibility(View.VISIBLE);
                } else {
                    rl_share.setVisibility(View.GONE);
                }

                // The title is shown only when it contains CJK ideographs. Otherwise the title
                // cleared and hidden by onPageStarted stays hidden.
                String address = view.getTitle() != null ? view.getTitle() : "";
                if (toolBar != null) {
                    if (containsChinese(address)) {
                        Log.e("devlog", " +++++++++++++++++++++++ title = " + address);
                        toolBar.setText(address);
                        toolBar.setVisibility(View.VISIBLE);
                    }
                }


                Logger.d("startWeb-->", "onPageFinished");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                toolBar.setText("");
                toolBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.d("startWeb-->", "onReceivedError:" + error.toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.d("startWeb-->", "onReceivedError:" + failingUrl);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Logger.d("startWeb-->", "onLoadResource:" + url);
            }
        });

        // Messages sent without a handler name are accepted and ignored.
        webview.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
            }
        });

        // Answers null when no user UUID is stored. Otherwise it answers a JSON object carrying
        // only the access token.
        webview.registerHandler("getUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
                Logger.logDebug("调用 getUserInfo");
                if (TextUtils.isEmpty(UserManager.getInstance().getUserUuid())) {
                    bridgeCallback.onCallBack(null);
                } else {
                    WebUserInfo userInfo = new WebUserInfo();
                    userInfo.setAccessToken(UserManager.getInstance().getAccessToken());
                    bridgeCallback.onCallBack(JSON.toJSONString(userInfo));
                }
            }
        });

        // When logged out, stores the callback and opens the login screen, and getEvent answers it
        // later. A second call before login replaces the stored callback.
        webview.registerHandler("loginAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
                Logger.logDebug("调用 loginAction");
                if (TextUtils.isEmpty(UserManager.getInstance().getUserUuid())) {
                    loginCallback = bridgeCallback;
                    ActivityNavigator.openLogin(WebUrl2Activity.this);
                } else {
                    WebUserInfo userInfo = new WebUserInfo();
                    userInfo.setAccessToken(UserManager.getInstance().getAccessToken());
                    bridgeCallback.onCallBack(JSON.toJSONString(userInfo));
                }
            }
        });

        webview.registerHandler("shareAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
                Logger.logDebug("调用 shareAction");
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Log.e("devlog", " ++++++++ shareAction data = " + data);
                    }

                    // Parse or popup errors are only printed. The bridge callback is never
                    // answered by this handler.
                    JSONObject object = JSON.parseObject(data);
                    SharePopup sharePopup = SharePopup.create(WebUrl2Activity.this).apply();
                    sharePopup.setShareJson(object);
                    sharePopup.showAtLocation(webview, Gravity.BOTTOM, 0, 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        webview.registerHandler("uploadFile", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
                try {
                    // The callback is kept for onActivityResult, which passes it to
                    // FilePicker.uploadFaceImage together with the picked path.
                    FilePicker.startSelectFile(WebUrl2Activity.this);
                    uploadFileCallback = bridgeCallback;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        webview.registerHandler("downloadFile", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
                try {
                    // String.valueOf turns null data into the text "null", which Gson parses to a
                    // null bean.
                    String json = String.valueOf(data);

                    Log.e("devlog", " +++++++++ urlInfo = " + json);
                    Gson gson = new Gson();
                    WebDownloadBean burl = gson.fromJson(json, WebDownloadBean.class);
                    FilePicker.downloadAndShare(WebUrl2Activity.this, burl, bridgeCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        webview.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
                Logger.logDebug("调用 goBack");
                // Follows WebView history like the back key. goHome below closes the activity at
                // once instead.
                onBackPressed();

            }
        });

        webview.registerHandler("goHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
                Logger.logDebug("调用 goHome");
                finish();
            }
        });



        webview.registerHandler("getRoot", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
//                {system：‘part3’，root：’http:xxxx’}
                Logger.logDebug("调用 getRoot");

                // Adds the root page for the requested system. For example, {"system":"part2"}
                // comes back as the same object with root = WebUrls.part2BaseUrl + "index.html".
                // Unknown systems are echoed back unchanged. A missing system makes the switch
                // throw, so no answer is sent.
                try {
                    JSONObject object = JSON.parseObject(data);
                    String partB = object.getString("system");
                    switch (partB) {
                        case "part1":
//                           根路径
                            object.put("root", WebUrls.part1BaseUrl+"index.html");

                            break;

                        case "part2":
//                            根路径
                            object.put("root", WebUrls.part2BaseUrl+"index.html");
                            break;
                        case "part3":
//                            根路径
                            object.put("root", WebUrls.part3BaseUrl+"index.html");
                            break;
                    }

                    bridgeCallback.onCallBack(object.toJSONString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        /****
         * 聊天室
         */
        webview.registerHandler("chartAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
                Logger.logDebug("调用 chartAction");
//                数据head,name,uuid
//                打开会话框
                try {
                    // Caches the peer's name and avatar with RongIM, then opens a private
                    // conversation that uses uuid as the target id.
                    JSONObject object = JSON.parseObject(data);
                    String uuid = object.getString("uuid");
                    String name = object.getString("name");
                    String head = object.getString("head");

                    UserInfo userInfo=new UserInfo(uuid,name,Uri.parse(head));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);

                    Conversation.ConversationType conversationType= Conversation.ConversationType.PRIVATE;
                    RongIM.getInstance().startConversation(WebUrl2Activity.this, conversationType,uuid,name,null);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        /****
         * 打开小程序
         */
        webview.registerHandler("openWeChatMP", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
                Logger.logDebug("调用 openWeChatMP");
                try {
                    // The JSON "path" becomes the mini program page path; an empty one is left
                    // unset on the request.
                    JSONObject object = JSON.parseObject(data);
                    String appId = object.getString("appId");
                    String uuid = object.getString("path");
                    openMiniProgram(WebUrl2Activity.this, appId, uuid);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /****
         * 打开支付
         */
        webview.registerHandler("openPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
                Logger.logDebug("调用 openPay");
                try {
                    // Stored before parsing. If the JSON fails, the next LoginEvent still runs the
                    // success redirect with whatever orderUrl already holds.
                    payCallback = bridgeCallback;


                    JSONObject object = JSON.parseObject(data);
                    String orderNo = object.getString("orderNo");
                    String totalPrice = object.getString("totalPrice");
                    String storeName = object.getString("storeName");
                    String orderBaseUuid = object.getString("orderBaseUuid");
                    String orderType = object.getString("orderType");
                    String payment = object.getString("payment");

                    // Blank payment and orderType become empty strings before the pay screen gets
                    // them; the other fields may stay null.
                    if (TextUtils.isEmpty(payment)) {
                        payment = "";
                    }

                    if (TextUtils.isEmpty(orderType)) {
                        orderType = "";
                    }

                    orderUrl = object.getString("orderUrl");

                    Log.e("devlog", " ++++++++++++++++++++ openPay orderNo = " + orderNo);
                    Log.e("devlog", " ++++++++++++++++++++ openPay totalPrice = " + totalPrice);
                    Log.e("devlog", " ++++++++++++++++++++ openPay storeName = " + storeName);
                    Log.e("devlog", " ++++++++++++++++++++ openPay orderBaseUuid = " + orderBaseUuid);
                    Log.e("devlog", " ++++++++++++++++++++ openPay orderType = " + orderType);
                    Log.e("devlog", " ++++++++++++++++++++ openPay payment = " + payment);


                    ActivityNavigator.openOrderPay(WebUrl2Activity.this, orderNo, totalPrice, storeName, orderBaseUuid, orderType, payment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /****
         * 打开创客主页
         */
        webview.registerHandler("openMakerHome", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
                Logger.logDebug("调用 openPay");
                try {
                    JSONObject object = JSON.parseObject(data);
                    String userUuid = object.getString("userUuid");
                    ActivityNavigator.openCaptureResult(WebUrl2Activity.this, userUuid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /***
         * 拍照或打开相册并上传图片
         */
        webview.registerHandler("uploadImage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
                Logger.logDebug("调用 uploadImage");

                try {

                    // mode "0" takes a photo, "1" picks from the album, and any other value does
                    // nothing. Both paths answer through uploadPickedImage.
                    JSONObject object = JSON.parseObject(data);
                    String mode = object.getString("mode");
                    if (TextUtils.equals(mode, "0")) {
                        pickImageFromCamera(bridgeCallback);
                    } else if (TextUtils.equals(mode, "1")) {
                        pickImageFromAlbum(bridgeCallback);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /***
         * 下载模型
         */
        webview.registerHandler("downloadModel", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
                Logger.logDebug("调用 downloadModel");

                try {

                    JSONObject object = JSON.parseObject(data);
                    String uuid = object.getString("uuid");
                    String modelName = object.getString("modelName");

                    // The model archive is fetched by uuid and handled by ZipDownloadSubscriber,
                    // which gets the activity twice plus the model name. The bridge callback is
                    // not answered.
                    ApiProvider.getScalarApi().downloadModelFile(uuid)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new ZipDownloadSubscriber(WebUrl2Activity.this,WebUrl2Activity.this,modelName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /***
         * 退出登录
         */
        webview.registerHandler("logOut", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
                Log.e("devlog", " ++++++++++++++++++++ logOut === ");
                try {

                    // Clears the stored user, the agreement flag (reset to 0 twice) and both
                    // tokens, and disconnects from and logs out of RongIM. It then opens login and
                    // posts LogoutEvent before closing this page.
                    UserManager.getInstance().saveUserInfo(new com.dorvatra.colors.bean.UserInfo());
                    DataHelper.setIntergerSF(WebUrl2Activity.this, "hadAgreeUserAgreement", 0);
                    PrefUtils.getInstance().saveString("rong_token", null);
                    PrefUtils.getInstance().saveString("access_token", null);
                    RongIM.getInstance().disconnect();
                    RongIM.getInstance().logout();
                    DataHelper.setIntergerSF(WebUrl2Activity.this, "hadAgreeUserAgreement", 0);
                    ActivityNavigator.openLogin(WebUrl2Activity.this);
                    EventBus.getDefault().post(new LogoutEvent());

                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * Hybird拨打电话
         */
        webview.registerHandler("dial", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
                Logger.d("Pay-->", "registerHandler");
                try {
                    // Uses org.json here, so only JSONException is caught. A missing "number"
                    // gives "tel:" with an empty string, because optString defaults to "".
                    org.json.JSONObject e = new org.json.JSONObject(data);
                    String phoneNum = e.optString("number");
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNum));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * 获取支付订单信息并支付
         */
        webview.registerHandler("getAppPaying", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction bridgeCallback) {
                Logger.d("Pay-->", "registerHandler");
                // The raw data goes straight to PayManager, and the page gets no callback.
                PayManager.getInstance().pay(data);
            }
        });


        // Also exposes getAppPaying as window.native.getAppPaying, for pages that call the
        // interface directly rather than through the bridge.
        webview.addJavascriptInterface(new JsBridge(), "native");

        // PayManager gets the WebView before the first load.
        PayManager.getInstance().bindWebView(webview);

        loadStartUrl();
    }

    private static class JsBridge {

        @JavascriptInterface
        public void getAppPaying(String data) {
            Logger.d("Pay-->", "getAppPaying");
            PayManager.getInstance().pay(data);
        }
    }

    /**
     * Opens the album with default compression. Cancel and failure are ignored, so the page's
     * callback is never answered in those cases.
     */
    private void pickImageFromAlbum(CallBackFunction bridgeCallback) {
        com.sl.utakephoto.manager.UTakePhoto.with(this)
                .openAlbum()
                .setCompressConfig(new com.sl.utakephoto.compress.CompressConfig.Builder().create())
                .build(new com.sl.utakephoto.manager.ITakePhotoResult() {
                    @Override
                    public void takeCancel() {

                    }

                    @Override
                    public void takeSuccess(List<Uri> list) {
                        uploadPickedImage(list, bridgeCallback);
                    }

                    @Override
                    public void takeFailure(TakeException e) {

                    }
                });
    }


    public void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_CHOOSE_FILE) {
            // Nothing pending means the result belongs to no chooser.
            if (uploadCallback == null && fileChooserCallback == null) {
                return;
            }

            // A cancelled or empty result becomes null, which is what the legacy callback then
            // receives.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();

            // The current-API callback takes priority and reads the intent itself in
            // handleMultiFileResult.
            if (fileChooserCallback != null) {
                // Single file uploads
                // Multiple file upload
                handleMultiFileResult(requestCode, resultCode, intent);

            } else {
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                }
            }
        }
    }

    // 处理 onShowFileChooser 的文件选择结果
    public void handleMultiFileResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_CHOOSE_FILE && fileChooserCallback != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK && intent != null) {
                // When both a data URI and ClipData are present, the single data URI replaces the
                // clip list. For example, two clip items plus a data string yield a one-element
                // array, while two clip items alone yield both.
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // Null on cancel tells WebView the choice was abandoned. Each stored callback is
            // answered once and then dropped.
            fileChooserCallback.onReceiveValue(results);
            fileChooserCallback = null;
        }
    }


    private void pickImageFromCamera(CallBackFunction bridgeCallback) {
        com.sl.utakephoto.manager.UTakePhoto.with(this)
                .openCamera()
                .setCompressConfig(new com.sl.utakephoto.compress.CompressConfig.Builder().create())
                .build(new com.sl.utakephoto.manager.ITakePhotoResult() {
                    @Override
                    public void takeCancel() {

                    }

                    @Override
                    public void takeSuccess(List<Uri> list) {
                        uploadPickedImage(list, bridgeCallback);
                    }

                    @Override
                    public void takeFailure(TakeException e) {

                    }
                });
    }

    /**
     * Uses only the first URI. It decodes the image, re-saves it as a JPEG and uploads it. The
     * server reply "url#name" is split at '#': for example, "u#n" gives url "u" and name "n", sent
     * back as JSON with success true. A reply with fewer than two parts sends nothing.
     */
    private void uploadPickedImage(List<Uri> list, CallBackFunction bridgeCallback) {

        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    getContentResolver().openFileDescriptor(list.get(0), "r");
            if (parcelFileDescriptor != null) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                Bitmap image;
                try {
                    image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                } finally {
                    // The descriptor is closed right after decoding, whether or not decoding
                    // succeeded.
                    parcelFileDescriptor.close();
                }

                uploadFaceImage(this, saveBitmapToFile(image), new CallBackFunction() {
                    @Override
                    public void onCallBack(String s) {
                        Log.e("devlog", " ++++++++++++++  data = " + s);
                        if (!TextUtils.isEmpty(s)) {

                            String[] images = s.split("#");


                            if (images != null && images.length >= 2) {


                                WebUploadImageBean uploadImageBean = new WebUploadImageBean();
                                uploadImageBean.url = images[0];
                                uploadImageBean.name = images[1];

                                uploadImageBean.success = true;
                                String backInfo = JSON.toJSONString(uploadImageBean);
                                Log.e("devlog", " ++++++++++++++  backInfo = " + backInfo);
                                bridgeCallback.onCallBack(backInfo);
                            }
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes a JPEG at quality 50 into the cache folder, named by the current time in
     * milliseconds, and returns its absolute path. A null bitmap returns null.
     */
    public static String saveBitmapToFile(Bitmap bitmap) {

        if (bitmap == null) {
            return null;
        }


        String imagePath = FileUtils.getCacheFolder().getPath() + "/" + System.currentTimeMillis() + ".jpg";

        Log.e("devlog", " +++++++++++++++++++++++++++++++++  saveBitmapFiles imagePath = " + imagePath);
        File file = new File(imagePath);
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            int options = 50;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);

            bos.flush();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }


    public static void uploadFaceImage(Activity activity, String path, CallBackFunction callback) {


        Log.e("uploadFaceImage", " ++++++++++++++++  uploadFaceImage = " + path);
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);

        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        ApiProvider.getScalarApi().uploadFile(filePart)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<UploadFilesBean>(activity) {
                    @Override
                    public void onSuccess(UploadFilesBean baseResponse) {
                        Log.e("uploadFaceImage", " ++++++++++++++++  uploadFaceImage baseResponse.url = " + baseResponse.url);
                        if (callback != null) {
                            callback.onCallBack(baseResponse.url + "#" + baseResponse.name);
                        }

                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        super.onFailed(throwable);

                        Log.e("uploadFaceImage", " ++++++++++++++++  uploadFaceImage e = " + throwable.getMessage());
                    }
                });

    }

    void showCustomView(View view,
                        WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }


        // The container goes on the window's decor view, so it covers the whole window, title bar
        // and WebView included.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenContainer(this);
        fullscreenContainer.addView(view, FULLSCREEN_PARAMS);

        decor.addView(fullscreenContainer, FULLSCREEN_PARAMS);

        // customView is set only after the container is attached, and exitFullscreen detaches the
        // same container.
        customView = view;
        setStatusBarVisible(false);
        customViewCallback = callback;

    }

    private void setStatusBarVisible(boolean visible) {

        // setFlags with mask FLAG_FULLSCREEN changes only that bit: 0 clears it and shows the
        // status bar, while the flag value sets it and hides the bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;

        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void openMiniProgram(Context context, String appId, String id) {
        try {

            if (wxApi == null) {
                // The API object is created once per activity on first use and then reused.
                wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            }


            // Without WeChat installed, a toast is shown and no request is sent.
            if (!isWxAppInstalled()) {
                ToastIos.getInstance().show("请先安装微信 ～");
            } else {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = appId; // 填小程序原始id

                if (!TextUtils.isEmpty(id)) {
                    req.path = id;
                }
                req.miniprogramType = 0;//可选打开 开发版，体验版和正式版
                wxApi.sendReq(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
