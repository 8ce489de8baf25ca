/*
 * Wires PermissionManagerActivity's fields to its views. The constructor looks up each id under
 * the source view, checks its type and assigns it to the activity. It also puts a debounced click
 * listener on tvGoSystem that calls onViewClicked. unbind reverses this by nulling every field and
 * removing the listener. It may be called once only, because a second call finds target already
 * null and throws.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class PermissionManagerActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private PermissionManagerActivity target;

    /**
     * Kept so that unbind can take the click listener off the same view it was set on.
     */
    private View viewTvGoSystem;

    /**
     * Searches from the window's decor view, so any id anywhere in the activity's window can be
     * found.
     */
    @UiThread
    public PermissionManagerActivity_ViewBinding(PermissionManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionManagerActivity_ViewBinding(final PermissionManagerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error message.
        target.rlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'rlMap'", RelativeLayout.class);
        target.vLine1 =  Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
        target.rlPhone =  Utils.findRequiredViewAsType(source, R.id.rlPhone, "field 'rlPhone'", RelativeLayout.class);
        target.vLine2 =  Utils.findRequiredView(source, R.id.vLine2, "field 'vLine2'");
        target.rlStorage =  Utils.findRequiredViewAsType(source, R.id.rlStorage, "field 'rlStorage'", RelativeLayout.class);
        target.vLine3 =  Utils.findRequiredView(source, R.id.vLine3, "field 'vLine3'");
        target.rlMic =  Utils.findRequiredViewAsType(source, R.id.rlMic, "field 'rlMic'", RelativeLayout.class);
        target.vLine4 =  Utils.findRequiredView(source, R.id.vLine4, "field 'vLine4'");
        target.rlCamera =  Utils.findRequiredViewAsType(source, R.id.rlCamera, "field 'rlCamera'", RelativeLayout.class);
        target.vLine5 =  Utils.findRequiredView(source, R.id.vLine5, "field 'vLine5'");
        // Looked up as a plain View first, because the same view both fills a field and receives
        // the click listener.
        view = Utils.findRequiredView(source, R.id.tvGoSystem, "field 'tvGoSystem' and method 'onViewClicked'");
        target.tvGoSystem = Utils.castView(view, R.id.tvGoSystem, "field 'tvGoSystem'", TextView.class);
        viewTvGoSystem = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap opens settings once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionManagerActivity target = this.target;
        // Guards against a second unbind, which would otherwise act on fields already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlMap = null;
        target.vLine1 = null;
        target.rlPhone = null;
        target.vLine2 = null;
        target.rlStorage = null;
        target.vLine3 = null;
        target.rlMic = null;
        target.vLine4 = null;
        target.rlCamera = null;
        target.vLine5 = null;
        target.tvGoSystem = null;

        // Removing the listener drops the anonymous class's reference back to the cleared
        // activity.
        viewTvGoSystem.setOnClickListener(null);
        viewTvGoSystem = null;


    }
}
