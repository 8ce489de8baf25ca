/*
 * Lazily builds and caches Retrofit proxies for ApiService in static fields, one per backend
 * setup, creating each through ServiceFactory on first request and returning the same object
 * afterwards. getScalarApi and getDefaultApi both fill the scalarApi field, so whichever of them
 * runs first decides which client both return from then on.
 */
package com.dorvatra.colors.api.client;

import com.dorvatra.colors.api.ApiService;
import com.dorvatra.colors.view.UrlConfiger;

public class ApiProvider {

    private static ApiService appApi;
    public static ApiService scalarApi;
    public static ApiService eduApi;

    public static ApiService getAppApi() {
        if (appApi == null) {
            appApi = ServiceFactory.createService(ApiService.class, UrlConfiger.getAppDomain());
        }
        return appApi;
    }

    public static ApiService getScalarApi() {
        if (scalarApi == null) {
            scalarApi = ServiceFactory.createScalarService(ApiService.class, UrlConfiger.getAppDomain());
        }
        return scalarApi;
    }


    /**
     * 与getScalarApi共用同一缓存实例
     */
    public static ApiService getDefaultApi() {
        // If getScalarApi already ran, this returns its domain-bound client rather than building a
        // default one.
        if (scalarApi == null) {
            scalarApi = ServiceFactory.createDefaultService(ApiService.class);
        }
        return scalarApi;
    }


    public static ApiService getEduApi() {
        if (eduApi == null) {
            eduApi = ServiceFactory.createService(ApiService.class, UrlConfiger.local("https://service.example"));
        }
        return eduApi;
    }
}
