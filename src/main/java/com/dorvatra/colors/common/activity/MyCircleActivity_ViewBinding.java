/*
 * Fills MyCircleActivity's toolbar, two tab labels, list and empty-state view from a view tree.
 * Clicks on both tabs go to the single onViewClicked, which tells them apart by view id. unbind
 * nulls those fields, removes both tab listeners and throws if called again.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.ToolBar;

public class MyCircleActivity_ViewBinding implements Unbinder {
  private MyCircleActivity target;

  /**
   * Held so unbind can remove this tab's listener. viewCollect plays the same role for the other
   * tab.
   */
  private View viewPublish;

  private View viewCollect;

  @UiThread
  public MyCircleActivity_ViewBinding(MyCircleActivity target) {
    // Searches the whole window, so the activity's layout has to be in place before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCircleActivity_ViewBinding(final MyCircleActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ToolBar.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'onViewClicked'");
    target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    viewPublish = view;
    // Each tab gets its own listener, but both pass the clicked view to the same onViewClicked,
    // whose switch picks the tab by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'onViewClicked'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView_dynamic = Utils.findRequiredViewAsType(source, R.id.recyclerView_dynamic, "field 'recyclerView_dynamic'", RecyclerView.class);
    // Bound as a plain View, so any widget type in the layout satisfies this lookup.
    target.tv_search_null = Utils.findRequiredView(source, R.id.tv_search_null, "field 'tv_search_null'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCircleActivity target = this.target;
    // A second unbind fails here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_publish = null;
    target.tv_collect = null;
    target.recyclerView_dynamic = null;
    target.tv_search_null = null;

    // Listeners are detached from the saved view references, because the activity's fields were
    // already cleared above.
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
  }
}
