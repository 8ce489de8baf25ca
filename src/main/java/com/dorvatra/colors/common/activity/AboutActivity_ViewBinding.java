/*
 * Connects AboutActivity to its layout. The constructor looks up tv_version and the three
 * clickable rows in the given root view, keeps the rows, and sends each row's clicks to
 * onViewClicked through a debouncing listener. unbind undoes this by clearing the text field,
 * removing the listeners and dropping the stored references, and it may run only once.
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

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View viewProtocol;
    private View viewPrivacy;
    private View viewUpdate;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // With no root view given, the window's decor view is searched, so this must run after the
        // activity's content view is set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'",
                TextView.class);

        // The description string names the binding in the exception that findRequiredView throws
        // when this id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.ll_user_protocol, "method 'onViewClicked'");
        viewProtocol = view;
        // The debouncing listener ignores a tap that follows another too closely, so a double tap
        // on a row calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_privacy, "method 'onViewClicked'");
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
        viewUpdate = view;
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
        AboutActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_version = null;

        // Removing the listeners stops them, since they hold the activity, from keeping it
        // reachable through the views.
        viewProtocol.setOnClickListener(null);
        viewProtocol = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;

    }
}
