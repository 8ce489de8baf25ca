/*
 * Wraps Glide requests in helpers that load a URL, a file path or an app resource into an
 * ImageView, with optional placeholder and error drawables, center-crop and rounded-corner
 * transforms, or a cross-fade. Each load helper builds one request from Glide.with(context) and
 * ends with into(imageView), so the image arrives asynchronously and follows the context's
 * lifecycle. The remaining helpers clear Glide's memory or disk cache, or check synchronously
 * whether a URL's original-size file can be fetched.
 */
package com.dorvatra.colors.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.dorvatra.colors.R;
import com.dorvatra.colors.utils.ScreenUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideLoader {

    /**
     * The placeholder resource shows while the request runs, and the error resource replaces it if
     * the load fails; both are drawable resource ids.
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(error)
                .into(imageView);

    }

    public static void loadWithPlaceholderAlt(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(error)
                .into(imageView);

    }

    /**
     * Joined with the package name and a resource id by resourceUri to form an android.resource
     * URI.
     */
    public static final String resourcePrefix = "android.resource://";
    public static final String slash = "/";

    public Uri resourceUri(Context context, int resId) {
        String pkg = context.getPackageName();
        return Uri.parse(resourcePrefix + pkg + slash + resId);
    }

    public static void loadUrl(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * The resource id goes through resourceUri and is loaded as a Uri rather than a raw id, which
     * is also why this method needs an instance.
     */
    public void loadResource(Context context, int resId, ImageView imageView, int placeholder, int error) {
        Glide.with(context)
                .load(resourceUri(context, resId))
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }

    /**
     * MultiTransformation applies CenterCrop first and RoundedCorners second, so the corners are
     * cut on the cropped bitmap that fills the view; in the reverse order the crop could trim away
     * the rounding. The 10dp radius is converted to pixels by ScreenUtils.dpToPx.
     */
    public static void loadCroppedRounded(Context context, String url, ImageView imageView) {
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCorners(ScreenUtils.dpToPx(10.0F))
        );
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .transform(multi)
                .into(imageView);
    }

    public static void loadFile(Context context, String path, ImageView imageView, int placeholder, int error) {
        Glide.with(context)
                .load("file://" + path)
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }

    /**
     * The wasabeef transformation rounds all four corners by radius pixels with a margin of 0, and
     * the cross-fade blends from the placeholder into the loaded image.
     */
    public static void loadRounded(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(error)
                .transform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(radius, 0, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void loadFileRounded(Context context, String path, ImageView imageView, int placeholder, int error, int radius) {
        Glide.with(context)
                .load("file://" + path)
                .placeholder(placeholder)
                .error(error)
                .transform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(radius, 0, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }

    /**
     * Glide requires clearMemory to be called on the main thread.
     */
    public static void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * Glide requires clearDiskCache to run off the main thread, because it deletes files.
     */
    public static void clearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    /**
     * get() blocks the calling thread until Glide has the original-size file from cache or
     * network. An interruption or a failed download is logged and the method returns false.
     */
    public static boolean isDownloaded(Context context, String url) {
        try {
            File file = Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            return file != null && file.exists();
        } catch (InterruptedException | java.util.concurrent.ExecutionException e) {
            e.printStackTrace();
        }
        return false;
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }


}
