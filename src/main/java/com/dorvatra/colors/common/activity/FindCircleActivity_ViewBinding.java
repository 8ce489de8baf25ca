/*
 * Finds the four views the circle list activity needs under a root view and stores them in its
 * fields; unbind nulls them again. No click handlers are attached here, because the activity sets
 * its own listeners in initData. A second unbind throws, with the cleared target serving as the
 * marker.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.ToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FindCircleActivity_ViewBinding implements Unbinder {
  private FindCircleActivity target;

  @UiThread
  public FindCircleActivity_ViewBinding(FindCircleActivity target) {
    // Uses the decor view as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindCircleActivity_ViewBinding(FindCircleActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here, with the field named in the message.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ToolBar.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCircleActivity target = this.target;
    // A null target means unbind already ran; throwing keeps a double unbind from passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.titleBar = null;
    target.et_search = null;
    target.recyclerView = null;
  }
}
