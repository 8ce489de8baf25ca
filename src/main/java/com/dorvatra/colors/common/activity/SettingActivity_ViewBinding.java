/*
 * Connects SettingActivity's annotated field and click handler to views in its layout, and undoes
 * that on unbind. The constructor looks up tvCache and the three clickable rows by id, and keeps
 * each row so that unbind can remove its listener. Every row forwards its clicks to the same
 * onViewClicked method. unbind works only once: the first call sets target to null, and a second
 * call throws IllegalStateException.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View viewCache;
    private View viewLogout;
    private View viewPassword;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the root, so the ids are searched in the whole window
        // content of the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has another type, and names
        // the field in the message.
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onViewClicked'");
        viewCache = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onViewClicked'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_password, "method 'onViewClicked'");
        viewPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeat call fail the null check above.
        this.target = null;

        target.tvCache = null;

        // Removing the listeners drops the references that the anonymous listeners hold to the
        // activity.
        viewCache.setOnClickListener(null);
        viewCache = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewPassword.setOnClickListener(null);
        viewPassword = null;
    }
}
