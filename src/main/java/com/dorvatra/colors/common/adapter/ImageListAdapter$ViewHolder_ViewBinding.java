/*
 * Binds the five views of an image-grid row to an ImageListAdapter.ViewHolder and clears them
 * again. The constructor looks up each view in the source by id and fails if one is missing or has
 * the wrong type, while unbind nulls every field so the holder no longer holds the views.
 */
package com.dorvatra.colors.common.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class ImageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageListAdapter.ViewHolder target;

  @UiThread
  public ImageListAdapter$ViewHolder_ViewBinding(ImageListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.v_base_holder = Utils.findRequiredView(source, R.id.v_base_holder, "field 'v_base_holder'");
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_image_del = Utils.findRequiredViewAsType(source, R.id.iv_image_del, "field 'iv_image_del'", ImageView.class);
    target.iv_plus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    target.iv_mask = Utils.findRequiredView(source, R.id.iv_mask, "field 'iv_mask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListAdapter.ViewHolder target = this.target;
    // A binding can be cleared once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_base_holder = null;
    target.iv_image = null;
    target.iv_image_del = null;
    target.iv_plus = null;
    target.iv_mask = null;
  }
}
