/*
 * Binds views from a Classroom3dFragment's inflated layout to the fragment's fields and wires the
 * back control's click to the fragment's onViewClicked. The constructor runs on the UI thread
 * after inflation, and each lookup fails if its id is missing from source or the view has the
 * wrong type. unbind reverses everything and works only once.
 */
package com.dorvatra.colors.common.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class Classroom3dFragment_ViewBinding implements Unbinder {
  private Classroom3dFragment target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View backView;

  @UiThread
  public Classroom3dFragment_ViewBinding(final Classroom3dFragment target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // The toolBar field is filled from the tv_title view.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolBar'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Classroom3dFragment target = this.target;
    // A second call finds target already null and throws, instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.toolBar = null;
    target.webview = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
