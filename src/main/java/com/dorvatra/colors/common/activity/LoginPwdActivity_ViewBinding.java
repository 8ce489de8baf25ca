/*
 * Binds LoginPwdActivity's views: it finds each required view by ID under a root, sets the
 * activity's fields, and attaches debouncing listeners that all forward to onViewClicked. It keeps
 * each clickable view so that unbind can detach its listener, and unbind clears the fields and may
 * run only once.
 */
package com.dorvatra.colors.common.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.colors.R;

/**
 * The constructor binds everything; unbind reverses it.
 */
public class LoginPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were cleared.
   */
  private LoginPwdActivity target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  private View loginView;

  private View protocolView;

  private View kefuView;

  private View closeView;

  private View protocol2View;

  private View phoneLoginView;

  private View forgetPwdView;

  private View wechatView;

  private View oneKeyLoginView;

  @UiThread
  public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
    // Uses the window's decor view as the root, so IDs are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type; the quoted text names the field in the
    // error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    View view;
    // The description names both a field and a method because this view is stored and also
    // clickable.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap submits a login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protecl, "field 'tvProtecl' and method 'onViewClicked'");
    target.tvProtecl = Utils.castView(view, R.id.tv_protecl, "field 'tvProtecl'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The agreement box gets a field but no listener; its state is only read on clicks.
    target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_login_agree, "field 'cb_agree'", CheckBox.class);
    // IDs with no field get only a listener, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protecl2, "method 'onViewClicked'");
    protocol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "method 'onViewClicked'");
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_key_login, "method 'onViewClicked'");
    oneKeyLoginView = view;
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
    LoginPwdActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail fast.
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.tvLogin = null;
    target.tvProtecl = null;
    target.tvKefu = null;
    target.cb_agree = null;

    // Removing listeners ensures the views' listeners no longer hold a reference to the activity
    // once unbound.
    loginView.setOnClickListener(null);
    loginView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    protocol2View.setOnClickListener(null);
    protocol2View = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    oneKeyLoginView.setOnClickListener(null);
    oneKeyLoginView = null;
  }
}
