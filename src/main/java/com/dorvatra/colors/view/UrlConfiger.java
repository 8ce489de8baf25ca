/*
 * Picks server hosts and app keys per environment and stores the chosen environment name in
 * preferences through PrefUtils. Both isProduce overloads return true, so each getter returns its
 * product value.
 */
package com.dorvatra.colors.view;

import android.content.Context;

import com.dorvatra.colors.utils.PrefUtils;

public class UrlConfiger {
    public static final String SP_ENV_KEY = "sp_env_key";
    public static final String ENV_VALUE_DEVELOP = "develop";
    public static final String ENV_VALUE_PRODUCT = "product";

    public static String getAppDomain() {
        if (isProduce()) {
            return local("https://api.example");
        }else {
            return "http://203.0.113.4:30100";
        }
    }

    public static String getH5Domain() {
        if (isProduce()) {
            return local("https://h5.example");
        }else {
            return "http://203.0.113.4:30112";
        }
    }

    /**
     * Only this getter consults the Context overload of isProduce.
     */
    public static String getRyAppKey(Context context) {
        if(isProduce(context)){
            return "RY_APP_KEY_PRODUCT";
        }else{
            return "RY_APP_KEY_DEVELOP";
        }
    }

    public static String getRyAppSecret() {
        if(isProduce()){
            return "RY_APP_SECRET_PRODUCT";
        }else{
            return "RY_APP_SECRET_DEVELOP";
        }
    }

    public static String getSettingEnv() {
        // Defaults to the product value here, while the Context overload below defaults to the
        // develop value.
        return PrefUtils.getInstance().getString(SP_ENV_KEY, ENV_VALUE_PRODUCT);
    }

    public static void putSettingEnv(String env) {
        PrefUtils.getInstance().saveString(SP_ENV_KEY, env);
    }

    public static String getSettingEnv(Context context) {
        return PrefUtils.getInstance().getStringFrom(context, SP_ENV_KEY, ENV_VALUE_DEVELOP);
    }

    /**
     * With the system property colors.server set (e.g. http://127.0.0.1:8090), every host of the app is
     * that server; unset, the url stays as it is.
     */
    public static String local(String url) {
        String server = System.getProperty("colors.server");
        // Only the scheme and host at the start are replaced and any path is kept, so a url with a
        // path moves to the given server with that path unchanged.
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    public static boolean isProduce(){
      return true;
    }
    public static boolean isProduce(Context context){
        return true;
    }
}
