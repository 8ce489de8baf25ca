/*
 * Wires CaptureResultActivity's login and cancel buttons to its onViewClicked without binding any
 * fields. Both views must exist by id. Each gets a debouncing listener that drops rapid repeat
 * taps, and both views are held here only so unbind can remove those listeners.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class CaptureResultActivity_ViewBinding implements Unbinder {
  private CaptureResultActivity target;

  private View tvLoginView;

  private View tvLoginCancelView;

  @UiThread
  public CaptureResultActivity_ViewBinding(CaptureResultActivity target) {
    // Looks up the buttons from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureResultActivity_ViewBinding(final CaptureResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    // Both listeners call the same handler, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_cancel, "method 'onViewClicked'");
    tvLoginCancelView = view;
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
    // Unbinding twice throws; the target is cleared before the listeners are detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvLoginCancelView.setOnClickListener(null);
    tvLoginCancelView = null;
  }
}
