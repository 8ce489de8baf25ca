/*
 * Binds the ConversationActivity's toolbar field to the titleBar view and clears it on unbind.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.ToolBar;

public class ConversationActivity_ViewBinding implements Unbinder {
    private ConversationActivity target;

    @UiThread
    public ConversationActivity_ViewBinding(ConversationActivity target) {
        // Uses the window decor view as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'toolBar'", ToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConversationActivity target = this.target;
        // Unbinding a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
    }
}
