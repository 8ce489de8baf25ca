package com.dorvatra.colors.utils;

import android.util.Log;

/**
 * The app's one logger, writing to android.util.Log. With two or more arguments, d takes the
 * first as the tag and joins the rest into the message.
 */
public class Logger {

    private static final String TAG = "colors";

    public static void d(Object... args) {
        if (args == null || args.length == 0) {
            return;
        }
        if (args.length == 1) {
            Log.d(TAG, String.valueOf(args[0]));
            return;
        }
        StringBuilder message = new StringBuilder();
        for (int i = 1; i < args.length; i++) {
            if (i > 1) {
                message.append(' ');
            }
            message.append(args[i]);
        }
        Log.d(String.valueOf(args[0]), message.toString());
    }

    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
