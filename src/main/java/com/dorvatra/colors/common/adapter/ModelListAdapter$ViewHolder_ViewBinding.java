/*
 * Connects the six view fields of ModelListAdapter.ViewHolder to the views inside one row, and
 * later releases them. The constructor fills every field from the source view by id. unbind()
 * nulls the same fields and drops the holder reference, so a binding can be cleared only once.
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

public class ModelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ModelListAdapter.ViewHolder target;

  @UiThread
  public ModelListAdapter$ViewHolder_ViewBinding(ModelListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.v_base_holder = Utils.findRequiredView(source, R.id.v_base_holder, "field 'v_base_holder'");
    target.iv_search_p_logo = Utils.findRequiredViewAsType(source, R.id.iv_search_p_logo, "field 'iv_search_p_logo'", ImageView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_search_p_title = Utils.findRequiredViewAsType(source, R.id.tv_search_p_title, "field 'tv_search_p_title'", TextView.class);
    target.iv_search_p_head = Utils.findRequiredViewAsType(source, R.id.iv_search_p_head, "field 'iv_search_p_head'", ImageView.class);
    target.tv_search_p_desc = Utils.findRequiredViewAsType(source, R.id.tv_search_p_desc, "field 'tv_search_p_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a repeat call stops at the check
    // above instead of running a second time.
    this.target = null;

    target.v_base_holder = null;
    target.iv_search_p_logo = null;
    target.tv_pay = null;
    target.tv_search_p_title = null;
    target.iv_search_p_head = null;
    target.tv_search_p_desc = null;
  }
}
