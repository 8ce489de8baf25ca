/*
 * Handles token and start-up work: it fetches and stores the access token and the token from
 * getRongCloudToken, uploads the push registration id, confirms scan logins, and loads unread
 * counts, the latest notice and banners. Each request runs on the io scheduler, reports back on
 * the main thread and is disposed with the view's lifecycle. Results are saved to PrefUtils or
 * DataHelper preferences or forwarded to view callbacks, and unsuccessful responses mostly show
 * the server message as a toast. refreshRongUserInfo is synchronous and touches only the RongIM
 * cache.
 */
package com.dorvatra.colors.common.presenter;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.bean.BannerBean;
import com.dorvatra.colors.bean.SystemNoticeBean;
import com.dorvatra.colors.bean.SystemNoticePageBean;
import com.dorvatra.colors.manager.ResponseSubscriber;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.contract.SystemNoticeContract;
import com.dorvatra.colors.utils.PrefUtils;
import com.dorvatra.colors.view.ToastIos;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

@ActivityScope
public class TokenPresenter extends BasePresenter<SystemNoticeContract.SystemNoticeModel, SystemNoticeContract.SystemNoticeView> {
    /**
     * Set by field injection and passed to every subscriber; onDestroy clears it.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public TokenPresenter(SystemNoticeContract.SystemNoticeModel model, SystemNoticeContract.SystemNoticeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 用当前用户的信息刷新融云用户信息缓存
     */
    public void refreshRongUserInfo(String userId) {
        // The UserInfo is built from the current user in UserManager: the uuid, the display name,
        // and the head URL parsed as a Uri. RongIM's cached entry for that uuid is then replaced
        // with these values.
        UserInfo userInfo = new UserInfo(
                UserManager.getInstance().getUserUuid(), UserManager.getInstance().getDisplayName(),
                Uri.parse(UserManager.getInstance().getHeadUrl()));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    /**
     * 扫码登录
     */
    public void scanLogin(String token) {
        com.dorvatra.colors.utils.Logger.d("scan-->", "token received");
        mModel.submitScan(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<Object>(errorHandler) {

                    // A confirmed scan calls clearNotices on the view; a rejected one hides the
                    // indicator and shows the server message as a toast.
                    @Override
                    public void onResponse(boolean success, Object data, String responseMsg) {
                        mRootView.hideLoading();
                        com.dorvatra.colors.utils.Logger.d("scan-->", "onResponse:" + data + ",success:" + success + ",responseMsg:" + responseMsg);
                        if (success) {
                            mRootView.clearNotices();
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }

                    // The RxErrorHandler handles the error first; then the indicator is hidden and
                    // the error text is logged.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        com.dorvatra.colors.utils.Logger.d("scan-->", "onError:" + t.toString());
                    }
                });
    }

    /**
     * 获取未读的数据
     */
    public void loadUnreadCount() {
        // Fetches the count without a loading indicator. The count goes to showUnreadCount on
        // success, and an unsuccessful response shows a toast.
        mModel.loadUnreadCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<Integer>(errorHandler) {

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onResponse(boolean success, Integer data, String responseMsg) {
                        if (success) {
                            mRootView.showUnreadCount(data);
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 获取最近一条系统通知
     */
    public void loadLatestNotice() {
        mModel.loadNoticePage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<SystemNoticePageBean>(errorHandler) {

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }

                    // Only the first entry of the page's result list is shown, cast to
                    // SystemNoticeBean, so a page with 3 notices shows only the first. A null or
                    // empty list on success leaves the view untouched.
                    @Override
                    public void onResponse(boolean success, SystemNoticePageBean data, String responseMsg) {
                        if (success) {
                            if (data.getResult() != null && data.getResult().size() > 0) {
                                mRootView.showNotice((SystemNoticeBean) data.getResult().get(0));
                            }
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 获取access token
     */
    public void fetchAccessToken() {
        // The response is handled as raw JSON, so no success flag is checked and only the
        // access_token field is read.
        mModel.getToken()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<JSONObject>(errorHandler) {

                    // The token is stored with a Bearer prefix under two keys, access_token and
                    // access_temp_token, so a response token abc is saved as Bearer abc in both.
                    // finishLoading is called on success, on a parse exception and in onError, so
                    // every outcome that reaches the subscriber releases the view.
                    @Override
                    public void onNext(@NotNull JSONObject jsonObject) {
                        try {
                            String accessToken = jsonObject.getString("access_token");
                            PrefUtils.getInstance().saveString("access_token", "Bearer " + accessToken);
                            PrefUtils.getInstance().saveString("access_temp_token", "Bearer " + accessToken);
                            mRootView.finishLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mRootView.finishLoading();
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable t) {
                        super.onError(t);
                        mRootView.finishLoading();
                    }
                });
    }

    /**
     * 获取广告位
     */
    public void loadBanners() {
        // Requests the banner list for the fixed slot type ADS_TYPE_5. Success passes the list to
        // showBanners, and failure shows the server message as a toast.
        mModel.loadBanners("ADS_TYPE_5")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<List<BannerBean>>(errorHandler) {

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, List<BannerBean> data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            mRootView.showBanners(data);
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // Of the user-info response, only the token from getRongCloudToken is used.
        mModel.getRongCloudToken()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<com.dorvatra.colors.bean.UserInfo>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    // On success the token is stored under rong_token and finishLoading is called
                    // instead of hideLoading. An unsuccessful response hides the indicator and
                    // shows the server message, and a stream error only hides the indicator.
                    @Override
                    public void onResponse(boolean success, com.dorvatra.colors.bean.UserInfo data, String responseMsg) {
                        if (success) {
                            PrefUtils.getInstance().saveString(
                                    "rong_token", data.getRongCloudToken());
                            mRootView.finishLoading();
                        } else {
                            mRootView.hideLoading();
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 上传推送 registrationId
     */
    public void uploadPushId(String pushId) {
        // The upload is skipped once the PushIdState preference equals 1; any other stored value
        // lets it proceed.
        if (DataHelper.getIntergerSF(AppManager.getAppManager().getCurrentActivity(), "PushIdState") == 1) {
            return;
        }
        com.dorvatra.colors.utils.Logger.d("uploadRegistrationId", "registrationId:" + pushId);
        mModel.saveRegistration(pushId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<String>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        com.dorvatra.colors.utils.Logger.d("uploadRegistrationId", "error:" + t.toString());
                    }

                    @Override
                    public void onResponse(boolean success, String data, String responseMsg) {
                        mRootView.hideLoading();
                        com.dorvatra.colors.utils.Logger.d("uploadRegistrationId", "onResponse response:" + data + ",success:" + success);
                        // The flag is written only on success. After one successful upload, later
                        // calls return early; failed or errored uploads leave the flag unchanged
                        // and are retried on the next call. Both the check and the write use the
                        // current activity from AppManager as the preferences context.
                        Activity activity = AppManager.getAppManager().getCurrentActivity();
                        if (success) {
                            DataHelper.setIntergerSF(activity, "PushIdState", 1);
                        }
                    }
                });
    }
}
