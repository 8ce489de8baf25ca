// Stand-in for MVPArms (me.jessyan:arms, not served): com.jess.arms.http.imageloader.ImageLoader, here loading straight
// with Glide.
package com.jess.arms.http.imageloader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import android.graphics.drawable.Drawable;

public class ImageLoader {

    /**
     * Loads config's url into its imageView; the placeholder shows while loading and when loading fails, and a
     * radius above 0 crops the image and rounds its corners.
     */
    public void loadImage(@NonNull Context context, @NonNull ImageConfigImpl config) {
        RequestBuilder<Drawable> request = Glide.with(context).load(config.getUrl());
        if (config.getPlaceholder() != 0) {
            request = request.placeholder(config.getPlaceholder()).error(config.getPlaceholder());
        }
        if (config.getImageRadius() > 0) {
            request = request.transform(new CenterCrop(), new RoundedCorners(config.getImageRadius()));
        }
        request.into(config.getImageView());
    }
}
