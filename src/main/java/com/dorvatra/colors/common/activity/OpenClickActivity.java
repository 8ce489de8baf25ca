/*
 * Opens when the user taps a push notification. It reads the payload from the intent's data URI,
 * or else from the "JMessageExtra" extra, and parses it as JSON. It then writes a summary into a
 * bare TextView. When the payload has extras, it stores them on JPushReceiver and opens the main
 * screen. The activity finishes after any successful parse.
 */
package com.dorvatra.colors.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.push.JPushReceiver;

import com.dorvatra.colors.utils.Logger;

import org.json.JSONException;

/**
 * 该页面作为点击推送消息打开界面。
 */
public class OpenClickActivity extends Activity {

    /**
     * Keys read from the notification JSON; optString returns an empty string when a key is
     * missing.
     */
    private static final String KEY_MSG_ID = "msg_id";
    private static final String KEY_ROM_TYPE = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String TAG = "OpenClickActivity";
    /**
     * Created in onCreate before handleOpenClick runs, because the handler writes the summary into
     * it.
     */
    private TextView messageView;

    private void handleOpenClick() {
        Logger.d(TAG, "用户点击打开了通知");

        String data = null;
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }

        // The data URI wins; the extras bundle is only consulted when the URI is absent or empty.
        if (TextUtils.isEmpty(data)) {
            if (getIntent().getExtras() != null) {
                data = getIntent().getExtras().getString("JMessageExtra");
            }
        }

        Log.e("ocean", " ++++++++++++++++++++++++++++++++++++ handleOpenClick  data = " + data);

        Logger.d(TAG, "msg content is " + data);
        // With no payload the method returns without finishing, so the blank view stays open.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // 解析JSON格式的内容
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(data);

            /**
             * 推送平台类型。
             * 1 表示小米推送平台
             * 2 表示华为推送平台
             * 3 表示魅族推送平台
             * 4 表示 OPPO 推送平台
             * 5 表示 VIVO 推送平台
             * 6 表示 华硕 推送平台
             * 8 表示 FCM 推送平台
             * 其他 表示 jpush 极光推送平台
             */
            byte romType;

            String msgId = jsonObject.optString(KEY_MSG_ID);
            // The int is narrowed to a byte. A missing key gives 0, so "jpush"; a value of 257
            // wraps to 1, so "xiaomi".
            romType = (byte) jsonObject.optInt(KEY_ROM_TYPE);
            String title = jsonObject.optString(KEY_TITLE);
            String content = jsonObject.optString(KEY_CONTENT);
            String extras = jsonObject.optString(KEY_EXTRAS);

            String msgid = String.valueOf(msgId);
            String mTitle = String.valueOf(title);
            String mContent = String.valueOf(content);
            String mExtras = String.valueOf(extras);
            String platformName = getPlatformName(romType);
            StringBuilder sb = new StringBuilder();
            sb.append("msgId:");
            sb.append(msgid);
            sb.append("\ntitle:");
            sb.append(mTitle);
            sb.append("\ncontent:");
            sb.append(mContent);
            sb.append("\nextras:");
            sb.append(mExtras);
            sb.append("\nplatform:");
            sb.append(platformName);


            messageView.setText(sb.toString());

            // Extras are passed to the main screen through the static JPushReceiver.pushExtra
            // field before navigation, and the main screen opens at position 0 with the notify
            // flag true.
            if (!TextUtils.isEmpty(extras)) {
                JPushReceiver.pushExtra = extras;
                ActivityNavigator.openMainAtPositionWithNotify(this, 0, true); //通知跳转
            }
            // Reached after every successful parse, whether or not navigation happened.
            finish();
        } catch (JSONException e) {
            Log.e("ocean", " ++++++++++++++++++++++++++++++++++++ handleOpenClick  e = " + e.getMessage());
            Logger.d(TAG, "parse notification error");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageView = new TextView(this);
        setContentView(messageView);
        Log.e("ocean", " ++++++++++++++++++++++++++++++++++++ OpenClickActivity  start ====  ");
        handleOpenClick();
    }

    /**
     * Unlisted values, such as 7 or any negative byte, fall to the default and get "jpush", the
     * same as 0.
     */
    private String getPlatformName(byte romType) {
        String pn;
        switch (romType) {
            case 0:
                pn = "jpush";
                break;
            case 1:
                pn = "xiaomi";
                break;
            case 2:
                pn = "huawei";
                break;
            case 3:
                pn = "meizu";
                break;
            case 4:
                pn = "oppo";
                break;
            case 5:
                pn = "vivo";
                break;
            case 6:
                pn = "asus";
                break;
            case 8:
                pn = "fcm";
                break;
            default:
                pn = "jpush";
                break;
        }
        return pn;
    }
}
