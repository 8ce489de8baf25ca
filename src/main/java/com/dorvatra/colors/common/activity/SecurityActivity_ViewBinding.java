/*
 * Finds the two rows of SecurityActivity by id and sends their clicks, debounced, to
 * onViewClicked. Neither row is stored on the activity, so the views are held here only for
 * unbind. unbind removes both listeners and may be called once.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class SecurityActivity_ViewBinding implements Unbinder {
  private SecurityActivity target;

  private View viewQuit;

  private View viewPassword;

  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target) {
    // The root defaults to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ll_quit is missing from the layout; the string describes the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.ll_quit, "method 'onViewClicked'");
    viewQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "method 'onViewClicked'");
    viewPassword = view;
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
    // Nulling target right after the check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewQuit.setOnClickListener(null);
    viewQuit = null;
    viewPassword.setOnClickListener(null);
    viewPassword = null;
  }
}
