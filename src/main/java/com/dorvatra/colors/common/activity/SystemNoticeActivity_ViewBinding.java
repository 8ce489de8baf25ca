/*
 * Links SystemNoticeActivity's two view fields and its back button to the views of its window, and
 * unbind takes all of it back.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the notice list and its refresh layout, and routes iv_back clicks to onViewClicked.
 */
public class SystemNoticeActivity_ViewBinding implements Unbinder {
  private SystemNoticeActivity target;

  /**
   * Kept so that unbind can take the click listener off the back button again.
   */
  private View viewBack;

  @UiThread
  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's content view are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNoticeActivity_ViewBinding(final SystemNoticeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type, and the quoted
    // text names the field in that error.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops fast repeat taps, so a burst of taps calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNoticeActivity target = this.target;
    // A second unbind stops here, before it can use viewBack, which the first call already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
