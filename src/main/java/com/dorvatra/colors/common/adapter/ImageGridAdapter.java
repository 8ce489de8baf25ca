/*
 * Supplies the cells of a NineGridView from a list of image URL strings, loading each one with
 * Glide into an ImageView that is either reused or newly built. The constructor fixes one decode
 * size from the screen width, and every cell request shares it. getCount and getItem treat a null
 * list as empty.
 */
package com.dorvatra.colors.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorvatra.colors.R;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.view.NineGridView;

import java.util.List;

public class ImageGridAdapter implements NineGridView.NineGridAdapter<String> {
    private Context context;
    private RequestOptions requestOptions;
    private DrawableTransitionOptions transitionOptions;
    private List<String> urls;

    public ImageGridAdapter(Context context, RequestOptions requestOptions,
            DrawableTransitionOptions transitionOptions, List<String> urls) {
        this.context = context;
        this.transitionOptions = transitionOptions;
        this.urls = urls;
        // Side length is the screen width minus two 4dp margins and a 68dp strip. For example, on
        // a 1080px screen where dpToPx(4) is 12 and dpToPx(68) is 204, the result is 1080 - 24 -
        // 204 = 852px.
        int r = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(4) * 2 - ScreenUtils.dpToPx(68));
        // The options carrying this override are kept in the field and applied to every request
        // made in getView.
        this.requestOptions = requestOptions.override(r,r);
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public View getView(int position, View convertView) {
        ImageView imageView;
        // Only a new cell gets its crop mode, background colour and full-width layout params. A
        // recycled convertView keeps whatever it already has.
        if (convertView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.base_F2F2F2));
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            imageView = (ImageView) convertView;
        }

        String url = urls.get(position);

        // Calling into on a reused ImageView makes Glide drop that view's earlier request, so a
        // recycled cell ends up showing only the current URL. img_default is shown while the image
        // loads.
        Glide.with(context)
             .load(url)
             .apply(requestOptions
                     .placeholder(R.mipmap.img_default)
                     .centerCrop())
             .into(imageView);

        return imageView;
    }

    @Override
    public String getItem(int index) {
        // A null list or an index at or beyond the size yields null instead of throwing.
        return (urls != null && index < urls.size()) ? urls.get(index) : null;
    }
}
