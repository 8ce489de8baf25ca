/*
 * Binds LoginActivity to its layout. The constructor looks up each required id in the given root
 * and assigns the activity's eight view fields. It also attaches a debouncing click listener to
 * ten views, and every one of them forwards to onViewClicked. unbind clears the fields, detaches
 * every listener and drops its own references, and a second call throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Each view* field keeps one clicked view so that unbind can remove its listener; the activity
     * itself only holds the typed fields.
     */
    private View viewWechat;

    private View viewSendCode;

    private View viewOneKeyLogin;

    private View viewProtecl;

    private View viewProtecl2;

    private View viewClose;

    private View viewKefu;

    private View viewLogo;

    private View viewPwdLogin;

    private View viewLogin;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, with the quoted description in its message, if the id is
        // missing or has the wrong type. That makes every id here mandatory in act_login.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The view is looked up once and then used both for the typed field and for the listener.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        viewSendCode = view;
        // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap on
        // tv_send_code produces one onViewClicked call, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protecl, "field 'tvProtecl' and method 'onViewClicked'");
        target.tvProtecl = Utils.castView(view, R.id.tv_protecl, "field 'tvProtecl'", TextView.class);
        viewProtecl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
        target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
        viewKefu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // cb_agree is bound as a field only and gets no click listener.
        target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_login_agree, "field 'cb_agree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_one_key_login, "field 'tvOneKeyLogin' and method 'onViewClicked'");
        target.tvOneKeyLogin = Utils.castView(view, R.id.tv_one_key_login, "field 'tvOneKeyLogin'", TextView.class);
        viewOneKeyLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These ids are bound for clicks only and are looked up in this activity's layout, not in
        // the views that buildAuthUiConfig inflates with the same ids.
        view = Utils.findRequiredView(source, R.id.ivLogo, "method 'onViewClicked'");
        viewLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protecl2, "method 'onViewClicked'");
        viewProtecl2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pwd_login, "method 'onViewClicked'");
        viewPwdLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
        viewWechat = view;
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
        LoginActivity target = this.target;
        // Guards against a second unbind, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.tvLogin = null;
        target.tvProtecl = null;
        target.tvKefu = null;
        target.cb_agree = null;
        target.tvOneKeyLogin = null;

        // The anonymous listeners capture the final target, so each one is detached to stop the
        // views from keeping the activity reachable.
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewProtecl.setOnClickListener(null);
        viewProtecl = null;
        viewKefu.setOnClickListener(null);
        viewKefu = null;
        viewOneKeyLogin.setOnClickListener(null);
        viewOneKeyLogin = null;
        viewLogo.setOnClickListener(null);
        viewLogo = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewProtecl2.setOnClickListener(null);
        viewProtecl2 = null;
        viewPwdLogin.setOnClickListener(null);
        viewPwdLogin = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
    }
}
