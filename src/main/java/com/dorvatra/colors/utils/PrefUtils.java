/*
 * Singleton wrapper over SharedPreferences. Most getters and savers use the file PREF_NAME through
 * the application context from AppManager, and save with apply(). The *From getters read the same
 * file through a caller-supplied context. saveStringTo, clearPrefs and getNamedString work on any
 * named file in MODE_PRIVATE, and the first two write with commit(). Every instance method except
 * getNamedString is synchronized on the instance.
 */
package com.dorvatra.colors.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jess.arms.integration.AppManager;

/**
 * @description: 轻量级存储工具类
 */
public class PrefUtils {

    private static PrefUtils sInstance = null;

    private static String PREF_NAME = "xuedu.pref";

    public static final String KEY_PERMISSION = "permission";
    public static final String KEY_FIRST_PRIVACY = "first_privacy";
    public static final String KEY_USER_INFO = "user_info";
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_ACCESS_TEMP_TOKEN = "access_temp_token";
    public static final String KEY_RONG_TOKEN = "rong_token";

    public static final String KEY_INDEX_CASTING_DATA = "index_casting_data";
    public static final String KEY_INDEX_CASTING_SCROLL = "index_casting_scroll";
    public static final String KEY_AMAP_PRIVACY = "amap_privacy";

    /**
     * The first call creates the instance under the class lock; later calls return that same
     * instance without locking.
     */
    public static PrefUtils getInstance() {
        if (sInstance == null) {
            synchronized (PrefUtils.class) {
                if (sInstance == null) {
                    sInstance = new PrefUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Callers pass the context; the file is the same PREF_NAME file that getDefaultPrefs opens.
     */
    public synchronized SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
    }

    public synchronized void saveString(String key, String value) {
        SharedPreferences.Editor editor = getDefaultPrefs().edit();
        editor.putString(key, value);
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // later getters see the new value immediately.
        editor.apply();
    }

    public synchronized SharedPreferences getDefaultPrefs() {
        return AppManager.getAppManager().getApplication()
                .getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
    }

    /**
     * These getters read PREF_NAME through the global context, so they need no Context argument.
     */
    public synchronized boolean getBoolean(String key, boolean defValue){
        // defValue is returned when the key is absent.
        return getDefaultPrefs().getBoolean(key, defValue);
    }

    public synchronized boolean getBooleanFrom(Context ctx, String key, boolean defValue){
        return getPrefs(ctx).getBoolean(key, defValue);
    }

    public synchronized String getStringFrom(Context ctx, String key, String defValue){
        return getPrefs(ctx).getString(key, defValue);
    }

    public synchronized void saveInt(String key, int value) {
        SharedPreferences.Editor editor = getDefaultPrefs().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public synchronized String getString(String key, String defValue){
        return getDefaultPrefs().getString(key, defValue);
    }

    public synchronized int getInt(String key, int defValue){
        return getDefaultPrefs().getInt(key, defValue);
    }

    public synchronized long getLong(String key, long defValue){
        return getDefaultPrefs().getLong(key, defValue);
    }

    public synchronized float getFloat(String key, float defValue){
        return getDefaultPrefs().getFloat(key, defValue);
    }

    public synchronized void saveLong(String key, long value) {
        SharedPreferences.Editor editor = getDefaultPrefs().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Unlike saveString, this targets any named file and writes synchronously with commit(); the
     * boolean result is discarded.
     */
    public synchronized void saveStringTo(String key, String value, String name) {
        SharedPreferences preferences = AppManager.getAppManager().getApplication()
                .getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }
    public synchronized void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getDefaultPrefs().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Removes every key in the named file; passing PREF_NAME empties the default store.
     */
    public synchronized void clearPrefs(String name) {
        SharedPreferences preferences = AppManager.getAppManager().getApplication()
                .getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    public String getNamedString(String key, String prefName){
        SharedPreferences preferences = AppManager.getAppManager().getApplication()
                .getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Missing keys yield "".
        return preferences.getString(key, "");
    }
}
