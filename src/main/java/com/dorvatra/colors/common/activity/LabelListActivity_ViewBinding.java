/*
 * Finds the title bar and list under a root view for the label activity, and sends clicks on the
 * image holder view to its onViewClicked through a debouncing listener. The holder view is kept in
 * a field only so unbind can remove that listener. unbind nulls the activity fields and throws if
 * called twice.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.ToolBar;

/**
 * 标签页面
 */
public class LabelListActivity_ViewBinding implements Unbinder {
  private LabelListActivity target;

  private View circleImageHolderView;

  @UiThread
  public LabelListActivity_ViewBinding(LabelListActivity target) {
    // Uses the decor view as the search root, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelListActivity_ViewBinding(final LabelListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_circle_image_holder, "method 'onViewClicked'");
    circleImageHolderView = view;
    // Debounced, so rapid taps on the holder produce one call.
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
    LabelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first marks this binding cleared, so later calls throw.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;

    circleImageHolderView.setOnClickListener(null);
    circleImageHolderView = null;
  }
}
