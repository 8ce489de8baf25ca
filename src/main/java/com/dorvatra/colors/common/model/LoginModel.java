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

/**
 * Requests for UserContract. Each method builds a fresh JSONObject when it needs one and returns
 * the Observable without subscribing.
 */
@com.jess.arms.di.scope.ActivityScope
public class LoginModel extends BaseModel implements UserContract.UserModel {

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UploadFileBean>> uploadAvatar(RequestBody files) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadFile(files);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> updateUserInfo(String unionId, String openId, String headerUrl, String nick, String mobile,String code) {
        // All six values go into the body unchanged under these keys. The body is built per call,
        // so concurrent calls do not share state.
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
    public Observable<BaseResponse<JSONObject>> loadProfile(String openId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).requestSmsCode(openId);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> loadUserDetail(String scope, String state) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).loginWithWechat(scope, state);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> loadUserStats(String username, String password) {
        // username is sent under mobile and password under smsCode, so the parameter names do not
        // match the body keys.
        JSONObject para = new JSONObject();
        para.put("mobile", username);
        para.put("smsCode", password);
        // The token is read from PrefUtils under access_token at call time, falling back to an
        // empty string when absent.
        para.put("token", PrefUtils.getInstance().getString("access_token",""));
     return mRepositoryManager.obtainRetrofitService(ApiService.class).login(para);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> loadUserBadges(String username, String password) {
        JSONObject para = new JSONObject();
        para.put("username", username);
        para.put("password", password);
        // Same stored access_token read as in loadUserStats. A token saved after this call is not
        // picked up by the returned Observable.
        para.put("token", PrefUtils.getInstance().getString("access_token", ""));
        com.dorvatra.colors.utils.Logger.d(new Object[]{"login--->", username});
        return mRepositoryManager.obtainRetrofitService(ApiService.class).authorizeApp(para);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> checkStatus(String orderPlaceCode) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).requestBindCode(orderPlaceCode);
    }

    @Override
    public Observable<BaseResponse<Object>> logout(String orderPlaceCode) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).requestValidateCode(orderPlaceCode);
    }

    /**
     * ON_PAUSE hook, invoked only while this model observes a lifecycle. It keeps no login state
     * to release.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        timber.log.Timber.d("Release Resource", new Object[0]);
    }

    @Override
    public Observable<BaseResponse<Object>> sendVerifyCode(String phone) {
        JSONObject para = new JSONObject();
        para.put("password", phone);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updatePassword(para);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> loadUser(String phone) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).verifyLoginToken(phone);
    }

    @Override
    public Observable<BaseResponse<Object>> bindAccount(String avatar, String sex) {
        // The current user's uuid is read from UserManager when this is called. avatar and sex are
        // passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateMemberInfo(UserManager.getInstance().getUserUuid(), avatar, sex);
    }

    @Override
    public Observable<BaseResponse<Object>> changePassword(String type, String identity) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).resetPassword(type, identity);
    }
}
