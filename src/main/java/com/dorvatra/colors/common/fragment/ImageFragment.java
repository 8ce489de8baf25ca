/*
 * Shows one full-screen image, loaded by Glide from the url given to newInstance.
 */
package com.dorvatra.colors.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * 浏览大图的一页：整屏显示一张图片
 */
public class ImageFragment extends Fragment {

    private static final String ARG_URL = "url";

    /**
     * The url travels in the arguments bundle, which the fragment manager keeps when it recreates
     * the fragment. An instance made with the plain constructor has no url.
     */
    public static ImageFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code with no layout file. FIT_CENTER scales the whole picture to
        // fit inside the screen and keeps its proportions.
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when no arguments were set. Glide.with(this) ties the load to
        // this fragment's lifecycle.
        Glide.with(this).load(requireArguments().getString(ARG_URL)).into((ImageView) view);
    }
}
