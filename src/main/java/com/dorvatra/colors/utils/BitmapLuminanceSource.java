/*
 * Converts an Android Bitmap, or an image file decoded into one, into one 8-bit gray value per
 * pixel for ZXing's LuminanceSource readers. The Bitmap constructor does all the conversion up
 * front. getMatrix and getRow then only read the resulting array.
 */
package com.dorvatra.colors.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.LuminanceSource;

import java.io.FileNotFoundException;

//加载二维码，识别二维码图片
public class BitmapLuminanceSource extends LuminanceSource {

    /**
     * Row-major gray values of length width*height: pixel (x, y) sits at index y*width + x.
     */
    private final byte[] luminance;

    public BitmapLuminanceSource(String path) throws FileNotFoundException {
        // loadBitmap throws instead of returning null, so the Bitmap constructor never receives a
        // failed decode.
        this(loadBitmap(path));
    }

    private static Bitmap loadBitmap(String path) throws FileNotFoundException {
        //解码失败时返回null，必须判空
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
           throw new FileNotFoundException("Couldn't open " + path);
        }
        return bitmap;
    }

    //重写这个方法
    @Override
    public byte[] getMatrix() {
        return luminance;
    }

    //必须重写这个方法
    @Override
    public byte[] getRow(int y, byte[] row) {
        // Valid rows are 0 to height-1; anything else is rejected before indexing the array.
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        // The caller's buffer is reused when it is large enough; otherwise a new one of exactly
        // width bytes is returned.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // Row y starts at y*width; for width 4 and y 2 this copies indices 8 to 11.
        System.arraycopy(luminance, y * width, row, 0, width);
        return row;
    }

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // 把每个像素转换为灰度值
        luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                int pixel = pixels[offset + x];
                // Channels come from the packed ARGB int; alpha is ignored.
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;

                // For r=100, g=200, b=40 the weighted branch gives (100+400+40)>>2 = 135.
                if (r == g && g == b) {
                    // Image is already gray scale, so pick any channel.
                    luminance[offset + x] = (byte) r;
                } else {
                    // Calculate luminance cheaply, favoring green.
                    luminance[offset + x] = (byte) ((r + g + g + b) >> 2);
                }
            }
        }
    }
}
