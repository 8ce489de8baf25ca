/*
 * Binds MCircleDetailActivity's view fields to views in its layout and routes clicks on four of
 * them to onViewClicked. The constructor looks up each view by id, casts it to the field's type,
 * and keeps the four clickable views so unbind can detach their listeners. unbind clears every
 * bound field and listener, and a second call throws IllegalStateException.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MCircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MCircleDetailActivity target;

  /**
   * This field and the three below are kept only so unbind can remove the click listeners set in
   * the constructor.
   */
  private View backView;

  private View searchView;

  private View shareView;

  private View addCircleView;

  @UiThread
  public MCircleDetailActivity_ViewBinding(MCircleDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MCircleDetailActivity_ViewBinding(final MCircleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout. The same
    // view is then cast to the field type and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener, which ignores a click arriving
    // before an earlier one has been released, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step, since no listener reference is
    // needed for them.
    target.iv_circle_cover = Utils.findRequiredViewAsType(source, R.id.iv_circle_cover, "field 'iv_circle_cover'", ImageView.class);
    target.tv_circle_title = Utils.findRequiredViewAsType(source, R.id.tv_circle_title, "field 'tv_circle_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_circle, "field 'tv_add_circle' and method 'onViewClicked'");
    target.tv_add_circle = Utils.castView(view, R.id.tv_add_circle, "field 'tv_add_circle'", TextView.class);
    addCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_circle_content = Utils.findRequiredViewAsType(source, R.id.tv_circle_content, "field 'tv_circle_content'", TextView.class);
    target.tv_circle_desc = Utils.findRequiredViewAsType(source, R.id.tv_circle_desc, "field 'tv_circle_desc'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.recyclerView_dynamic = Utils.findRequiredViewAsType(source, R.id.recyclerView_dynamic, "field 'recyclerView_dynamic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCircleDetailActivity target = this.target;
    // Prevents a second unbind: target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_search = null;
    target.iv_share = null;
    target.iv_circle_cover = null;
    target.tv_circle_title = null;
    target.tv_add_circle = null;
    target.tv_circle_content = null;
    target.tv_circle_desc = null;
    target.swipeRefresh = null;
    target.recyclerView_dynamic = null;

    // Removes the listeners so the views stop holding the anonymous classes that reference the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    addCircleView.setOnClickListener(null);
    addCircleView = null;
  }
}
