/*
 * Binds the six views of a post-preview cell to an ImageListInnerAdapter.ViewHolder and releases
 * them. The constructor looks each view up by id in the source and fails when one is missing or
 * has the wrong type. unbind drops the binding's reference and nulls every field, after which the
 * binding cannot be used again.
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

public class ImageListInnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageListInnerAdapter.ViewHolder target;

  @UiThread
  public ImageListInnerAdapter$ViewHolder_ViewBinding(ImageListInnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.v_base_holder = Utils.findRequiredView(source, R.id.v_base_holder, "field 'v_base_holder'");
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_image_del = Utils.findRequiredViewAsType(source, R.id.iv_image_del, "field 'iv_image_del'", ImageView.class);
    target.iv_image_play = Utils.findRequiredViewAsType(source, R.id.iv_image_play, "field 'iv_image_play'", ImageView.class);
    target.v_mask = Utils.findRequiredView(source, R.id.v_mask, "field 'v_mask'");
    target.tv_last_num = Utils.findRequiredViewAsType(source, R.id.tv_last_num, "field 'tv_last_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListInnerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_base_holder = null;
    target.iv_image = null;
    target.iv_image_del = null;
    target.iv_image_play = null;
    target.v_mask = null;
    target.tv_last_num = null;
  }
}
