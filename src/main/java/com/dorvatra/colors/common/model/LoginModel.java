/*
 * Carries the account calls: SMS and bind codes, mobile and password login, login and binding by
 * unionId and openId, token checks, password update and reset, avatar upload and member info
 * update. Login-style methods assemble a fastjson body. login and authorizeApp also attach the
 * access_token stored in PrefUtils, or an empty string when none is saved. Every method returns
 * the Retrofit Observable untouched, so server responses and network failures both reach the
 * caller's subscriber.
 */
package com.dorvatra.colors.common.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.account.ApiService;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.bean.UserInfo;
import com.dorvatra.colors.contract.UserContract;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.PrefUtils;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@com.jess.arms.di.scope.ActivityScope
public class LoginModel extends BaseModel implements UserContract.UserModel {

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        // Dagger supplies the repository manager, and all requests below go through it.
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UploadFileBean>> uploadAvatar(RequestBody files) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadFile(files);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> bindAccount(String unionId, String openId, String headerUrl, String nick, String mobile,String code) {
        // The code parameter travels under the key smsCode, the same key login uses, together with
        // the third-party ids and the profile fields nick and headerUrl.
        JSONObject para = new JSONObject();
        para.put("mobile", mobile);
        para.put("smsCode", code);
        para.put("unionId", unionId);
        para.put("openId", openId);
        para.put("headerUrl", headerUrl);
        para.put("nick", nick);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).bindAccount(para);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> requestSmsCode(String mobile) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).requestSmsCode(mobile);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> loginWithWechat(String unionId, String openId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).loginWithWechat(unionId, openId);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> login(String mobile, String smsCode) {
        JSONObject para = new JSONObject();
        para.put("mobile", mobile);
        para.put("smsCode", smsCode);
        // The token is read from preferences when login is called. With nothing saved, the default
        // empty string is sent rather than the key being left out.
        para.put("token", PrefUtils.getInstance().getString("access_token",""));
     return mRepositoryManager.obtainRetrofitService(ApiService.class).login(para);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> authorizeApp(String username, String password) {
        JSONObject para = new JSONObject();
        para.put("username", username);
        para.put("password", password);
        // Same stored access_token read as in login. A token saved after this call is not
        // picked up by the returned Observable.
        para.put("token", PrefUtils.getInstance().getString("access_token", ""));
        // Logs only the username under the tag "login--->". The password is not passed to the
        // logger.
        com.dorvatra.colors.utils.Logger.d("login--->", username);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).authorizeApp(para);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> requestBindCode(String account) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).requestBindCode(account);
    }

    @Override
    public Observable<BaseResponse<Object>> requestValidateCode(String username) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).requestValidateCode(username);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        timber.log.Timber.d("Release Resource", new Object[0]);
    }

    @Override
    public Observable<BaseResponse<Object>> updatePassword(String password) {
        JSONObject para = new JSONObject();
        para.put("password", password);
        // Only the new password goes into the body. No user uuid or old password is added here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updatePassword(para);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> verifyLoginToken(String token) {
        // The token checked is the caller's argument, not the stored access_token that login and
        // authorizeApp read.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).verifyLoginToken(token);
    }

    @Override
    public Observable<BaseResponse<Object>> updateMemberInfo(String headUrl, String userName) {
        // The current user's uuid is read from UserManager when this is called. headUrl and userName
        // are passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateMemberInfo(UserManager.getInstance().getUserUuid(), headUrl, userName);
    }

    @Override
    public Observable<BaseResponse<Object>> resetPassword(String mobile, String smsCode) {
        // mobile and smsCode go as two separate arguments instead of a JSON body like login's.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).resetPassword(mobile, smsCode);
    }
}
