/*
 * Re-sends a request while its response is unsuccessful (status outside 200–299), at most
 * maxRetries extra times, and returns the last response.
 */
package com.dorvatra.colors.network.retrofit.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {
    public int maxRetries;
    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    //发起请求
    @Override public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);

        // retryCount is local to each call, so maxRetries is counted per request.
        int retryCount = 0;
        while (!response.isSuccessful() && retryCount < maxRetries) {
            retryCount++;
            // Each discarded response is closed first; with maxRetries 2 and repeated failures,
            // three calls are made and the third response is returned.
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
