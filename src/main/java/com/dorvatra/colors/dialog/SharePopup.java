/*
 * A bottom share sheet with three targets. Two of them share a web link through the share SDK to
 * the WEIXIN and WEIXIN_CIRCLE platforms. The third opens the in-app share-to-circle screen
 * through ActivityNavigator. The content sits in string fields filled by setShareData or
 * setShareJson and is read when a target is tapped. The class also implements
 * UserContract.UserView. onLoginSuccess reopens the share-circle screen with the current fields,
 * and the other view callbacks either defer to the interface defaults or do nothing.
 */
package com.dorvatra.colors.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.contract.UserContract;
import com.dorvatra.colors.view.popup.BasePopup;
import com.jess.arms.utils.LogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.jetbrains.annotations.NotNull;

public class SharePopup extends BasePopup<SharePopup> implements UserContract.UserView {

    TextView cancelButton;

    LinearLayout weixinLayout;
    LinearLayout circleLayout;
    LinearLayout newsLayout;

    /**
     * These fields are read only when a target is tapped, so the last setter call before the tap
     * decides what is shared.
     */
    String shareTitle;
    String shareDesc;
    String shareUrl;
    String shareImage;
    String localPath;
    String dataType;
    String dataUuid;
    String dataTime;

    Context context;

    protected SharePopup(Context context) {
        setContext(context);
        this.context = context;
    }

    /**
     * It must be given an Activity, because the link-share buttons cast this context to Activity.
     */
    public static SharePopup create(Context context) {
        return new SharePopup(context);
    }

    /**
     * Leaves dataUuid and dataTime at their previous values and does not change
     * newsLayout visibility.
     */
    public SharePopup setShareData(String shareTitle, String shareDesc, String shareUrl, String shareImage, String dataType, String localPath) {
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareUrl = shareUrl;
        this.shareImage = shareImage;
        this.dataType = dataType;
        this.localPath = localPath;
        return self();
    }

    @Override
    protected void initAttributes() {

        // It uses the popup_share layout, full width and wrapping its height, with the bottom
        // animation and 50% dimming.
        setContentView(R.layout.popup_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f);
    }

    @Override
    public void killMyself() {
        UserContract.UserView.super.killMyself();
    }

    @Override
    public void launchActivity(@NonNull Intent o) {
        UserContract.UserView.super.launchActivity(o);
    }

    @Override
    public void showMessage(@NonNull @NotNull String message) {
    }

    @Override
    public void hideLoading() {
        UserContract.UserView.super.hideLoading();
    }

    @Override
    public void showLoading() {
        UserContract.UserView.super.showLoading();
    }

    @Override
    public void onLoginSuccess() {
        // Opens the share-circle screen with the fields as they stand now, including dataUuid and
        // dataTime, which only setShareJson sets.
        ActivityNavigator.openShareCircle(context, shareTitle, shareDesc, shareUrl, shareImage, localPath, dataType, dataUuid, dataTime);
    }

    @Override
    public void showNotice(String data) {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void showLoginResult(String unionId, String openId, String nickname, String iconUrl) {

    }

    @Override
    public void onPasswordChanged() {

    }

    @Override
    public void showTabIndex(int index) {

    }

    @Override
    public void onBindSuccess() {

    }

    /**
     * Reads eight keys, with the image taken from "shareImg". A missing key gives null through
     * fastjson's getString. newsLayout is assigned in initViews, so this must be called after the
     * views are initialised.
     */
    public SharePopup setShareJson(JSONObject shareObject) {

        shareTitle = shareObject.getString("shareTitle");
        shareDesc = shareObject.getString("shareDesc");
        shareUrl = shareObject.getString("shareUrl");
        shareImage = shareObject.getString("shareImg");
        localPath = shareObject.getString("localPath");
        dataType = shareObject.getString("dataType");
        dataUuid = shareObject.getString("dataUuid");
        dataTime = shareObject.getString("dataTime");

        //仅动态类型显示分享到圈子
        if (TextUtils.equals(dataType, "news")) {
            newsLayout.setVisibility(View.VISIBLE);
        } else {
            newsLayout.setVisibility(View.GONE);
        }

        return self();
    }

    @Override
    protected void initViews(View view, SharePopup popup) {

        cancelButton = view.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(v -> dismiss());

        weixinLayout = view.findViewById(R.id.ll_weixin);
        circleLayout = view.findViewById(R.id.ll_pyq);
        newsLayout = view.findViewById(R.id.ll_syq);

        // A null image uses the launcher icon as the thumbnail. An empty string still goes to
        // UMImage. The popup closes right after share() is started, and results go only to
        // shareListener.
        weixinLayout.setOnClickListener(v -> {
            UMWeb web = new UMWeb(this.shareUrl);
            web.setTitle(this.shareTitle);

            web.setThumb(this.shareImage == null ? new UMImage(this.context, R.mipmap.ic_launchers) : new UMImage(this.context, this.shareImage));
            web.setDescription(this.shareDesc);

            new ShareAction((Activity) this.context)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();

            dismiss();
        });

        // Identical to the target above except for the WEIXIN_CIRCLE platform.
        circleLayout.setOnClickListener(v -> {
            UMWeb web = new UMWeb(this.shareUrl);
            web.setTitle(this.shareTitle);
            web.setThumb(this.shareImage == null ? new UMImage(this.context, R.mipmap.ic_launchers) : new UMImage(this.context, this.shareImage));
            web.setDescription(this.shareDesc);
            new ShareAction((Activity) this.context)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();

            dismiss();
        });

        newsLayout.setOnClickListener(v -> {

            // A user who is not logged in is sent to login, and the popup stays open.
            if (TextUtils.isEmpty(UserManager.getInstance().getUserUuid())) {
                ActivityNavigator.openLogin(this.context);
                return;
            }

            ActivityNavigator.openShareCircle(context, shareTitle, shareDesc, shareUrl, shareImage, localPath, dataType, dataUuid, dataTime);
            dismiss();
        });
    }

    /**
     * Each share outcome is only logged, and errors also print their stack trace. Nothing is
     * reported back to the caller.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.debugInfo("onStart:" + share_media.toString());
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtils.debugInfo("onResult:" + share_media.toString());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.debugInfo("onError:" + share_media.toString());
            throwable.printStackTrace();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.debugInfo("onCancel:" + share_media.toString());
        }
    };
}
