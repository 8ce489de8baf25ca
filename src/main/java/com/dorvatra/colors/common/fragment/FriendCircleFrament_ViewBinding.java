/*
 * Fills FriendCircleFrament's fifteen view fields from its root view. Taps on tv_title, iv_put,
 * iv_head and iv_bg all go to a single onViewClicked handler. The constructor needs the inflated
 * view. unbind nulls every field and removes every listener, and calling it a second time throws.
 */
package com.dorvatra.colors.common.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import ch.ielse.view.imagewatcher.ImageWatcher;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of FriendCircleFrament (the class ButterKnife would generate for its @BindView and @OnClick).
 */
public class FriendCircleFrament_ViewBinding implements Unbinder {
  private FriendCircleFrament target;

  /**
   * Holds each view that gets a click listener, in the order of the id array, so unbind can detach
   * them all in one loop.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public FriendCircleFrament_ViewBinding(final FriendCircleFrament target, View source) {
    this.target = target;

    // Each required lookup throws when its id is absent or the view is not the stated type, so all
    // fifteen views must be in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.mImageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.ivPut = Utils.findRequiredViewAsType(source, R.id.iv_put, "field 'ivPut'", ImageView.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    target.llFeedbackV = Utils.findRequiredViewAsType(source, R.id.ll_feedback_v, "field 'llFeedbackV'", LinearLayout.class);
    target.tvFeedbackMsg = Utils.findRequiredViewAsType(source, R.id.tv_feedback_msg, "field 'tvFeedbackMsg'", TextView.class);
    target.ivFeedbackPortrait = Utils.findRequiredViewAsType(source, R.id.iv_feedback_portrait, "field 'ivFeedbackPortrait'", ImageView.class);

    // All four clickable ids are also bound as fields above, so each is looked up twice, and the
    // shared handler has to tell them apart by v.getId().
    for (int id : new int[]{R.id.tv_title, R.id.iv_put, R.id.iv_head, R.id.iv_bg}) {
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      clickViews.add(view);
      // Debouncing keeps a burst of taps from calling onViewClicked more than once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  /**
   * After this call every bound field of the fragment is null and none of the four views still
   * calls back into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    FriendCircleFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.appbar = null;
    target.flTitle = null;
    target.swipeRefresh = null;
    target.mImageWatcher = null;
    target.tvName = null;
    target.ivHead = null;
    target.iv_bg = null;
    target.tvTitle = null;
    target.rl_top = null;
    target.ivPut = null;
    target.llFeedback = null;
    target.llFeedbackV = null;
    target.tvFeedbackMsg = null;
    target.ivFeedbackPortrait = null;

    // Each anonymous listener holds the fragment through target, so detaching them frees it before
    // the list is emptied.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
