// Stand-in for MVPArms (me.jessyan:arms, not served): com.jess.arms.utils.FastBlur, shows a blurred copy of a bitmap.
package com.jess.arms.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

public final class FastBlur {
    private static final int SCALE = 8;
    private static final int RADIUS = 2;

    private FastBlur() {
    }

    /**
     * Sets a blurred copy of bitmap (scaled down, box-blurred) into view.
     */
    public static void blur(Activity activity, Bitmap bitmap, ImageView view) {
        int width = Math.max(1, bitmap.getWidth() / SCALE);
        int height = Math.max(1, bitmap.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // Box blur: each pixel of the scaled-down copy becomes the plain mean of the 5x5
                // square around it, with positions past the edge clamped to the border. MVPArms'
                // FastBlur uses a stack blur instead.
                for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                    for (int dx = -RADIUS; dx <= RADIUS; dx++) {
                        int sx = Math.min(width - 1, Math.max(0, x + dx));
                        int sy = Math.min(height - 1, Math.max(0, y + dy));
                        int p = pixels[sy * width + sx];
                        a += p >>> 24;
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        n++;
                    }
                }
                out[y * width + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        small.setPixels(out, 0, width, 0, 0, width, height);
        view.setImageBitmap(small);
    }
}
