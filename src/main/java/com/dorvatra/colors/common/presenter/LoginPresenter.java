/*
 * Drives the account screens: each public method takes form input, asks the injected model for an
 * Observable request, and turns the server's reply into view callbacks or a toast. Every request
 * uses the same chain: the call runs on the IO pool, a loading indicator is shown on subscribe and
 * hidden on either outcome, results arrive on the main thread, and the subscription is bound to
 * the view's lifecycle. The four sign-in variants share the private login helper. Both that helper
 * and the WeChat path finish in onLoggedIn, which stores the user, broadcasts a LoginEvent and
 * tells the view.
 */
package com.dorvatra.colors.common.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.bean.UserInfo;
import com.dorvatra.colors.bean.event.LoginEvent;
import com.dorvatra.colors.contract.UserContract;
import com.dorvatra.colors.manager.ResponseSubscriber;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.view.ToastIos;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sign-in, WeChat binding, password reset and profile edits for UserView.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<UserContract.UserModel, UserContract.UserView> {
    /**
     * Read each time a request builds its ResponseSubscriber; onDestroy sets it to null, so
     * requests belong between injection and onDestroy.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public LoginPresenter(UserContract.UserModel model, UserContract.UserView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 发送短信验证码
     */
    public void sendCode(String phone) {
        // The first subscribeOn puts the model call on the IO pool, because the subscribeOn
        // nearest the source decides where the source runs. The second one, placed below
        // doOnSubscribe, makes the subscription happen on the main thread, and with it the
        // showLoading call. observeOn then brings the reply back to the main thread for the view
        // calls.
        mModel.requestSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<JSONObject>(errorHandler) {
                    // The indicator shown on subscribe must also be cleared on the error path, or
                    // a failed request would leave it on screen; super.onError runs first so the
                    // shared error handler still receives the failure.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, JSONObject data, String responseMsg) {
                        mRootView.hideLoading();
                        // success is the server's verdict rather than transport success; on a
                        // rejected request only the server's message is shown.
                        if (success) {
                            mRootView.onPasswordChanged();
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 验证码登录
     */
    public void codeLogin(String phone, String code) {
        login(mModel.login(phone, code));
    }

    /**
     * 密码登录
     */
    public void loginByPassword(String username, String password) {
        login(mModel.authorizeApp(username, password));
    }

    /**
     * 一键登录
     */
    public void oneKeyLogin(String token) {
        login(mModel.verifyLoginToken(token));
    }

    /**
     * 微信绑定手机号并登录
     */
    public void loginByVerifyCode(String unionId, String openId, String headUrl, String nick, String phone, String code) {
        // Takes the same WeChat identifiers that wechatLogin hands to the view when no phone is
        // bound, plus a phone and SMS code, and then signs in through the shared login handler.
        login(mModel.bindAccount(unionId, openId, headUrl, nick, phone, code));
    }

    /**
     * 微信登录，未绑定手机号时交给页面去绑定
     */
    public void wechatLogin(String unionId, String openId, String nickname, String iconUrl) {
        mModel.loginWithWechat(unionId, openId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<UserInfo>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, UserInfo data, String responseMsg) {
                        mRootView.hideLoading();
                        // Three outcomes are possible. A successful reply whose user has
                        // loginStatus true completes sign-in. A successful reply with a null user
                        // or loginStatus false means no phone is bound, so the view gets back the
                        // caller's ids, nickname and avatar to start binding. A failed reply shows
                        // the server message. For example, success=true with loginStatus=false
                        // goes to showLoginResult.
                        if (success && data != null && data.isLoginStatus()) {
                            onLoggedIn(data);
                        } else if (success) {
                            mRootView.showLoginResult(unionId, openId, nickname, iconUrl);
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 找回密码：校验验证码
     */
    public void checkCode(String phone, String code) {
        // First step of a password reset: verifies the phone and SMS code. The new password is
        // sent separately by resetPassword, which carries neither.
        mModel.resetPassword(phone, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, Object data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            mRootView.onLoginSuccess();
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 找回密码：设置新密码
     */
    public void resetPassword(String password) {
        mModel.updatePassword(password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, Object data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            mRootView.showTabIndex(0);
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 上传头像
     */
    public void uploadHeadImage(String filePath) {
        // No existence check is made here. OkHttp reads the file when it writes the request body
        // on the IO thread, so a missing or unreadable file surfaces through onError.
        File file = new File(filePath);
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form carries an empty "path" field and the file under "file", named after the local
        // file's last path segment; for example, /sdcard/a.jpg is sent as a.jpg.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("path", "")
                .addFormDataPart("file", file.getName(), fileRequestBody).build();

        mModel.uploadAvatar(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<UploadFileBean>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, UploadFileBean data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            // The view receives the server's URL for the uploaded image, not the
                            // local path; updateMemberInfo takes such a URL as headUrl.
                            mRootView.showNotice(data.getUrl());
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * 修改头像和昵称
     */
    public void updateMemberInfo(String headUrl, String name) {
        mModel.updateMemberInfo(headUrl, name)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<Object>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, Object data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            mRootView.onLogout();
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * Shared tail of the four sign-in methods. It runs the given request on the common scheduler
     * chain and passes the user to onLoggedIn on any successful reply; unlike wechatLogin, it does
     * not check loginStatus or null data.
     */
    private void login(Observable<BaseResponse<UserInfo>> request) {
        request.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<UserInfo>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, UserInfo data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            onLoggedIn(data);
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });
    }

    /**
     * Finishes every successful sign-in. The user is saved before the LoginEvent is posted and
     * before the view is told, so the stored user is in place before anything reacts to either.
     */
    private void onLoggedIn(UserInfo userInfo) {
        UserManager.getInstance().saveUserInfo(userInfo);
        // Posted on the default EventBus so that subscribers outside this presenter learn of the
        // sign-in.
        EventBus.getDefault().post(new LoginEvent());
        mRootView.onLoginSuccess();
    }
}
