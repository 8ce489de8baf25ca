/*
 * Carries the user data that the login, token-check, bind and member calls return in BaseResponse:
 * a login flag, a RongCloud token, and nested token and detail objects, each a public field with a
 * matching getter and setter.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {

    public boolean loginStatus;
    /**
     * This is a separate field from UserInfoDetail.rongCloudToken, and setting one leaves the
     * other unchanged.
     */
    public String rongCloudToken;
    public UserInfoToken token;
    public UserInfoDetail userDetail;

    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public UserInfoToken getToken() {
        return token;
    }

    public UserInfoDetail getUserDetail() {
        return userDetail;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public void setToken(UserInfoToken token) {
        this.token = token;
    }

    public void setUserDetail(UserInfoDetail userDetail) {
        this.userDetail = userDetail;
    }
}
