/*
 * Binds the list, title bar and refresh layout fields of CircleFansListActivity from a root view,
 * which defaults to the window's decor view. Binding fails if an id is missing or has another
 * type. unbind nulls the three fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.ToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CircleFansListActivity_ViewBinding implements Unbinder {
  private CircleFansListActivity target;

  @UiThread
  public CircleFansListActivity_ViewBinding(CircleFansListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleFansListActivity_ViewBinding(CircleFansListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ToolBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFansListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;
    target.swipeRefresh = null;
  }
}
