/*
 * Adds an Authorization header to every outgoing request, using the stored access token or, when
 * that is empty, the stored temporary token, then sends the rewritten request down the chain.
 */
package com.dorvatra.colors.network.retrofit.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.dorvatra.colors.utils.PrefUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthTokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String token = PrefUtils.getInstance().getString("access_token", "");

        if (TextUtils.isEmpty(token)) {
            token = PrefUtils.getInstance().getString("access_temp_token", "");
        }

        Log.e("ocean", " ++++++++++++++++++ token present = " + !TextUtils.isEmpty(token));

        Request.Builder builder = chain.request().newBuilder();
        // The raw token is the whole header value; with both tokens empty the header is still
        // added, with an empty value.
        builder.addHeader("Authorization", token);

        Request build = builder.build();
        Response proceed = chain.proceed(build);

        return proceed;
    }

}
