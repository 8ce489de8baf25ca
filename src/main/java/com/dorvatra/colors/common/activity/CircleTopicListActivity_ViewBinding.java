/*
 * Binds CircleTopicListActivity's recyclerView and swipeRefresh fields to views found by id under
 * a source view, defaulting to the window's decor view, and throws if either is missing or of the
 * wrong type.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CircleTopicListActivity_ViewBinding implements Unbinder {
  private CircleTopicListActivity targetActivity;

  @UiThread
  public CircleTopicListActivity_ViewBinding(CircleTopicListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CircleTopicListActivity_ViewBinding(CircleTopicListActivity target, View source) {
    this.targetActivity = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleTopicListActivity target = this.targetActivity;
    // unbind may run only once; a second call throws, and both fields are nulled so the activity
    // no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
