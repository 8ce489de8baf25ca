/*
 * Runs an Alipay payment on a background thread and reports the outcome through PayManager.
 * payWithAlipay calls PayTask.payV2 off the calling thread, maps the returned resultStatus to one
 * of PayManager's result strings, and sends it to a Handler. That Handler hands the string to
 * PayManager.notifyPayResult on the thread that constructed this helper.
 */
package com.dorvatra.colors.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.jess.arms.integration.AppManager;

import com.dorvatra.colors.utils.Logger;

import java.util.Map;

public class AliPayHelper {

    private Handler resultHandler;

    public AliPayHelper() {
        // Handler(Callback) binds to the looper of the constructing thread, so this helper must be
        // built on a thread that has one; returning false also lets the Handler's own
        // handleMessage run, which does nothing by default.
        resultHandler = new Handler(msg -> {
            String result = (String) msg.obj;
            PayManager.getInstance().notifyPayResult(result);
            return false;
        });
    }

    public void payWithAlipay(String orderInfo) {
        Runnable payRunnable = () -> {
            Logger.d(new Object[]{"Pay-->", "orderInfo:" + orderInfo});
            Activity activity = AppManager.getAppManager().getCurrentActivity();
            // payV2 blocks until the payment flow returns, which is why it runs on its own thread.
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            String resultInfo = result.get("resultStatus");
            Logger.d(new Object[]{"Pay-->", "result:" + result});
            Message message = Message.obtain();
            // Example: resultStatus "6001" yields PayManager.CANCEL; any code other than 9000,
            // 4000 or 6001 yields UNKNOWN.
            switch (resultInfo) {
                case "9000":
                    message.obj = PayManager.SUCCEED;
                    break;
                case "4000":
                    message.obj = PayManager.FAILED;
                    break;
                case "6001":
                    message.obj = PayManager.CANCEL;
                    break;
                default:
                    message.obj = PayManager.UNKNOWN;
                    break;
            }
            // Posting to the handler moves the result from the worker thread back to the handler's
            // looper thread before PayManager uses it.
            resultHandler.sendMessage(message);
        };
        // 启动支付宝
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public boolean isAlipayInstalled() {
        // resolveActivity returns null when no installed activity handles this alipays URI, and
        // that null is what reports Alipay as absent.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(AppManager.getAppManager().getCurrentActivity().getPackageManager());
        return componentName != null;
    }
}
