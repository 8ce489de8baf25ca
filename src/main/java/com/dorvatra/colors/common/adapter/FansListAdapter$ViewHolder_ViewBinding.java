/*
 * Fills the five view fields of a FansListAdapter.ViewHolder from its row view by id and clears
 * them again on unbind. Each lookup requires the id to exist in the layout, and unbind may run
 * only once, since it nulls target and throws on a repeat.
 */
package com.dorvatra.colors.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FansListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FansListAdapter.ViewHolder target;

  @UiThread
  public FansListAdapter$ViewHolder_ViewBinding(FansListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ll_base_view = Utils.findRequiredView(source, R.id.ll_base_view, "field 'll_base_view'");
    target.v_top_divider = Utils.findRequiredView(source, R.id.v_top_divider, "field 'v_top_divider'");
    // The typed lookup also casts, so the iv_head view must be a CircleImageView and the two after
    // it TextViews.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_focus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tv_focus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_base_view = null;
    target.v_top_divider = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_focus = null;
  }
}
