/*
 * Builds a WeChat PayReq from server-provided JSON fields and sends it through the WeChat Open
 * SDK. isWeChatInstalled creates and registers the IWXAPI and stores it in api. payWithWeChat
 * reuses that field, so the install check must run before each payment on an instance.
 */
package com.dorvatra.colors.pay;

import com.jess.arms.integration.AppManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.dorvatra.colors.utils.Logger;

import org.json.JSONObject;

public class WeChatPay {
    /**
     * Assigned only in isWeChatInstalled; it stays null until that method has run.
     */
    private IWXAPI api;

    public void payWithWeChat(JSONObject jsonObject) {
        Logger.d(new Object[]{"Pay-->", "payInfo:" + jsonObject.toString()});
        PayReq req = new PayReq();
        //微信id
        req.appId = "WECHAT_APP_ID";
        // optString gives "" for a missing field, so an incomplete payload still sends a request
        // instead of failing here.
        req.partnerId = jsonObject.optString("partnerId");
        req.prepayId = jsonObject.optString("prepayId");
        //这个固定值Sign=WXPay
        req.packageValue = "Sign=WXPay";
        req.nonceStr = jsonObject.optString("nonceStr");
        //时间戳
        req.timeStamp = jsonObject.optString("timeStamp");
        //签名
        req.sign = jsonObject.optString("sign");
        Logger.d(new Object[]{"Pay-->", "partnerId:" + jsonObject.optString("partnerId")});
        api.sendReq(req);
    }

    public boolean isWeChatInstalled() {
        api = WXAPIFactory.createWXAPI(AppManager.getAppManager().getApplication(), null);
        // Each check builds a new IWXAPI, so registration is repeated every time.
        api.registerApp("WECHAT_APP_ID");
        return api.isWXAppInstalled();
    }
}
