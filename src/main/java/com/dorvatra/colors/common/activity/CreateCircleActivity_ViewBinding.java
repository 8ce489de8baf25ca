/*
 * Connects CreateCircleActivity's fields to the views in its layout and sends clicks on the
 * circle-image holder to the activity's onViewClicked. The constructor looks up every view once,
 * and unbind later clears those fields and detaches the listener. A binding is meant to be unbound
 * only once: the target field doubles as the "still bound" flag, so a second unbind call throws.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.ToolBar;

public class CreateCircleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  private CreateCircleActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the activity has no field for this
   * view.
   */
  private View viewCircleImageHolder;

  @UiThread
  public CreateCircleActivity_ViewBinding(CreateCircleActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCircleActivity_ViewBinding(final CreateCircleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ToolBar.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_desc_count = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tv_desc_count'", TextView.class);
    target.iv_circle_image = Utils.findRequiredViewAsType(source, R.id.iv_circle_image, "field 'iv_circle_image'", ImageView.class);
    // The description names only a method, matching the fact that this view is stored here and not
    // on the activity.
    view = Utils.findRequiredView(source, R.id.v_circle_image_holder, "method 'onViewClicked'");
    viewCircleImageHolder = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCircleActivity target = this.target;
    // Reading target into a local first lets the rest of the method clear fields even after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_title = null;
    target.et_desc = null;
    target.tv_desc_count = null;
    target.iv_circle_image = null;

    // Removing the listener also drops the anonymous class's reference to the activity, so the
    // view no longer keeps it reachable.
    viewCircleImageHolder.setOnClickListener(null);
    viewCircleImageHolder = null;
  }
}
