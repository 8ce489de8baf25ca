/*
 * Connects the three view fields of a ShortcutAdapter.ViewHolder to views in its row, and releases
 * them again on unbind.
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

public class ShortcutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShortcutAdapter.ViewHolder target;

  @UiThread
  public ShortcutAdapter$ViewHolder_ViewBinding(ShortcutAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or, for the typed ones, is of the wrong class, and
    // the message names the field.
    target.ll_base_view = Utils.findRequiredView(source, R.id.ll_base_view, "field 'll_base_view'");
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortcutAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above.
    this.target = null;

    target.ll_base_view = null;
    target.iv_head = null;
    target.tv_name = null;
  }
}
