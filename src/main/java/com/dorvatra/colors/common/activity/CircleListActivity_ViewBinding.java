/*
 * Connects CircleListActivity's annotated fields to views in its layout. The constructor looks up
 * each id in a source view, the decor view by default, casts it to the field's type, and wires
 * iv_put clicks to onViewClicked. unbind nulls those fields and detaches the click listener, and
 * it may run only once per binding.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CircleListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as cleared.
   */
  private CircleListActivity target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View ivPutView;

  @UiThread
  public CircleListActivity_ViewBinding(CircleListActivity target) {
    // The decor view is used as the source so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleListActivity_ViewBinding(final CircleListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or of another type; the string names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_put, "field 'ivPut' and method 'onViewClicked'");
    target.ivPut = Utils.castView(view, R.id.iv_put, "field 'ivPut'", ImageView.class);
    ivPutView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mImageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleListActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.appbar = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.flTitle = null;
    target.tvTitle = null;
    target.ivPut = null;
    target.ivBack = null;
    target.mImageWatcher = null;
    target.rl_top = null;
    target.iv_bg = null;

    // Detaching the listener drops the view's reference to the activity.
    ivPutView.setOnClickListener(null);
    ivPutView = null;
  }
}
