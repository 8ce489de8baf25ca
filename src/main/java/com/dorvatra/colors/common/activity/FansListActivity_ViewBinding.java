/*
 * Binds FansListActivity's recyclerView and its empty-state view from the decor view or from a
 * given root, and clears both fields in unbind(). A missing id throws IllegalStateException during
 * binding. A second unbind() throws because target is already null by then.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class FansListActivity_ViewBinding implements Unbinder {
    private FansListActivity target;

    @UiThread
    public FansListActivity_ViewBinding(FansListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FansListActivity_ViewBinding(FansListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // tv_search_null is bound as a plain View, so any view type under that id is accepted.
        target.tv_search_null = Utils.findRequiredView(source, R.id.tv_search_null, "field 'tv_search_null'");
    }

    @CallSuper
    @Override
    public void unbind() {
        FansListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any later unbind() fail fast.
        this.target = null;

        target.recyclerView = null;
        target.tv_search_null = null;
    }
}
