/*
 * Binds WechatBindActivity's phone and code fields and the send-code and login TextViews from a
 * source view, and routes clicks on send code, login and the close icon through debouncing
 * listeners to onViewClicked; unbind clears the fields and listeners once.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

public class WechatBindActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WechatBindActivity target;

  private View tvSendCodeView;

  private View tvLoginView;

  private View ivCloseView;

  @UiThread
  public WechatBindActivity_ViewBinding(WechatBindActivity target) {
    // Uses the window's decor view, so it must run after the activity's layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatBindActivity_ViewBinding(final WechatBindActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, so act_bind must
    // hold every bound id.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both as the tvSendCode field and as the click source; the view is kept so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The close icon has a click handler but no field in the activity, so only the view reference
    // is stored.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatBindActivity target = this.target;
    // A second unbind fails here; target is cleared before the fields so the binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.tvLogin = null;

    // The listeners hold the activity, so removing them and dropping the saved views lets it be
    // released.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
