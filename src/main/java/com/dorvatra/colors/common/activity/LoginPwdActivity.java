/*
 * Password login screen. A login tap checks that the phone and password fields are not empty, that
 * the agreement box is ticked and that the network is up, then passes the trimmed values to the
 * presenter's loginByPassword. The screen also offers JVerification one-key login, through an auth
 * page that buildAuthUiConfig styles, and WeChat login through Umeng, and both hand their results
 * to the presenter. The presenter reports back through the UserView methods: onLoginSuccess sets a
 * push alias and closes the screen, and showLoginResult opens the WeChat bind screen. The
 * "hadAgreeUserAgreement" preference is set to 1 when a login is attempted, and initData reads it
 * to pre-tick the agreement box.
 */
package com.dorvatra.colors.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.dorvatra.colors.R;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.bean.event.LoginEvent;
import com.dorvatra.colors.common.presenter.LoginPresenter;
import com.dorvatra.colors.component.LoginComponentImpl;
import com.dorvatra.colors.contract.UserContract;
import com.dorvatra.colors.dialog.LoadingDialog;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.view.IAlterDialog;
import com.dorvatra.colors.view.ToastIos;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.dorvatra.colors.utils.Logger;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ================================================
 * 描述：登陆相关页面界面
 * ================================================
 */
public class LoginPwdActivity extends BaseActivity<LoginPresenter> implements UserContract.UserView {

    /**
     * Created lazily by showLoading and reused after that, so it stays null until the first
     * showLoading call.
     */
    LoadingDialog loadingDialog;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_protecl)
    TextView tvProtecl;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    /**
     * Gates the password, one-key and WeChat paths in onViewClicked; initData restores its state
     * from the stored agreement flag.
     */
    @BindView(R.id.cb_login_agree)
    CheckBox cb_agree;

    /**
     * Builds a new auth page config on each startOneKeyLogin call, so all three custom overlays
     * (top header, middle mode switch, bottom WeChat button) are inflated again each time. Offsets
     * and sizes are in the SDK's own units, with the number field at 220 and the login button at
     * 270 below it.
     */
    private JVerifyUIConfig buildAuthUiConfig(){
        //自定义授权布局

        JVerifyUIConfig.Builder builder=new JVerifyUIConfig.Builder();
        builder.setStatusBarHidden(false);
        builder.setNavHidden(true);
        builder.setNumberColor(0xFF222222);
        builder.setNumberSize(20);
        builder.setNumFieldOffsetY(220);
        builder.setNumberTextBold(true);
        builder.setSloganHidden(true);
        builder.setLogBtnImgPath("bg_input_277bef_radius_25");
        builder.setLogBtnOffsetY(270);
        builder.setLogBtnWidth(300);
        builder.setLogBtnHeight(45);
        builder.setPrivacyState(true);
        builder.setAppPrivacyColor(0xFFBBBCC5, 0xFF277BEF);
        // The four strings wrap the two privacy links set below: a prefix, the separator before
        // each link, and a trailing suffix.
        builder.setPrivacyText("登录即同意","、","、","并授权示例应用获取本机号码");
        builder.setAppPrivacyOne("用户协议",WebUrls.userAgreementUrl);
        builder.setAppPrivacyTwo("隐私政策",WebUrls.privacyPolicyUrl);
        builder.setPrivacyTextCenterGravity(true);
        builder.setPrivacyTextSize(12);

        //界面添加一个顶部的自定义View
        View viewTop = View.inflate(this, R.layout.act_login_top, null);
        // The header, background and logo listeners only write a log line; only the close icon
        // does more.
        viewTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("LoginPwd", " +++++++++++++++++  viewTop ===");
            }
        });
        View ivBgView = viewTop.findViewById(R.id.ivBg);
        ivBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("LoginPwd", " +++++++++++++++++  ivBgView ===");
            }
        });
        View ivLogoView = viewTop.findViewById(R.id.ivLogo);
        ivLogoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("LoginPwd", " +++++++++++++++++  ivLogoView ===");
            }
        });
        View ivClose = viewTop.findViewById(R.id.iv_close);
        // Only the auth page is dismissed; this activity stays open under it.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭当前授权页面
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });

        builder.addCustomView(viewTop,true,null);

        //界面添加一个中部的自定义View
        LinearLayout.LayoutParams layoutParamsMid =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // A top margin of 330sp, converted to pixels, places the middle block below the login
        // button at offset 270.
        layoutParamsMid.setMargins(0, ScreenUtils.spToPx(330.0F), 0, 0);
        View viewMid = View.inflate(this, R.layout.act_login_mid, null);
        View tvCodeLogin = viewMid.findViewById(R.id.tv_code_login);
        View tvPwdLogin = viewMid.findViewById(R.id.tv_pwd_login);
        viewMid.findViewById(R.id.ll_mid_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("LoginPwd", " +++++++++++++++++  llMidHolder ===");
            }
        });
        // Closes the auth page and opens the code login screen; this activity is not finished, so
        // it stays on the back stack.
        tvCodeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JVerificationInterface.dismissLoginAuthActivity();
                ActivityNavigator.openLogin(LoginPwdActivity.this);
            }
        });
        // Dismissing the auth page is enough here, because the password screen under it is this
        // activity.
        tvPwdLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
        viewMid.setLayoutParams(layoutParamsMid);
        builder.addCustomView(viewMid,true,null);


        //界面添加一个底部部的自定义View
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is the screen height minus 160sp, which pins the block near the bottom
        // edge. For example, a 2000px screen with spToPx(160) = 480 gives a margin of 1520px.
        layoutParams.setMargins(0,ScreenUtils.getScreenHeight() - ScreenUtils.spToPx(160.0F), 0,  0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        View viewBottom = View.inflate(this, R.layout.act_login_bottom, null);
        View tvWechat = viewBottom.findViewById(R.id.tv_wechat);
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls authorizeWechat directly; this page can only be opened after onViewClicked
                // has checked the agreement box.
                authorizeWechat();
            }
        });
        viewBottom.setLayoutParams(layoutParams);
        builder.addCustomView(viewBottom, true, null);

        return builder.build();

    }

    /**
     * Installs a fresh UI config, then opens the auth page with auto-finish on and a 15000 ms
     * timeout. The auth page event listener ignores every event.
     */
    private void startOneKeyLogin(){
        JVerificationInterface.setCustomUIWithConfig(buildAuthUiConfig());
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);
        settings.setTimeout(15 * 1000);
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
            }
        });
        JVerificationInterface.loginAuth(this, settings, new VerifyListener() {

            @Override
            public void onResult(int code, String token, String operator) {
                // Only code 6000 sends the token on to the presenter; any other code shows a
                // failure toast. On failure the token parameter carries the message that gets
                // logged.
                if (code == 6000) {
                    LoginPwdActivity.this.mPresenter.oneKeyLogin(token);
                    Log.d("LoginPwd", " +++++++++ oneKeyLogin  code=" + code + " ,operator="+ operator);
                } else {
                    Log.d("LoginPwd", " +++++++++ oneKeyLogin  code=" + code + ", message=" + token );
                    ToastIos.getInstance().show("一键登录失败");
                }
            }
        });
    }

    /**
     * 一键登录功能预取号
     */
    private void preLoginAuth(){
        // If the SDK reports a failed init, a toast is shown and pre-login is skipped;
        // startOneKeyLogin does not repeat this check.
        if(!JVerificationInterface.isInitSuccess()){
            ToastIos.getInstance().show("初始化失败");
            return;
        }
        //设置预登录的超时时间
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String content) {
               Log.e("LoginPwd", " +++++++++++++++++++++++++++  oneKeyPreLogin content = "+ content);
            }
        });

    }

    // 收到登录事件后关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(LoginEvent event) {
        // Delivered on the main thread, so finish() runs on the UI thread whatever thread posted
        // the LoginEvent.
        finish();
    }

    @Override
    public void onLoginSuccess() {
        // 极光推送设置别名
        JPushInterface.setAlias(this, 137, UserManager.getInstance().getTel());
        finish();
    }

    @Override
    public void showNotice(String notice) {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onPasswordChanged() {

    }

    @Override
    public void onBindSuccess() {

    }

    /**
     * Back leads to the code login screen instead of the previous activity, and this screen is
     * finished.
     */
    @Override
    public void onBackPressed() {
        ActivityNavigator.openLogin(this);
        finish();
    }

    @Override
    public void showTabIndex(int index) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_login, R.id.tv_protecl, R.id.tv_protecl2, R.id.tv_kefu, R.id.tv_forget_pwd, R.id.tv_phone_login,
            R.id.iv_close, R.id.ll_wechat, R.id.tv_one_key_login})
    public void onViewClicked(View view) {
        // A single handler serves every bound click ID; the binding class routes each one here
        // through a debouncing listener.
        switch (view.getId()) {
            case R.id.tv_login://登录
                DeviceUtils.hideSoftKeyboard(this, view);
                // Checks run in order (phone, password, agreement, network), and the first one
                // that fails shows a toast and stops. Only emptiness is tested, so a phone value
                // such as "123" passes.
                if (etPhone.getText().length() == 0) {
                    ToastIos.getInstance().show("请输入正确的手机号码");
                } else {
                    if (etPwd.getText().length() == 0) {
                        ToastIos.getInstance().show("请输入密码");
                    } else {
                        if (!cb_agree.isChecked()) {
                            ToastIos.getInstance().show("请勾选用户协议和隐私政策");
                            return;
                        }
                        if (!DeviceUtils.netIsConnected(this)) {
                            ToastIos.getInstance().show("网络连接已断开，请检查网络重试");
                            return;
                        }
                        // The flag is stored only after every check passes, so the next visit
                        // opens with the box ticked.
                        DataHelper.setIntergerSF(this, "hadAgreeUserAgreement", 1);
                        // The trim happens after the length check, so a password of spaces alone
                        // passes and is sent as "".
                        mPresenter.loginByPassword(etPhone.getText().toString().trim(), etPwd.getText().toString().trim());
                    }
                }

                break;
            case R.id.tv_protecl://用户协议
                ActivityNavigator.openWebUrl(this, WebUrls.userAgreementUrl,"");
                break;
            case R.id.tv_protecl2://隐私政策
                ActivityNavigator.openWebUrl(this, WebUrls.privacyPolicyUrl,"");
                break;
            case R.id.tv_kefu://客服
                // The positive button opens the dialer with the number filled in; ACTION_DIAL
                // places no call by itself.
                IAlterDialog.builder().context(this).title("客服电话").content("4000000000")
                        .setPositive("拨打", dialog -> {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:4000000000"));
                            startActivity(intent);
                        })
                        .build().show();
                break;
            case R.id.tv_forget_pwd://忘记密码
               ActivityNavigator.openResetPwd(this);
                break;
            case R.id.tv_phone_login: // 手机验证码登录
                // Swaps to the code login screen and removes this one from the stack.
                ActivityNavigator.openLogin(this);
                finish();
                break;
            case R.id.tv_one_key_login: // 一键登录
                if (!cb_agree.isChecked()) {
                    ToastIos.getInstance().show("请勾选用户协议和隐私政策");
                    return;
                }
                startOneKeyLogin();

                break;
            case R.id.ll_wechat: //微信登录
                if (!cb_agree.isChecked()) {
                    ToastIos.getInstance().show("请勾选用户协议和隐私政策");
                    return;
                }
                authorizeWechat();
                break;
            case R.id.iv_close: //关闭
                // Behaves like back: opens code login and finishes.
                ActivityNavigator.openLogin(this);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 第三方登录 - 微信
     */
    public void authorizeWechat() {
        DataHelper.setIntergerSF(this, "hadAgreeUserAgreement", 1);
        com.umeng.socialize.UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Logger.d("UmShare-->","授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LoginPwdActivity.this.hideLoading();
                Logger.d("UmShare-->","授权完成");
                // 微信授权成功，提交登录
                String unionid = data.get("unionid");
                // Keys missing from the map give null, and null values go to the presenter
                // unchanged.
                String openid = data.get("openid");
                String userName = data.get("name");
                String iconurl = data.get("iconurl");
                Logger.d("UmShare-->","unionid=" + unionid + " name=" + userName +" iconurl=" + iconurl +" openid="+ openid);
                LoginPwdActivity.this.mPresenter.wechatLogin(unionid, openid, userName, iconurl);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LoginPwdActivity.this.hideLoading();
                Logger.d("UmShare-->","授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LoginPwdActivity.this.hideLoading();
                Logger.d("UmShare-->","授权取消");
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the login component with this activity as the view and injects into it; the
        // presenter used throughout comes from this injection.
        LoginComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectLoginPwdActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //使用沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // Returns the layout ID for the base activity to inflate.
        return R.layout.act_login_pwd;
    }

    /**
     * The dialog is created once and shown again on later calls if it is not already showing.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The isShowing check stops repeated calls from showing the same dialog twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Delegates to the interface's default implementation.
        UserContract.UserView.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        UserContract.UserView.super.killMyself();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pre-login starts as soon as the screen's data is set up, ahead of any one-key tap.
        preLoginAuth();
        int phone = DataHelper.getIntergerSF(this, "hadAgreeUserAgreement");
        // Only a stored value of exactly 1 ticks the box; any other value, including whatever is
        // returned when nothing was saved, leaves it unticked.
        cb_agree.setChecked(phone == 1 ? true : false);

        // Both watchers call onInputChanged after each edit of either field.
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
        etPwd.addTextChangedListener(new TextWatcher() {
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
    public void showLoginResult(String unionId, String openId, String nickname, String iconUrl) {
        // Opens the bind screen with the WeChat profile values; this activity is not finished
        // here.
        ActivityNavigator.openWechatBind(this, unionId, openId, nickname, iconUrl);
    }

}
