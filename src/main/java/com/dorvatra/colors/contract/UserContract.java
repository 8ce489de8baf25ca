/*
 * Declares the user account view and model contracts, covering SMS code requests, avatar upload,
 * account binding, WeChat and mobile login, and password changes. Most login-style calls return
 * UserInfo in a BaseResponse, yet the view has no method taking UserInfo. It reports outcomes
 * through argumentless callbacks such as onLoginSuccess, onBindSuccess and onPasswordChanged.
 */
package com.dorvatra.colors.contract;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.bean.UserInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class UserContract {
    public interface UserView extends IView {
        void showTabIndex(int index);

        void showNotice(String notice);

        /**
         * Four Strings in the order unionId, openId, nickname, iconUrl. A swap compiles unnoticed.
         */
        void showLoginResult(String unionId, String openId, String nickname, String iconUrl);

        void onLogout();

        void onBindSuccess();

        void onPasswordChanged();

        void onLoginSuccess();
    }

    public interface UserModel extends IModel {
        Observable<BaseResponse<JSONObject>> requestSmsCode(String mobile);
        Observable<BaseResponse<UploadFileBean>> uploadAvatar(RequestBody body);
        /**
         * Six Strings in the order unionId, openId, headerUrl, nick, mobile, code. Keep
         * this order, since a swap still compiles.
         */
        Observable<BaseResponse<UserInfo>> bindAccount(String unionId, String openId, String headerUrl, String nick, String mobile, String code);

        Observable<BaseResponse<UserInfo>> verifyLoginToken(String token);
        Observable<BaseResponse<JSONObject>> requestBindCode(String account);
        Observable<BaseResponse<Object>> updateMemberInfo(String headUrl, String userName);
        Observable<BaseResponse<Object>> requestValidateCode(String username);
        /**
         * Takes mobile then smsCode, the same order as login. Both are Strings, so swapping them
         * compiles.
         */
        Observable<BaseResponse<Object>> resetPassword(String mobile, String smsCode);
        Observable<BaseResponse<Object>> updatePassword(String password);

        Observable<BaseResponse<UserInfo>> loginWithWechat(String unionId, String openId);

        Observable<BaseResponse<UserInfo>> login(String mobile, String smsCode);

        /**
         * Takes username and password, unlike login, which takes mobile and smsCode, and both
         * return UserInfo.
         */
        Observable<BaseResponse<UserInfo>> authorizeApp(String username, String password);
    }
}
