package com.dorvatra.colors.common.activity;

import android.util.Log;

import cn.jiguang.verifysdk.api.RequestCallback;

/**
 * Receives the result of the verify SDK's init request started from SplashActivity and only logs
 * it, with the elapsed time measured from the startTime given at construction.
 */
class JiguangInitCallback implements RequestCallback<String> {
    final SplashActivity activity;
    final long startTime;

    JiguangInitCallback(SplashActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onResult(int i, String s) {
        // Elapsed milliseconds are current time minus startTime, e.g. start at 1000 and result at
        // 1350 logs 350.
        Log.e("ocean", " +++++ jiguang [init] code = " + i + " result = " + s + " consists = " + (System.currentTimeMillis() - startTime));
    }
}
