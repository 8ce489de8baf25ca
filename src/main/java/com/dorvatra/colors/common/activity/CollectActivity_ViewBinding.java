/*
 * Binds the CollectActivity's XTabLayout and ViewPager fields to views found in a view tree, and
 * clears both fields on unbind.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorvatra.colors.R;

public class CollectActivity_ViewBinding implements Unbinder {
    private CollectActivity target;

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target) {
        // With no explicit source, the activity's window decor view is searched, so the layout
        // must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        this.target = target;

        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xTablayout = null;
        target.viewpager = null;
    }
}
