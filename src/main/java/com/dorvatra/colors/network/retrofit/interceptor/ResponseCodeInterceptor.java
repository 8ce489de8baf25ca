package com.dorvatra.colors.network.retrofit.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseCodeInterceptor implements Interceptor {

    /**
     * This is matched as a plain substring, so spacing must be exact: "\"code\":200" would not
     * match.
     */
    private static String successMarker = "\"code\": 200";

    private synchronized Response retryRequest(Chain chain, Request request) throws IOException {
        return null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        String responseContent = null;
        try {
            response = chain.proceed(request);
            ResponseBody body = response.body();
            // string() consumes the body, so the response returned below carries a copy of it.
            responseContent = body.string();

            if (!TextUtils.isEmpty(responseContent) && responseContent.contains(successMarker)) {
                return retryRequest(chain, request);
            } else {
                return response.newBuilder()
                        .body(ResponseBody.create(body.contentType(), responseContent))
                        .build();
            }
        } catch (Exception e) {
            // An exception after a response arrived, including a null body, returns that response;
            // otherwise one more proceed call is made.
            e.printStackTrace();
            if (response != null) {
                return response;
            }
            return chain.proceed(request);
        }
    }
}
