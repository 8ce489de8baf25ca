/*
 * Finds the five views of a goods list row by id and stores them in the holder's fields.
 * Construction fails if any of them is missing or, for the typed lookups, has the wrong class.
 * unbind sets those fields back to null and can run once; a second call throws
 * IllegalStateException.
 */
package com.dorvatra.colors.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class GoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsListAdapter.ViewHolder target;

  @UiThread
  public GoodsListAdapter$ViewHolder_ViewBinding(GoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Looked up as a plain View, so no type check applies to this one.
    target.v_base_holder = Utils.findRequiredView(source, R.id.v_base_holder, "field 'v_base_holder'");
    target.iv_search_p_logo = Utils.findRequiredViewAsType(source, R.id.iv_search_p_logo, "field 'iv_search_p_logo'", ImageView.class);
    target.tv_search_p_title = Utils.findRequiredViewAsType(source, R.id.tv_search_p_title, "field 'tv_search_p_title'", TextView.class);
    target.tv_search_p_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_search_p_sub_title, "field 'tv_search_p_sub_title'", TextView.class);
    target.tv_search_p_desc = Utils.findRequiredViewAsType(source, R.id.tv_search_p_desc, "field 'tv_search_p_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated call fails at the check above instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_base_holder = null;
    target.iv_search_p_logo = null;
    target.tv_search_p_title = null;
    target.tv_search_p_sub_title = null;
    target.tv_search_p_desc = null;
  }
}
