/*
 * Drives a two-step password reset screen: the user enters an account and a verification code,
 * then a new password twice. onViewClicked routes taps on the close, send-code and reset buttons.
 * The reset button calls mPresenter.checkCode until onLoginSuccess sets passwordStep and swaps the
 * account panel for the password panel; after that it validates the two passwords and calls
 * mPresenter.resetPassword. onPasswordChanged reports a sent code and starts a countdown on the
 * send-code button, which onDestroy cancels.
 */
package com.dorvatra.colors.common.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.common.presenter.LoginPresenter;
import com.dorvatra.colors.contract.UserContract;
import com.dorvatra.colors.view.TextViewCountTimer;
import com.dorvatra.colors.view.ToastIos;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.DeviceUtils;
import com.dorvatra.colors.component.LoginComponentImpl;
import com.dorvatra.colors.utils.ClickUtils;

public class ResetPwdActivity extends BaseActivity<LoginPresenter> implements UserContract.UserView {
    /**
     * Created in onPasswordChanged each time a code is reported sent; null before that and again
     * after onDestroy.
     */
    TextViewCountTimer countDownTimer;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.ll_account)
    LinearLayout ll_account;
    @BindView(R.id.ll_pwd)
    LinearLayout ll_pwd;

    /**
     * Non-empty flags for the inputs; the watchers in bindListeners update codeFilled, pwdFilled
     * and pwd2Filled after every edit.
     */
    boolean phoneFilled;
    boolean codeFilled;
    boolean pwdFilled;
    boolean pwd2Filled;
    /**
     * False until onLoginSuccess runs; it decides whether the reset button checks the code or
     * submits the new password.
     */
    boolean passwordStep;

    @OnClick({R.id.iv_close, R.id.tv_reset, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_reset:
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                DeviceUtils.hideSoftKeyboard(this, view);
                // The account and code checks use the raw text length and run on every reset tap,
                // in both steps, before the step is chosen.
                if (etPhone.getText().length() == 0) {
                    ToastIos.getInstance().show("请输入账号");
                    return;
                }
                if (etCode.getText().length() == 0) {
                    ToastIos.getInstance().show("请输入验证码");
                    return;
                }
                // In the second step both entries must match first and then pass isPasswordValid,
                // and only then is the request sent. For example, "abc12345" typed twice passes,
                // while "abc12345" and "abc1234" show the mismatch toast.
                if (passwordStep) {
                    String password = etPwd.getText().toString().trim();
                    String confirmPassword = etPwd2.getText().toString().trim();
                    if (password.equals(confirmPassword)) {
                        if (isPasswordValid(password)) {
                            mPresenter.resetPassword(password);
                        } else {
                            ToastIos.getInstance().show("请输入8-16位数字字母组合密码");
                        }
                    } else {
                        ToastIos.getInstance().show("两次输入密码不一致");
                    }
                } else {
                    // First step: the trimmed account and code are sent for checking, and the
                    // screen stays in this step until onLoginSuccess runs.
                    mPresenter.checkCode(phone, code);
                }
                break;
            case R.id.tv_send_code:
                if (etPhone.getText().length() == 0) {
                    ToastIos.getInstance().show("请输入账号");
                    return;
                }
                // When ClickUtils.isFastClick() returns true the tap is ignored and no code is
                // requested.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                mPresenter.sendCode(etPhone.getText().toString().trim());
                break;
        }
    }

    // 8-16 characters, letters and digits only, containing both
    private boolean isPasswordValid(String password) {
        // The lookaheads reject strings made only of digits or only of letters, and the class then
        // allows only ASCII letters and digits, 8 to 16 of them. For example, "abc12345" passes,
        // while "12345678", "abcdefgh" and the seven-character "abc1234" fail.
        return password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$");
    }

    /**
     * Attaches text watchers that keep the filled flags current and call updateCodeButton or
     * updatePasswordButton after each edit; it needs the EditText fields to be bound already.
     */
    private void bindListeners() {
        etPwd.setOnFocusChangeListener((v, hasFocus) -> {
        });
        etPwd2.setOnFocusChangeListener((v, hasFocus) -> {
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCodeButton();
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
                // Recomputed from the whole text after every edit, so deleting the last character
                // sets it back to false.
                codeFilled = s.length() > 0;
                updateCodeButton();
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pwdFilled = s.length() > 0;
                updatePasswordButton();
            }
        });
        etPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pwd2Filled = s.length() > 0;
                updatePasswordButton();
            }
        });
    }

    private void updateCodeButton() {
    }


    private void updatePasswordButton() {
    }

    /**
     * Moves to the password step. passwordStep makes the next reset tap submit passwords; the tip
     * becomes invisible but keeps its space; the account panel is removed from layout, the
     * password panel is shown, and the button text changes.
     */
    @Override
    public void onLoginSuccess() {
        //验证验证码成功
        passwordStep = true;
        tv_tip.setVisibility(View.INVISIBLE);
        ll_account.setVisibility(View.GONE);
        ll_pwd.setVisibility(View.VISIBLE);
        tvReset.setText("确认");

    }

    @Override
    public void onBindSuccess() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only once a code has been sent, hence the null check; cancelling it
        // here ties its lifetime to this activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onPasswordChanged() {
        //获取验证码成功
        ToastIos.getInstance().show("发送验证码成功");
        // Both durations are milliseconds: a 60-second run with one-second steps, bound to
        // tvSendCode.
        countDownTimer = new TextViewCountTimer(this, 60 * 1000, 1 * 1000, tvSendCode);
        countDownTimer.start();
    }


    @Override
    public void onLogout() {

    }

    public void onNetworkRetry() {

    }

    @Override
    public void showNotice(String notice) {

    }

    @Override
    public void showLoginResult(String unionId, String openId, String nickname, String iconUrl) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the login component from the app component, with this activity as the view, and
        // injects this activity.
        LoginComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectResetPwdActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_reset_pwd;
    }

    @Override
    public void showTabIndex(int index) {
        ToastIos.getInstance().show("设置成功");
        finish();
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // initView only returns the layout id, so the listeners are attached here, where the bound
        // fields are used.
        bindListeners();
    }


    @Override
    public void hideLoading() {
    }


    @Override
    public void showMessage(@NonNull String message) {
    }

}
