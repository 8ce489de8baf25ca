/*
 * Binds the feedback activity's views and click handlers from a given root view. Each found view
 * is written into the activity's fields, and clicks on five views go through debouncing listeners
 * to the activity's single onViewClicked method. The two-argument constructor does the lookups;
 * the one-argument form uses the window's decor view as the root. The private View fields keep the
 * clickable views so unbind can detach their listeners. unbind must run at most once, since a
 * second call finds the target cleared and throws.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.ProgressImageView;
import com.dorvatra.colors.view.ScrollEditText;
import com.dorvatra.colors.view.ToolBar;
import com.nex3z.flowlayout.FlowLayout;

/**
 * 意见反馈页面
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private FeedBackActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; the submit view has no
   * activity field, so its field here is the only reference to it.
   */
  private View llAddImageView;
  private View ivImageView;
  private View ivCloseView;
  private View rlImageView;
  private View submitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is absent or the view has
    // another type, so a layout change shows up here rather than as a later null field.
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ScrollEditText.class);
    // The lookup is split from the cast so the same view can be stored in the field and also given
    // a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_add_image, "field 'llAddImage' and method 'onViewClicked'");
    target.llAddImage = Utils.castView(view, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    llAddImageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once; the activity tells the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ProgressImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image, "field 'rlImage' and method 'onViewClicked'");
    target.rlImage = Utils.castView(view, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    rlImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'toolbar'", ToolBar.class);
    // Submit is looked up only for its click, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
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
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes any later unbind throw instead of nulling the
    // fields a second time.
    this.target = null;

    target.flowlayout = null;
    target.tvLength = null;
    target.etContent = null;
    target.llAddImage = null;
    target.ivImage = null;
    target.ivClose = null;
    target.rlImage = null;
    target.toolbar = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable.
    llAddImageView.setOnClickListener(null);
    llAddImageView = null;
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlImageView.setOnClickListener(null);
    rlImageView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
