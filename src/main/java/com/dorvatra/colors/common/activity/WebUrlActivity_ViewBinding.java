/*
 * Binds WebUrlActivity's title TextView and web_container from a source view and routes rl_back
 * clicks through a debouncing listener to onViewClicked; unbind undoes all of it exactly once.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class WebUrlActivity_ViewBinding implements Unbinder {
    private WebUrlActivity target;

    private View rlBackView;

    @UiThread
    public WebUrlActivity_ViewBinding(WebUrlActivity target) {
        // Searches the window's decor view, so it only works after the activity's layout has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebUrlActivity_ViewBinding(final WebUrlActivity target, View source) {
        this.target = target;

        View view;
        // These lookups throw when an id is missing or has the wrong view type, so the layout must
        // provide all three ids.
        target.web_container = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'web_container'", FrameLayout.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolBar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebUrlActivity target = this.target;
        // A second unbind fails here; target is cleared before the fields are, so this binding
        // cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web_container = null;
        target.toolBar = null;

        // Dropping the listener releases the anonymous listener that holds the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;

    }
}
