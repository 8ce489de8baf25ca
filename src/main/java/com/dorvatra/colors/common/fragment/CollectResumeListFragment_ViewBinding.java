/*
 * Connects a CollectResumeListFragment to its refresh layout and list views, then detaches them.
 * The constructor fills the fragment's fields from the inflated view, and unbind must run once
 * afterwards to drop those references.
 */
package com.dorvatra.colors.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectResumeListFragment_ViewBinding implements Unbinder {
    private CollectResumeListFragment target;

    @UiThread
    public CollectResumeListFragment_ViewBinding(CollectResumeListFragment target, View source) {
        this.target = target;

        // Butterknife's required lookup throws, naming the field, if the id is missing or the view
        // has another type, so layout mismatches fail here.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectResumeListFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefresh = null;
        target.recyclerView = null;
    }
}
