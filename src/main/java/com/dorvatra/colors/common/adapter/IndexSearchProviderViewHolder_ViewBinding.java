/*
 * Connects the view fields of IndexSearchProviderViewHolder to the views of an inflated row, and
 * later disconnects them. The constructor looks up each id in the source view and assigns it to
 * the matching holder field. unbind nulls the same fields, so the holder no longer references the
 * row's views.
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

public class IndexSearchProviderViewHolder_ViewBinding implements Unbinder {
  private IndexSearchProviderViewHolder target;

  @UiThread
  public IndexSearchProviderViewHolder_ViewBinding(IndexSearchProviderViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from the layout. The AsType variants also fail when the view is not of the given class, so a
    // layout change surfaces here at bind time.
    target.v_search_top_holder = Utils.findRequiredView(source, R.id.v_search_top_holder, "field 'v_search_top_holder'");
    target.tv_search_top_title = Utils.findRequiredViewAsType(source, R.id.tv_search_top_title, "field 'tv_search_top_title'", TextView.class);
    target.iv_search_top_more = Utils.findRequiredViewAsType(source, R.id.iv_search_top_more, "field 'iv_search_top_more'", ImageView.class);
    target.v_item_holder = Utils.findRequiredView(source, R.id.v_item_holder, "field 'v_item_holder'");
    target.iv_search_p_logo = Utils.findRequiredViewAsType(source, R.id.iv_search_p_logo, "field 'iv_search_p_logo'", ImageView.class);
    target.tv_search_p_title = Utils.findRequiredViewAsType(source, R.id.tv_search_p_title, "field 'tv_search_p_title'", TextView.class);
    target.tv_search_p_desc = Utils.findRequiredViewAsType(source, R.id.tv_search_p_desc, "field 'tv_search_p_desc'", TextView.class);
    target.tv_search_p_count = Utils.findRequiredViewAsType(source, R.id.tv_search_p_count, "field 'tv_search_p_count'", TextView.class);
    target.tv_search_p_look = Utils.findRequiredViewAsType(source, R.id.tv_search_p_look, "field 'tv_search_p_look'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexSearchProviderViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_search_top_holder = null;
    target.tv_search_top_title = null;
    target.iv_search_top_more = null;
    target.v_item_holder = null;
    target.iv_search_p_logo = null;
    target.tv_search_p_title = null;
    target.tv_search_p_desc = null;
    target.tv_search_p_count = null;
    target.tv_search_p_look = null;
  }
}
