/*
 * A caller passes an instance to Glide's into(...), and the LoadCallback given at construction
 * then receives the load's start, bitmap and failure. CustomTarget built without a size asks Glide
 * for the image at its original size.
 */
package com.dorvatra.colors.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import ch.ielse.view.imagewatcher.ImageWatcher;

/**
 * Glide target that hands a loaded bitmap, and the start and failure of the load, to an ImageWatcher's load callback.
 */
public class ImageWatcherBitmapTarget extends CustomTarget<Bitmap> {

    /**
     * Must be non-null, because every forwarding method calls it without a check.
     */
    private final ImageWatcher.LoadCallback callback;

    public ImageWatcherBitmapTarget(ImageWatcher.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        callback.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        callback.onResourceReady(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        callback.onLoadFailed(errorDrawable);
    }

    /**
     * This target keeps no reference to the bitmap, so there is nothing to release when Glide
     * clears the load, and the callback is not told.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
