package com.dorvatra.colors.utils;

/**
 * Drops repeated taps.
 */
public class ClickUtils {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * True when the previous call was less than a second ago; each call that returns false starts a new second.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
