/*
 * Keeps the logged-in user's UserInfo in memory and persists it as JSON in preferences under
 * "user_info", together with a "Bearer "-prefixed access token under "access_token" and a token
 * under "rong_token". getUserInfo loads lazily from preferences and falls back to an empty
 * UserInfo, so it never returns null; every getter reads through it and returns "", -1 or false
 * when a link in the token or detail chain is missing. Setters change the cached object in place
 * and rewrite the whole JSON, while saveUserInfo replaces the object and also rewrites both token
 * keys.
 */
package com.dorvatra.colors.manager;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dorvatra.colors.bean.UserInfo;
import com.dorvatra.colors.utils.PrefUtils;

public class UserManager {

    private static UserManager instance;
    private UserInfo userInfo;

    /**
     * Double-checked creation under the class lock, so concurrent first calls share one instance.
     */
    public static final UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null argument is ignored and the previously saved user is kept.
     */
    public synchronized void saveUserInfo(UserInfo userInfo) {

        if (userInfo == null) {
            return;
        }

        this.userInfo = userInfo;
        String json = JSON.toJSONString(userInfo);
        PrefUtils.getInstance().saveString("user_info", json);

        Log.e("UserManager", " ++++++++++++ setUser accessToken saved");
        // Must follow the assignment above, because getAccessToken reads the new userInfo; with no
        // access token the stored value is "Bearer " followed by nothing.
        PrefUtils.getInstance().saveString("access_token", "Bearer " + getAccessToken());
        Log.e("UserManager", " ++++++++++++ setUser rongYunToken saved");
        // An empty string is stored when the detail has no such token.
        PrefUtils.getInstance().saveString("rong_token", getRongCloudToken());
    }

    public String getUserName() {
        // getUserInfo never returns null, so the chain actually depends on the detail and its
        // name.
        if(getUserInfo()!=null&&getUserInfo()!=null && getUserInfo().getUserDetail() != null && !TextUtils.isEmpty(getUserInfo().getUserDetail().getName()))
        {
            return getUserInfo().getUserDetail().getName();
        }
        else{
            return "";
        }
    }

    /**
     * Only "user_info" is rewritten; a user without a detail is left unchanged and nothing is
     * saved.
     */
    public void setUserName(String userName) {
        if (getUserInfo()!=null&&getUserInfo() != null && getUserInfo().getUserDetail() != null ){
            getUserInfo().getUserDetail().setName(userName);
            String json = JSON.toJSONString(getUserInfo());
            PrefUtils.getInstance().saveString("user_info", json);

        }
    }

    public String getEnterpriseUuid() {
        // Also requires token data, so a user with a detail but no token data gets "" even when
        // the detail holds an enterprise uuid.
        if(getUserInfo()!=null&&getUserInfo()!=null && getUserInfo().getToken() != null && getUserInfo().getToken().getData() != null && getUserInfo().getUserDetail() != null && !TextUtils.isEmpty(getUserInfo().getUserDetail().getEnterpriseUuid())) {
            return getUserInfo().getUserDetail().getEnterpriseUuid();
        }
        else{
            return "";
        }
    }

    public String getGender()
    {
        if(getUserInfo()!=null&&getUserInfo()!=null && getUserInfo().getUserDetail() != null && !TextUtils.isEmpty(getUserInfo().getUserDetail().getGender()))
        {
            return getUserInfo().getUserDetail().getGender();
        }
        else{
            return "";
        }
    }

    public String getHeadUrl()
    {
        if(getUserInfo()!=null&&getUserInfo()!=null && getUserInfo().getUserDetail() != null && !TextUtils.isEmpty(getUserInfo().getUserDetail().getHeadUrl()))
        {
            return getUserInfo().getUserDetail().getHeadUrl();
        }
        else{
            return "";
        }
    }



    public String getIdCard()
    {
        if(getUserInfo()!=null&&getUserInfo()!=null && getUserInfo().getUserDetail() != null && !TextUtils.isEmpty(getUserInfo().getUserDetail().getIdCard()))
        {
            return getUserInfo().getUserDetail().getIdCard();
        }
        else{
            return "";
        }
    }

    public String getIdCardBackUrl() {
        if(getUserInfo()!=null&&getUserInfo()!=null && getUserInfo().getUserDetail() != null && !TextUtils.isEmpty(getUserInfo().getUserDetail().getBackUrl()))
        {
            return getUserInfo().getUserDetail().getBackUrl();
        }
        else{
            return "";
        }
    }

    public String getIdCardFrontUrl() {
        if(getUserInfo()!=null&&getUserInfo()!=null && getUserInfo().getUserDetail() != null && !TextUtils.isEmpty(getUserInfo().getUserDetail().getFrontUrl()))
        {
            return getUserInfo().getUserDetail().getFrontUrl();
        }
        else{
            return "";
        }
    }

    public String getBirthday() {
        if(getUserInfo()!=null&&getUserInfo()!=null && getUserInfo().getUserDetail() != null && !TextUtils.isEmpty(getUserInfo().getUserDetail().getBirthday()))
        {
            return getUserInfo().getUserDetail().getBirthday();
        }
        else{
            return "";
        }
    }

    public String getIdentity()
    {
        if(getUserInfo()!=null&&getUserInfo()!=null && getUserInfo().getUserDetail() != null && !TextUtils.isEmpty(getUserInfo().getUserDetail().getIdentity()))
        {
            return getUserInfo().getUserDetail().getIdentity();
        }
        else{
            return "";
        }
    }

    public String getEmail() {
        if(getUserInfo()!=null&&getUserInfo()!=null && getUserInfo().getUserDetail() != null && !TextUtils.isEmpty(getUserInfo().getUserDetail().getMail()))
        {
            return getUserInfo().getUserDetail().getMail();
        }
        else{
            return "";
        }
    }

    public String getRealName() {
        if (getUserInfo() != null && getUserInfo() != null && getUserInfo().getUserDetail() != null && !TextUtils.isEmpty(getUserInfo().getUserDetail().getRealName())) {
            return getUserInfo().getUserDetail().getRealName();
        } else {
            return "";
        }
    }

    public String getRongCloudToken() {
        if (getUserInfo() != null && getUserInfo() != null && getUserInfo().getUserDetail() != null && !TextUtils.isEmpty(getUserInfo().getUserDetail().getRongCloudToken())) {
            Log.e("UserManager", " ++++++++++++ getRongYunToken rongYunToken present");
            return getUserInfo().getUserDetail().getRongCloudToken();
        } else {
            return "";
        }
    }

    public String getIdStatus() {
        // Like getEnterpriseUuid, this needs token data as well as a detail.
        if (getUserInfo() != null && getUserInfo() != null && getUserInfo().getToken() != null && getUserInfo().getToken().getData() != null && getUserInfo().getUserDetail() != null && !TextUtils.isEmpty(getUserInfo().getUserDetail().getIdStatus())){
            return getUserInfo().getUserDetail().getIdStatus();
        }
        else {
            return "";
        }
    }

    public String getTel() {
        if (getUserInfo() != null && getUserInfo() != null && getUserInfo().getUserDetail() != null && !TextUtils.isEmpty(getUserInfo().getUserDetail().getTel())) {
            return getUserInfo().getUserDetail().getTel();
        } else {
            return "";
        }
    }

    public String getUserUuid() {
        // Read from the token data, not the detail; isLoggedIn depends on the same value.
        if(getUserInfo()!=null&&getUserInfo()!=null && getUserInfo().getToken() != null && getUserInfo().getToken().getData() != null && !TextUtils.isEmpty(getUserInfo().getToken().getData().getUser_uuid()))
        {
            return getUserInfo().getToken().getData().getUser_uuid();
        }
        else{
            return "";
        }
    }

    /**
     * Synchronized so that loading and caching happen once; a missing or unparsable "user_info"
     * entry falls back to an empty UserInfo, which is cached, so preferences are not read again
     * until saveUserInfo replaces it.
     */
    public synchronized UserInfo getUserInfo() {

        if (userInfo == null) {
            try {
                userInfo = JSON.parseObject(PrefUtils.getInstance().getString("user_info", null), UserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        return userInfo;
    }

    public String getUserIdentity(){
        if(getUserInfo()!=null&&getUserInfo()!=null && getUserInfo().getToken() != null && getUserInfo().getToken().getData() != null && !TextUtils.isEmpty(getUserInfo().getToken().getData().getUser_identity()))
        {
            return getUserInfo().getToken().getData().getUser_identity();
        }
        else{
            return "";
        }
    }

    public String getDisplayName(){
        // Returns the same detail name as getUserName.
        if(getUserInfo()!=null&&getUserInfo()!=null && getUserInfo().getUserDetail() != null && !TextUtils.isEmpty(getUserInfo().getUserDetail().getName()))
        {
            return getUserInfo().getUserDetail().getName();
        }
        else{
            return "";
        }
    }

    //判断是否有设计师权限
    public boolean hasDesignerAuthority() {
        // True only if some authority equals "designerCenterService" exactly, case included.
        if (getUserInfo() != null && getUserInfo() != null && getUserInfo().getUserDetail() != null && getUserInfo().getUserDetail().authorities != null && getUserInfo().getUserDetail().authorities.size() > 0) {
            for (String value : getUserInfo().getUserDetail().authorities) {
                if (TextUtils.equals("designerCenterService", value)) {
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized boolean isLoggedIn() {
        // Logged in means the token data has a non-empty user uuid; the access token is not
        // checked.
        if (getUserInfo() == null || getUserInfo() == null || getUserInfo().getToken() == null || getUserInfo().getToken().getData() == null || TextUtils.isEmpty(getUserInfo().getToken().getData().getUser_uuid())) {

            return false;
        } else {
            return true;
        }

    }

    public void setIdStatus(String idStatus) {
        // Same pattern as setUserName: changed in place and the whole "user_info" JSON is
        // rewritten.
        if (getUserInfo()!=null&&getUserInfo() != null && getUserInfo().getUserDetail() != null ){
            getUserInfo().getUserDetail().setIdStatus(idStatus);
            String json = JSON.toJSONString(getUserInfo());
            PrefUtils.getInstance().saveString("user_info", json);
        }
    }

    public long getCreatedDate() {
        // Returns -1 when token data or the detail is absent, which callers can tell apart from a
        // real timestamp.
        if (getUserInfo() != null && getUserInfo() != null && getUserInfo().getToken() != null && getUserInfo().getToken().getData() != null && getUserInfo().getUserDetail() != null) {
            return getUserInfo().getUserDetail().getCreatedDate();
        } else {
            return -1;
        }
    }

    public void setHeadUrl(String headUrl) {
        // Changes the cached detail in place; nothing is saved when there is no detail.
        if (getUserInfo()!=null&&getUserInfo() != null && getUserInfo().getUserDetail() != null ){
            getUserInfo().getUserDetail().setHeadUrl(headUrl);
            String json = JSON.toJSONString(getUserInfo());
            PrefUtils.getInstance().saveString("user_info", json);
        }
    }

    public String getAccessToken() {
        // Returns the raw token; the "Bearer " prefix is only added to the copy saved in
        // preferences.
        if(getUserInfo()!=null&&getUserInfo()!=null && getUserInfo().getToken() != null &&  !TextUtils.isEmpty(getUserInfo().getToken().getAccess_token()))
        {
            Log.e("UserManager", " ++++++++++++ getAccessToken accessToken present");
            return getUserInfo().getToken().getAccess_token();
        }
        else{
            return "";
        }
    }
}
