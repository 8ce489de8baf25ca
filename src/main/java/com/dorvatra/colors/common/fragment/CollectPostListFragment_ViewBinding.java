/*
 * Fills a CollectPostListFragment's refresh layout and list fields from its inflated view, and
 * clears them on unbind. Each lookup fails if its id is absent, and a second unbind throws
 * IllegalStateException instead of clearing again.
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

public class CollectPostListFragment_ViewBinding implements Unbinder {
  private CollectPostListFragment target;

  @UiThread
  public CollectPostListFragment_ViewBinding(CollectPostListFragment target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectPostListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, which is what the check above tests.
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
  }
}
