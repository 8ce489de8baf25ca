/*
 * Wires PutCircleActivity's fields to its views. The constructor looks up each id under the source
 * view, checks its type and assigns it. llLoc gets a debounced click listener that calls
 * onViewClicked, which starts the location permission request. unbind nulls the six fields and
 * removes that listener. It may run once only, because a second call finds target null and throws.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.ScrollEditText;
import com.dorvatra.colors.view.ToolBar;
import com.dorvatra.colors.view.UploadImageGridView;

public class PutCircleActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound. unbind sets it to null to detect a repeated call.
     */
    private PutCircleActivity target;

    /**
     * Kept so that unbind can clear the click listener on the same view.
     */
    private View viewLlLoc;

    @UiThread
    public PutCircleActivity_ViewBinding(PutCircleActivity target) {
        // Searches from the window's decor view, covering every view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PutCircleActivity_ViewBinding(final PutCircleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not the stated type.
        // The quoted text names the field in that message.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", ToolBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ScrollEditText.class);
        target.gvUpload = Utils.findRequiredViewAsType(source, R.id.gv_upload, "field 'gvUpload'", UploadImageGridView.class);
        target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tvLoc'", TextView.class);
        // Found as a plain View first, because it fills llLoc and also takes the click listener.
        view = Utils.findRequiredView(source, R.id.llLoc, "field 'llLoc' and method 'onViewClicked'");
        target.llLoc = Utils.castView(view, R.id.llLoc, "field 'llLoc'", LinearLayout.class);
        viewLlLoc = view;
        // Drops a second tap arriving before the first is handled, so one quick double tap starts
        // a single permission request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.etTopic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'etTopic'", EditText.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        PutCircleActivity target = this.target;
        // Stops a second unbind from working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.etContent = null;
        target.gvUpload = null;
        target.tvLoc = null;
        target.llLoc = null;
        target.etTopic = null;

        // Clears the listener so the view no longer holds the anonymous class that refers to the
        // activity.
        viewLlLoc.setOnClickListener(null);
        viewLlLoc = null;


    }
}
