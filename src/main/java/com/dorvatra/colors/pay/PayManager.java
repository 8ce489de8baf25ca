/*
 * Singleton that routes a payment request from a WebView page to the WeChat or Alipay helper and
 * pushes the result back into the page as JavaScript. pay parses a nested JSON string, stores
 * orderNo and dispatches on payType. AliPayHelper later calls notifyPayResult, which reads that
 * stored orderNo and the WebView set by bindWebView. If bindWebView has not run, or its WebView
 * has been collected, the result is dropped.
 */
package com.dorvatra.colors.pay;

import android.webkit.WebView;

import com.dorvatra.colors.view.ToastIos;

import com.dorvatra.colors.utils.Logger;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManager {
    public final static String SUCCEED = "Succeed";
    public final static String FAILED = "Failed";
    public final static String CANCEL = "Cancel";
    /**
     * These strings reach the page as they are, so the page's script must match them exactly.
     */
    public final static String UNKNOWN = "Unknow";

    private final String tag = "Pay-->";

    private WeChatPay wechatPay;
    private AliPayHelper aliPay;
    /**
     * Holds only the latest order; a second pay call before the first result arrives replaces it,
     * and the earlier result then reports the newer order number.
     */
    private String orderNo;
    private WeakReference<WebView> webViewRef;

    public void bindWebView(WebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    public void pay(String payInfoJson) {
        Logger.d(new Object[]{tag, "payInfo:" + payInfoJson});
        try {
            JSONObject jsonObject = new JSONObject(payInfoJson);
            // payInfo is itself a JSON string inside the outer object, hence the second parse; if
            // it is missing, optString gives "" and that parse throws JSONException, caught below.
            String payInfo = jsonObject.optString("payInfo");

            JSONObject payJSON = new JSONObject(payInfo);
            // optInt gives 0 when payType is absent, which selects WeChat; any value other than 0
            // or 1 does nothing.
            int payType = payJSON.optInt("payType");
            orderNo = payJSON.optString("orderNo");
            String orderStr = payJSON.optString("orderStr");
            if (payType == 0) {
                // isWeChatInstalled also creates the IWXAPI that payWithWeChat uses, so this check
                // has to come first.
                if (!wechatPay.isWeChatInstalled()) {
                    ToastIos.getInstance().show("请先安装微信");
                    return;
                }
                wechatPay.payWithWeChat(payJSON);
            } else if (payType == 1) {
                if (!aliPay.isAlipayInstalled()) {
                    ToastIos.getInstance().show("请先安装支付宝");
                    return;
                }
                aliPay.payWithAlipay(orderStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private PayManager() {
        wechatPay = new WeChatPay();
        aliPay = new AliPayHelper();
    }

    private static class SingletonHolder {
        private static final PayManager INSTANCE = new PayManager();
    }

    /**
     * Holder-class initialization runs once on first access, so the single instance does not
     * depend on the synchronized modifier.
     */
    public synchronized static PayManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void notifyPayResult(String payResult) {
        Logger.d(new Object[]{tag, "webview:" + (webViewRef == null ? null : webViewRef.get())});
        if (webViewRef == null || webViewRef.get() == null) {
            return;
        }
        JSONObject resultValue = new JSONObject();
        try {
            resultValue.put("payResult", payResult);
            resultValue.put("orderNo", orderNo);
            // Example: payResult Succeed with orderNo A1 becomes
            // javascript:getPayResult('{"payResult":"Succeed","orderNo":"A1"}'), a quoted string
            // the page's getPayResult receives.
            String actionNotify = "javascript:getPayResult('" + resultValue + "')";
            Logger.d(new Object[]{tag, "notifyPayResult:" + actionNotify});
            webViewRef.get().loadUrl(actionNotify);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
