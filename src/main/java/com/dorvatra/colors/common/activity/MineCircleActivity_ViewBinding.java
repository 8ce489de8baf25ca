/*
 * Finds the refresh layout, title bar and recycler view of a MineCircleActivity in a view tree and
 * assigns them to its fields, so they are set before initData uses them. The one-argument
 * constructor searches the activity's decor view. unbind nulls the three fields and may be called
 * only once.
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

public class MineCircleActivity_ViewBinding implements Unbinder {
  private MineCircleActivity target;

  @UiThread
  public MineCircleActivity_ViewBinding(MineCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCircleActivity_ViewBinding(MineCircleActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the layout lacks the id or the view has another class, instead
    // of leaving a null field for later code to hit.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCircleActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.titleBar = null;
    target.recyclerView = null;
  }
}
