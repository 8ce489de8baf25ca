/*
 * Assigns BigImagesActivity's pager, indicator and download icon from views found by id, and
 * unbind clears them again. Each lookup fails with a message naming the field if the view is
 * missing or has another type. No click handlers are set here, because the activity wires the
 * download button itself.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

import io.rong.imkit.plugin.image.HackyViewPager;

public class BigImagesActivity_ViewBinding implements Unbinder {
  private BigImagesActivity target;

  @UiThread
  public BigImagesActivity_ViewBinding(BigImagesActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImagesActivity_ViewBinding(BigImagesActivity target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", HackyViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImagesActivity target = this.target;
    // Unbinding twice throws, because the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.indicator = null;
    target.ivDown = null;
  }
}
