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
         * Four Strings in the order uid, userPhone, mobile, name. A swap compiles unnoticed.
         */
        void showLoginResult(String uid, String userPhone, String mobile, String name);

        void onLogout();

        void onBindSuccess();

        void onPasswordChanged();

        void onLoginSuccess();
    }

    public interface UserModel extends IModel {
        Observable<BaseResponse<JSONObject>> loadProfile(String userId);
        Observable<BaseResponse<UploadFileBean>> uploadAvatar(RequestBody body);
        /**
         * Six Strings in the order userId, nickName, gender, birthday, address, signature. Keep
         * this order, since a swap still compiles.
         */
        Observable<BaseResponse<UserInfo>> updateUserInfo(String userId, String nickName, String gender, String birthday, String address, String signature);

        Observable<BaseResponse<UserInfo>> loadUser(String uid);
        Observable<BaseResponse<JSONObject>> checkStatus(String uid);
        Observable<BaseResponse<Object>> bindAccount(String phone, String password);
        Observable<BaseResponse<Object>> logout(String uid);
        Observable<BaseResponse<Object>> changePassword(String password, String verificationCode);
        Observable<BaseResponse<Object>> sendVerifyCode(String phoneNumber);

        Observable<BaseResponse<UserInfo>> loadUserDetail(String uid, String type);

        Observable<BaseResponse<UserInfo>> loadUserStats(String uid, String type);

        Observable<BaseResponse<UserInfo>> loadUserBadges(String uid, String type);
    }
}
