/*
 * Builds Retrofit proxies over OkHttp clients that share one base setup: 15-second connect, read
 * and write timeouts, retry on connection failure, a RetryInterceptor built with 3, a
 * LoggingInterceptor at BODY level, and redirect following. The three methods differ only in
 * converters, base URL and whether an AuthTokenInterceptor is added. Each call builds a new
 * OkHttpClient, so callers such as ApiProvider keep the returned proxy rather than calling again.
 */
package com.dorvatra.colors.api.client;

import android.util.Log;

import com.dorvatra.colors.network.retrofit.interceptor.AuthTokenInterceptor;
import com.dorvatra.colors.network.retrofit.interceptor.LoggingInterceptor;
import com.dorvatra.colors.network.retrofit.interceptor.RetryInterceptor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ServiceFactory {

    /**
     * 使用Gson转换的网络请求环境
     */
    public static <T> T createService(final Class<T> serviceClass, String baseUrl) {
        // A fresh builder per call gives each service its own client, with its own connection pool
        // and interceptor list.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        // Application interceptors run in the order added, so this one sits outside the logging
        // interceptor in the chain.
        builder.addInterceptor(new RetryInterceptor(3));

        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);

        builder.followSslRedirects(true);
        builder.followRedirects(true);

        // Gson maps request and response bodies to objects, and RxJava2CallAdapterFactory lets
        // ApiService methods return RxJava 2 types; Retrofit rejects a base URL whose path does
        // not end with '/'.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(builder.build())
                .build();

        return retrofit.create(serviceClass);
    }

    public static <T> T createScalarService(final Class<T> serviceClass, String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(new RetryInterceptor(3));

        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);

        builder.followSslRedirects(true);
        builder.followRedirects(true);

        // Added last, so it is the innermost of these application interceptors and sees each
        // request after retry and logging have passed it on.
        builder.addInterceptor(new AuthTokenInterceptor());

        Log.e("env_ocean", "++++++++ inner baseUrl = " + baseUrl);

        // Retrofit uses the first converter that accepts a type, so with Scalars first, String and
        // primitive bodies are read as plain text and every other type falls through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(builder.build())
                .build();

        return retrofit.create(serviceClass);
    }

    /**
     * 搭建默认网络请求环境
     */
    public static <T> T createDefaultService(final Class<T> serviceClass) {
        // Same client setup as createService, with Gson as the only converter and no auth
        // interceptor.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(new RetryInterceptor(3));

        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);

        builder.followSslRedirects(true);
        builder.followRedirects(true);

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();

        return retrofit.create(serviceClass);
    }

}
