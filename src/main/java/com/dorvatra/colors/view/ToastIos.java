/*
 * Keeps one lazily built toast layout and rebinds its text and optional icon on each show call,
 * then hands it to ToastViewHelper for 1500 ms. Every call reuses the same views, so a new show
 * overwrites the content of the previous one.
 */
package com.dorvatra.colors.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.utils.ToastViewHelper;
import com.jess.arms.integration.AppManager;

/**
 * Single shared toast view built from the context returned by AppManager.getAppManager().getApplication().
 */
public class ToastIos {
    
    private View layout;
    private TextView tv_content;
    private ImageView iv_icon;

    /**
     * Written only in getInstance under the class lock, and the double check means the layout is
     * inflated once.
     */
    private static ToastIos instance;

    private ToastIos() {
        layout = ((LayoutInflater) AppManager.getAppManager().getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_toast, null);
        tv_content = layout.findViewById(R.id.tv_content);
        iv_icon = layout.findViewById(R.id.iv_icon);
    }

    public static ToastIos getInstance() {
        if (instance == null) {
            synchronized (ToastIos.class) {
                if (instance == null) {
                    instance = new ToastIos();
                }
            }
        }
        return instance;
    }

    public void show(int res, String content) {
        iv_icon.setVisibility(View.VISIBLE);
        iv_icon.setImageResource(res);
        tv_content.setText(content);
        ToastViewHelper.show(layout, 1500);
    }
    
    public void show(String content) {
        // Hides the icon so a text-only toast does not keep the icon from an earlier show(int,
        // String).
        iv_icon.setVisibility(View.GONE);
        tv_content.setText(content);
        ToastViewHelper.show(layout, 1500);
    }
}
