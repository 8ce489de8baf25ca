/*
 * Holds a single access token string with a getter and setter.
 */
package com.dorvatra.colors.bean;

public class WebUserInfo {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
