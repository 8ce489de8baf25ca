/*
 * Completes a login for an account whose unionId, openId, headUrl and nick arrive as intent
 * extras, by asking for a phone number and an SMS code. Send-code and login clicks check that
 * their fields are not empty and then call the injected LoginPresenter. The presenter reports back
 * through the UserContract.UserView methods: onPasswordChanged reports that the code was sent and
 * starts a 60-second countdown on the send button, and onLoginSuccess opens the main screen at its
 * first tab. A single loading dialog is created on first use and reused.
 */
package com.dorvatra.colors.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.common.presenter.LoginPresenter;
import com.dorvatra.colors.component.LoginComponentImpl;
import com.dorvatra.colors.contract.UserContract;
import com.dorvatra.colors.dialog.LoadingDialog;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.view.TextViewCountTimer;
import com.dorvatra.colors.view.ToastIos;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

public class WechatBindActivity extends BaseActivity<LoginPresenter> implements UserContract.UserView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Copied from the intent in initData and passed unchanged to loginByVerifyCode; any missing
     * extra stays null.
     */
    String unionId;
    String openId;
    String headUrl;
    String nick;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        return R.layout.act_bind;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the login component with this screen as its view and injects it, which supplies
        // the mPresenter used by the click handlers.
        LoginComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectWechatBindActivity(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        unionId = getIntent().getStringExtra("unionId");
        openId = getIntent().getStringExtra("openId");
        headUrl = getIntent().getStringExtra("headUrl");
        nick = getIntent().getStringExtra("nick");

        // Both fields route every edit to onInputChanged.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onInputChanged();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onInputChanged();
            }
        });
    }

    private void onInputChanged() {
    }

    @Override
    public void killMyself() {
        // Delegates to the default implementation declared in UserContract.UserView;
        // launchActivity below does the same.
        UserContract.UserView.super.killMyself();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        UserContract.UserView.super.launchActivity(intent);
    }

    /**
     * Created on the first showLoading and reused afterwards.
     */
    LoadingDialog loadingDialog;

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismissing only a dialog that exists and is showing makes an extra hideLoading call
        // harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onLoginSuccess() {
        // Opens the main screen at tab 0; this screen is not finished here.
        ActivityNavigator.openMainAtPosition(this, 0);
    }

    @Override
    public void showLoginResult(String unionId, String openId, String nickname, String iconUrl) {

    }

    @Override
    public void showTabIndex(int position) {

    }

    @Override
    public void showNotice(String des) {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onBindSuccess() {

    }

    @Override
    public void onPasswordChanged() {
        ToastIos.getInstance().show("发送验证码成功");
        // 60000 ms total with 1000 ms ticks gives 60 one-second steps shown on the send-code
        // button.
        countTimer = new TextViewCountTimer(this, 60000L, 1000L, tvSendCode);
        countTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled after the screen is destroyed so the timer stops updating tvSendCode.
        if(countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }

    /**
     * Null until a code has been sent, and null again after onDestroy.
     */
    TextViewCountTimer countTimer;

    @OnClick({R.id.iv_close, R.id.tv_login, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The check uses the untrimmed length, so a field holding only spaces passes and
                // the trimmed, empty value is what gets sent.
                if(etPhone.getText().length() == 0) {
                    ToastIos.getInstance().show("请输入账号");
                    return;
                }
                mPresenter.sendCode(etPhone.getText().toString().trim());
                break;
            case R.id.tv_login:
                // Login needs both fields; the phone is checked first, so with both empty only the
                // "请输入账号" (enter account) toast appears.
                if (etPhone.getText().length() == 0) {
                    ToastIos.getInstance().show("请输入账号");
                    return;
                }
                if (etCode.getText().length() == 0) {
                    ToastIos.getInstance().show("请输入验证码");
                    return;
                }
                // The four values from the intent are sent together with the trimmed phone number
                // and code.
                mPresenter.loginByVerifyCode(unionId, openId, headUrl, nick, etPhone.getText().toString().trim(), etCode.getText().toString().trim());
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
