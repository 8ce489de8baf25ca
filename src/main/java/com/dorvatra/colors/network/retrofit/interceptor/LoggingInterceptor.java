/*
 * Logs each request and response exchange: the call proceeds first, then LogPrinter.print receives
 * the chain, request, response, a buffer and the current level, and whatever the buffer holds is
 * logged afterwards. On failure LogPrinter is skipped, only an error line is logged, and the
 * exception is rethrown unchanged, so callers see the original failure.
 */
package com.dorvatra.colors.network.retrofit.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自定义日志拦截器
 */
public class LoggingInterceptor implements Interceptor {

    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    /**
     * volatile so that a level set by setLevel on one thread is seen by requests running on other
     * threads; defaults to BODY.
     */
    private volatile Level level = Level.BODY;
    public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;

    /**
     * set the level of log print
     */
    public LoggingInterceptor setLevel(Level level) {
        if (level == null)
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuffer sb = new StringBuffer();
        Response response = null;

        try {
            response = chain.proceed(request);
            LogPrinter.print(chain, request, response, sb, level);
        } catch (Exception e) {
            sb.append("<-- HTTP FAILED: \n" + e.getMessage() + "\n");
            Log.d("----", sb.toString());
            throw e;
        }

        Log.e("net-new-ocean", " ++++++++ message = " + sb.toString());
        return response;
    }


    /**
     * 获取 Level
     */
    public Level getLevel() {
        return level;
    }

}
