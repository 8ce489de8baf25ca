/*
 * Converts between dp, sp and pixels and reads the screen size, all from the system Resources'
 * display metrics, so no Context is needed. Conversions that return int add 0.5 and then truncate,
 * which rounds to the nearest pixel.
 */
package com.dorvatra.colors.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * Screen size and unit conversions from the display metrics.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        // For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28 px. Negative inputs are
        // truncated toward zero instead of rounded.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static float pxToDp(float px) {
        return px / metrics().density;
    }

    public static int spToPx(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int pxToSp(float px) {
        return (int) (px / metrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * Height of the text's bounds when drawn with the paint.
     */
    public static float getTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        // The bounds are the tight box around the glyphs actually drawn, so "ace" measures shorter
        // than "Ag".
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
