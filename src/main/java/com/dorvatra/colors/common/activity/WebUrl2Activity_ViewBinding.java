/*
 * Binds WebUrl2Activity's title-bar views and its BridgeWebView from the given root, and sends
 * clicks on the back area to onViewClicked through a debouncing listener. Only rl_back gets a
 * listener, so only that view is kept in backClickView for unbind to detach. The other views are
 * plain lookups. unbind clears the activity's fields once and throws if called again.
 */
package com.dorvatra.colors.common.activity;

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

public class WebUrl2Activity_ViewBinding implements Unbinder {
  private WebUrl2Activity target;

  private View backClickView;

  @UiThread
  public WebUrl2Activity_ViewBinding(WebUrl2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebUrl2Activity_ViewBinding(final WebUrl2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // The tv_title view is stored in the field named toolBar; despite the name, it is a TextView.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'toolBar'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebUrl2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.rl_share = null;
    target.rl_title = null;
    target.toolBar = null;
    target.webview = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
