/*
 * Draws views into ARGB_8888 bitmaps and writes them as PNG files under
 * FileUtils.getImageTempDir(), then broadcasts a media-scanner intent so the file is indexed. It
 * also builds QR code bitmaps with an optional centered logo, and decodes QR codes from image
 * files through BitmapLuminanceSource. There are two save paths. saveBitmap appends the given path
 * string to the directory, uses the application context from AppManager and reports success.
 * saveBitmapToDir adds ".png" to a name, uses the caller's context and returns nothing. Every
 * capture method sizes its bitmap from the view's current width and height.
 */
package com.dorvatra.colors.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.jess.arms.integration.AppManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * @description: 图片操作工具类
 */
public class ImageShareUtils {


    /**
     * 把ScrollView的全部内容绘制为Bitmap
     * @param scrollView
     * @return
     */
    public static Bitmap captureScrollView(ScrollView scrollView) {
        // The height is the sum of the children's heights rather than the ScrollView's own height,
        // so the bitmap covers content scrolled out of view.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bitmap is filled with opaque white first, so transparent areas of the view come out
        // white in the saved PNG.
        canvas.drawColor(Color.parseColor("#FFFFFF"));
        scrollView.draw(canvas);
        return bitmap;
    }


    /**
     * 把ScrollView的全部内容保存为图片
     * @param scrollView
     * @param filePath
     */
    public static boolean saveScrollView(ScrollView scrollView,String filePath){
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#FFFFFF"));
        scrollView.draw(canvas);

        // Same capture as captureScrollView, then written through saveBitmap.
        return saveBitmap(bitmap,filePath);
    }

    /**
     * 根据webView中的内容大小，把整个webView的内容保存为到本地图片
     * @param webView
     * @param filePath 文件名
     * @return 是否保存成功
     */
    public static boolean saveWebView(WebView webView,String filePath){
        // The WebView reports content height unscaled; multiplying by the zoom scale gives pixels.
        // For example, content height 2000 at scale 1.5 gives a 3000-pixel-tall bitmap.
        float scale = webView.getScale();
        int realContentHeight = (int)(webView.getContentHeight() * scale);
        int width = webView.getWidth();
        int height = webView.getHeight();
        int saveHeight = realContentHeight;
        Bitmap bitmap = Bitmap.createBitmap(width, realContentHeight, Bitmap.Config.ARGB_8888);
        Canvas canvasTemp = new Canvas(bitmap);
        // 从底部开始逐屏向上绘制
        while (saveHeight > 0) {
            // The bitmap is filled bottom-up in bands one view height tall. With 3000 px content
            // and a 1000 px view, saveHeight goes 2000, 1000, 0. With 2500 px it goes 1500, 500,
            // then clamps to 0, so the top band overlaps the previous one and redraws it.
            if(saveHeight < height){
                saveHeight = 0;
            }else{
                saveHeight -= height;
            }
            canvasTemp.save(); // 保存之前的状态
            // The clip keeps each pass inside its own band, so earlier bands are not overdrawn.
            canvasTemp.clipRect(0, saveHeight, width, saveHeight + height); // 设置裁剪区域
            // Scrolling to the band's top lets the WebView render that part of the page. The last
            // pass scrolls to 0, which leaves the WebView at the top afterwards.
            webView.scrollTo(0, saveHeight); // 页面滚动到指定的y值
            webView.draw(canvasTemp); // 裁剪区域绘制 , 裁剪区域外的无法绘制出来
            canvasTemp.restore(); // 恢复上次保存状态
        }
        return saveBitmap(bitmap,filePath);
    }

    /**
     * 保存到图片目录并通知媒体库扫描
     * @param bitmap
     */
    public static boolean saveBitmap(Bitmap bitmap,String filePath) {
        // filePath is concatenated directly onto the directory string, not joined as a child path.
        String newFilePath = FileUtils.getImageTempDir() + filePath;
        File file = new File(newFilePath);
        try {
            if (!file.exists()) {
                // An existing file is overwritten by the stream below.
                file.createNewFile();
            }
            FileOutputStream outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // The scan broadcast is sent only after the file is closed, so the gallery indexes
            // complete data.
            AppManager.getAppManager().getApplication().
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            // true only when writing and the broadcast both finished; any IOException yields
            // false.
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }




    /**
     * 获取整个webview内容的长度和宽度的长图
     * @param c    上下文
     * @param webView 要保存的webView
     * @param picName 图片名称
     */
    public static void saveWebViewImage(Context c, WebView webView, String picName){
            // Uses the same bottom-up band capture as saveWebView, but hands the bitmap to
            // saveBitmapToDir with the caller's context.
            float scale = webView.getScale();//取得缩放倍数
            int contentHeight = webView.getContentHeight();
            int realContentHeight = (int) (contentHeight * scale);// 内容高度

            int width = webView.getWidth();
            int height = webView.getHeight();
            int saveHeight = realContentHeight;
            Bitmap bitmap = Bitmap.createBitmap(width, realContentHeight, Bitmap.Config.ARGB_8888);
            Canvas canvasTemp = new Canvas(bitmap);

            // 从底部开始逐屏向上绘制
            while (saveHeight > 0) {
                if (saveHeight < height) {
                    saveHeight = 0;
                } else {
                    saveHeight -= height;
                }
                canvasTemp.save(); // 保存之前的状态
                canvasTemp.clipRect(0, saveHeight, width, saveHeight + height); // 设置裁剪区域
                webView.scrollTo(0, saveHeight); // 页面滚动到指定的y值

                webView.draw(canvasTemp); // 裁剪区域绘制 , 裁剪区域外的无法绘制出来
                canvasTemp.restore(); // 恢复上次保存状态
            }

        saveBitmapToDir(bitmap, c, picName);
    }

    /**
     * 保存可翻动ScrollView里面所有的内容
     * @param c
     * @param scrollView
     * @param picName
     */
    public static void saveScrollViewImage(Context c, ScrollView scrollView, String picName){
        int h = 0;
        Bitmap bitmap = null;
        // A null ScrollView returns without saving anything.
        if (scrollView == null){
            return;
        }
        // 获取ScrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        //创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#FFFFFF"));
        scrollView.draw(canvas);
        // Unlike saveScrollView, there is no return value, and the file name gets ".png" added.
        saveBitmapToDir(bitmap, c, picName);
    }
    /**
     * 保存ImageView里面的图片
     * @param c
     * @param imageView
     * @param picName
     */
    public static void saveImageView(Context c, ImageView imageView, String picName){

        //获取imageView的bitmap并保存到文件中
        Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // View.draw renders the whole view as displayed, including background, padding and
        // scaling, at the view's size rather than the drawable's size.
        imageView.draw(canvas);

        saveBitmapToDir(bitmap, c, picName);
    }

    /**
     * 把传进来的bitmap保存到图片目录 , 以picName命名
     * @param bitmap
     */
    public static void saveBitmapToDir(Bitmap bitmap, Context c, String picName)  {
        // The File(parent, child) constructor inserts the separator, and the extension is always
        // ".png".
        File f = new File(FileUtils.getImageTempDir(), picName+".png");
        try {
            if (!f.exists())
            {
                f.createNewFile();
            }
            FileOutputStream os = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, os);
            os.flush();
            os.close();
            Uri uri = Uri.fromFile(f);
            // Failures are only printed, so callers cannot tell whether the file or the broadcast
            // was produced.
            c.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 生成二维码
     * @param url
     * @param logoBmp       二维码中间的logo
     * @param width
     * @param height
     * @return
     */
    public static Bitmap createQrCode(String url, int width, int height, Bitmap logoBmp) {

        try {
            // Null or empty input is replaced by a single space, so the encoder always receives
            // non-empty content.
            url = TextUtils.isEmpty(url) ? " " : url;
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level Q lets about a quarter of the codewords be recovered.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
            // Margin 0 leaves no quiet-zone border around the modules.
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new QRCodeWriter().encode(url
                    , BarcodeFormat.QR_CODE, width, height, hints);
            int[] formBits = new int[width * height];
            // Here x walks rows and y walks columns, and matrix.get takes (column, row). At width
            // 200, row 3 and column 5 land at index 605.
            for (int x = 0; x < height; x++) {
                for (int y = 0; y < width; y++) {
                    if (matrix.get(y, x)) {
                        // Set modules become opaque black; all other pixels become opaque white.
                        formBits[x * width + y] = 0xff000000;
                    } else {
                        formBits[x * width + y] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(formBits, 0, width, 0, 0, width, height);
            if (logoBmp != null) {
                bitmap = overlayLogo(bitmap, logoBmp);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // null is returned only when encoding throws WriterException.
        return null;
    }

    private static Bitmap overlayLogo(Bitmap srcBitmap, Bitmap logoBitmap) {
        // Null or zero-sized source gives null; null or zero-sized logo returns the source
        // unchanged.
        if (srcBitmap == null) {
            return null;
        } else if (logoBitmap == null) {
            return srcBitmap;
        }

        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();

        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }
        if (logoHeight == 0 || logoWidth == 0) {
            return srcBitmap;
        }

        // The scale makes the drawn logo one fifth of the QR width. For a 500 px code and a 200 px
        // logo, the factor is 500/5/200 = 0.5, so the logo is drawn 100 px wide.
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);

        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(srcBitmap, 0, 0, null);
            // Scaling around the canvas center keeps a logo drawn at the centered unscaled
            // position still centered after shrinking.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logoBitmap, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception ex) {
            // Any drawing exception turns the result into null.
            bitmap = null;
            ex.getStackTrace();
        }

        return bitmap;
    }


    /**
     * 二维码图片识别
     * @param filePath
     * @return
     */
    public static String decodeQrCode(String filePath) {
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的解码格式
        // TRY_HARDER makes the reader spend more time searching the image.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        com.google.zxing.Result result = null;
        BinaryBitmap bitmap;
        // The method returns "" rather than null when the file can't be decoded, no code is found
        // or any other exception occurs.
        String str = "";
        try {
            BitmapLuminanceSource bitmapLuminanceSource =
                    new BitmapLuminanceSource(filePath);
            // HybridBinarizer turns the gray values into the black/white bitmap that the reader
            // scans.
            bitmap = new BinaryBitmap(new HybridBinarizer(bitmapLuminanceSource));
            QRCodeReader reader = new QRCodeReader();
            result = reader.decode(bitmap, hints);
            str = result.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }
}
