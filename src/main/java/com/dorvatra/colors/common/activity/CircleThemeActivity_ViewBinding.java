/*
 * Binds CircleThemeActivity's @BindView fields to views found by id under a source view, and
 * routes clicks on tv_focus and iv_put to onViewClicked. Each lookup goes through
 * findRequiredView, which throws when the id is missing or the view has the wrong type, naming the
 * field in the message. unbind reverses the binding and may run only once.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.dorvatra.colors.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CircleThemeActivity_ViewBinding implements Unbinder {
  private CircleThemeActivity targetActivity;

  /**
   * Kept so unbind can detach the click listener from tv_focus.
   */
  private View viewTvFocus;

  /**
   * iv_put has no field in the activity, so this reference is how unbind reaches it to clear its
   * listener.
   */
  private View viewIvPut;

  @UiThread
  public CircleThemeActivity_ViewBinding(CircleThemeActivity activity) {
    // With no explicit source, views are looked up under the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CircleThemeActivity_ViewBinding(final CircleThemeActivity target, View source) {
    this.targetActivity = target;

    View view;
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mImageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // tv_focus backs both a field and a click method, so it is found once as a plain View, cast
    // for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    viewTvFocus = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_put, "method 'onViewClicked'");
    viewIvPut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleThemeActivity target = this.targetActivity;
    // A second unbind fails fast instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the check above.
    this.targetActivity = null;

    target.appbar = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.flTitle = null;
    target.tvTheme = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.mImageWatcher = null;
    target.tvNum = null;
    target.tvFocus = null;
    target.rl_top = null;

    // Removing the listeners drops their captured references to the activity.
    viewTvFocus.setOnClickListener(null);
    viewTvFocus = null;
    viewIvPut.setOnClickListener(null);
    viewIvPut = null;
  }
}
