/*
 * Runs the login screen, which offers SMS-code login, a jump to password login, Weixin login
 * through UMeng, and carrier one-key login through JVerification. initData starts a JVerification
 * preLogin, restores the agreement checkbox from the stored "hadAgreeUserAgreement" flag and adds
 * the text watchers. onViewClicked validates input and hands each request to the injected
 * LoginPresenter. The presenter's answers come back through the UserContract.UserView callbacks,
 * such as onLoginSuccess, onPasswordChanged and showLoginResult. For one-key login,
 * buildAuthUiConfig builds the custom authorization page that startOneKeyLogin installs before it
 * calls loginAuth.
 */
package com.dorvatra.colors.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.component.LoginComponentImpl;
import com.dorvatra.colors.contract.UserContract;
import com.dorvatra.colors.dialog.LoadingDialog;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.view.IAlterDialog;
import com.dorvatra.colors.view.TextViewCountTimer;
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

public class LoginActivity extends BaseActivity<LoginPresenter> implements UserContract.UserView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_protecl)
    TextView tvProtecl;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.cb_login_agree)
    CheckBox cb_agree;
    @BindView(R.id.tv_one_key_login)
    TextView tvOneKeyLogin;
    /**
     * Created lazily by the first showLoading and reused after that; hideLoading checks it for
     * null, so it can be called before any dialog exists.
     */
    LoadingDialog loadingDialog;
    /**
     * Set only in onPasswordChanged and cancelled in onDestroy, so the countdown stops driving
     * tvSendCode once the screen is destroyed.
     */
    TextViewCountTimer countTimer;

    /**
     * Builds the JVerification authorization page. The number field, login button and privacy line
     * are placed by builder offsets and sizes. Three inflated layouts (top, middle and bottom) are
     * then added as custom views, and their buttons either dismiss the page or start another login
     * path.
     */
    private JVerifyUIConfig buildAuthUiConfig() {
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();
        uiConfigBuilder
                .setStatusBarHidden(false)
                .setNavHidden(true)
                .setNumberColor(0xFF222222) // 手机号码 textView 的字体颜色
                .setNumberSize(20) //手机号 textView 的字体大小
                .setNumFieldOffsetY(220)
                .setNumberTextBold(true)
                //登录按纽
                .setSloganHidden(true) //隐藏标语
                .setLogBtnImgPath("bg_input_277bef_radius_25")
                .setLogBtnOffsetY(270)
                .setLogBtnWidth(300)
                .setLogBtnHeight(45)
                //导航栏
                .setPrivacyNavTitleTextColor(0xFF000000)//设置导航栏标题文字颜色
                .setPrivacyNavTitleTextColor(0xFF000000)
                .setPrivacyNavColor(0xFFFFFFFF)
                .setPrivacyNavReturnBtnPath("ic_back_black")  //设置返回按钮图标
                //选择框
                .setPrivacyState(true) //默认全部checkBox 状态
                .setAppPrivacyColor(0xFFBBBCC5, 0xFF277BEF)
                .setPrivacyText("登录即同意", "、", "、", "并授权示例应用获取本机号码")
                .setAppPrivacyOne("用户协议", WebUrls.userAgreementUrl)
                .setAppPrivacyTwo("隐私政策", WebUrls.privacyPolicyUrl)
                .setPrivacyTextCenterGravity(true)
                .setPrivacyTextSize(12);
        //创建顶部自定义view
        View viewTop = View.inflate(this, R.layout.act_login_top, null);
        // In the top view, the container, background and logo listeners only log. iv_close is the
        // only one there that acts: it dismisses the authorization page, which leaves this
        // activity in front.
        viewTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("ocean", " +++++++++++++++++  viewTop ===");
            }
        });
        View ivBgView = viewTop.findViewById(R.id.ivBg);
        ivBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("ocean", " +++++++++++++++++  ivBgView ===");
            }
        });
        View ivLogoView = viewTop.findViewById(R.id.ivLogo);
        ivLogoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("ocean", " +++++++++++++++++  ivLogoView ===");
            }
        });
        //关闭按钮
        View ivCloseView = viewTop.findViewById(R.id.iv_close);
        ivCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
        uiConfigBuilder.addCustomView(viewTop, true, null);

        //添加中部自定义view
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A top margin of 330, converted by spToPx, puts the alternative-login row below the login
        // button, whose offset of 270 plus height of 45 ends at 315.
        layoutParams2.setMargins(0, ScreenUtils.spToPx(330), 0, 0);
        View midView = View.inflate(this, R.layout.act_login_mid, null);
        View tvCodeLoginView = midView.findViewById(R.id.tv_code_login);
        View tvPwdLoginView = midView.findViewById(R.id.tv_pwd_login);
        midView.findViewById(R.id.ll_mid_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("ocean", " +++++++++++++++++  llMidHolder ===");
            }
        });
        // Code login only dismisses the page, which returns the user to this activity's SMS form.
        // Password login also opens the password screen, but unlike tv_pwd_login in onViewClicked
        // it leaves this activity open.
        tvCodeLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
        tvPwdLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JVerificationInterface.dismissLoginAuthActivity();
                ActivityNavigator.openLoginPwd(LoginActivity.this);
            }
        });
        midView.setLayoutParams(layoutParams2);
        uiConfigBuilder.addCustomView(midView, true, null);

        //添加底部自定义view
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The row is anchored from the top at the screen height minus 160 sp. For example, if
        // getScreenHeight returns 2340 and spToPx(160) returns 480, the top margin is 1860, which
        // keeps the row near the bottom edge.
        layoutParams.setMargins(0, ScreenUtils.getScreenHeight() - ScreenUtils.spToPx(160), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        View bottomView = View.inflate(this, R.layout.act_login_bottom, null);
        // This button calls startWechatLogin directly. Unlike ll_wechat in onViewClicked, it does
        // not consult cb_agree first.
        bottomView.findViewById(R.id.tv_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWechatLogin();
            }
        });
        bottomView.setLayoutParams(layoutParams);
        uiConfigBuilder.addCustomView(bottomView, true, null);


        return uiConfigBuilder.build();
    }

    private void startOneKeyLogin() {
        // The custom UI has to be installed before loginAuth so that the page uses it. Because the
        // config is rebuilt on every call, each attempt inflates fresh custom views.
        JVerificationInterface.setCustomUIWithConfig(buildAuthUiConfig());
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);//设置登录完成后是否自动关闭授权页
        settings.setTimeout(15 * 1000);//设置超时时间，单位毫秒。
        // Page events are received but ignored.
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
            }
        });
        JVerificationInterface.loginAuth(this, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                // Only code 6000 is handled as success, and its content string is passed unchanged
                // to mPresenter.oneKeyLogin. Every other code logs the code and content and shows
                // the failure toast.
                if (code == 6000) {
                    mPresenter.oneKeyLogin(content);
                    Log.d("ocean", " +++++++++ oneKeyLogin " +
                            " code=" + code + " ,operator=" + operator);
                } else {
                    Log.d("ocean", " +++++++++ oneKeyLogin  code=" + code + ", message=" + content);
                    ToastIos.getInstance().show("一键登录失败");
                }
            }
        });
    }

    private void onInputChanged() {

    }

    @Override
    public void onBindSuccess() {

    }

    /**
     * Returns with a toast when JVerification reports that it is not initialized. Otherwise it
     * requests a pre-login with a 5000 ms timeout and only logs the result; startOneKeyLogin does
     * not check this outcome.
     */
    private void preLogin() {
        if (!JVerificationInterface.isInitSuccess()) {
            ToastIos.getInstance().show("初始化失败");
            return;
        }
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String content) {
                Log.e("ocean", " +++++++++++++++++++++++++++  oneKeyPreLogin content = " + content);
            }
        });
    }

    /**
     * Any LoginEvent, whatever it contains, closes this screen. Delivery on the main thread means
     * finish runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(LoginEvent event) {
        finish();
    }

    /**
     * The alias is whatever UserManager.getTel() returns at this moment. It therefore matches the
     * new user only if UserManager was updated before this callback runs.
     */
    @Override
    public void onLoginSuccess() {
        //登录用户变更时，重设推送别名
        JPushInterface.setAlias(this, 100, UserManager.getInstance().getTel());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }


    @Override
    public void showNotice(String msg) {

    }

    @Override
    public void showTabIndex(int status) {

    }

    @Override
    public void onLogout() {

    }


    /**
     * A single handler serves all bound ids and dispatches on view.getId(). ivLogo has no case
     * below, so its click passes through the switch without effect.
     */
    @OnClick({R.id.tv_send_code, R.id.tv_login, R.id.tv_protecl, R.id.tv_kefu, R.id.ll_wechat, R.id.tv_protecl2, R.id.tv_one_key_login,
            R.id.iv_close, R.id.tv_pwd_login, R.id.ivLogo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_send_code:
                //发送验证码
                if (etPhone.getText().length() < 11 || !etPhone.getText().toString().startsWith("1")) {
                    ToastIos.getInstance().show("请输入正确的手机号码");
                    return;
                }
                mPresenter.sendCode(etPhone.getText().toString().trim());
                break;
            case R.id.tv_one_key_login:
                //一键登录
                if (!cb_agree.isChecked()) {
                    ToastIos.getInstance().show("请勾选用户协议和隐私政策");
                    return;
                }
                startOneKeyLogin();
                break;
            case R.id.tv_login:
                //登录
                DeviceUtils.hideSoftKeyboard(this, view);
                if (etPhone.getText().length() < 11 || !etPhone.getText().toString().startsWith("1")) {
                    ToastIos.getInstance().show("请输入正确的手机号码");
                    return;
                }
                // Only an empty code is rejected; the code's length and content are not checked.
                if (etCode.getText().length() == 0) {
                    ToastIos.getInstance().show("请输入验证码");
                    return;
                }
                if (!cb_agree.isChecked()) {
                    ToastIos.getInstance().show("请勾选用户协议和隐私政策");
                    return;
                }

                // The network check comes after the input checks, so input errors are reported
                // even while offline.
                if (!DeviceUtils.netIsConnected(this)) {
                    ToastIos.getInstance().show("网络连接已断开，请检查网络重试");
                    return;
                }
                //已同意协议
                DataHelper.setIntergerSF(this, "hadAgreeUserAgreement", 1);
                mPresenter.codeLogin(etPhone.getText().toString().trim(), etCode.getText().toString().trim());
                break;
            case R.id.tv_protecl:
                ActivityNavigator.openWebUrl(this, WebUrls.userAgreementUrl, "");
                //用户协议
                break;
            case R.id.tv_protecl2:
                //隐私政策
                ActivityNavigator.openWebUrl(this, WebUrls.privacyPolicyUrl, "");
                break;
            case R.id.tv_kefu:
                //客服
                IAlterDialog.builder()
                        .context(this)
                        .title("客服电话")
                        .content("4000000000")
                        .setPositive("拨打", builder -> {
                            builder.dismiss();
                            Intent intent = new Intent("android.intent.action.DIAL");
                            intent.setData(Uri.parse("tel:" + "4000000000"));
                            startActivity(intent);
                        }).build().show();
                break;
            case R.id.ll_wechat:
                //微信登录
                if (!cb_agree.isChecked()) {
                    ToastIos.getInstance().show("请勾选用户协议和隐私政策");
                    return;
                }
                startWechatLogin();
                break;
            // This option opens the password screen and closes this one, unlike the password
            // option on the authorization page.
            case R.id.tv_pwd_login:
                ActivityNavigator.openLoginPwd(this);
                finish();
                break;
        }
    }

    /**
     * Starts a fresh 60000 ms countdown on tvSendCode that ticks every 1000 ms, which gives 60
     * ticks.
     */
    @Override
    public void onPasswordChanged() {
        ToastIos.getInstance().show("发送验证码成功");
        countTimer = new TextViewCountTimer(LoginActivity.this, 60 * 1000, 1000, tvSendCode);
        countTimer.start();
    }

    /**
     * The four Weixin values are passed unchanged to the binding screen.
     */
    @Override
    public void showLoginResult(String unionId, String openId, String nickname, String iconUrl) {
        //微信登录
        ActivityNavigator.openWechatBind(this, unionId, openId, nickname, iconUrl);
    }


    /**
     * Starts Weixin authorization through UMeng. Every outcome except onStart calls hideLoading() to hide
     * the loading dialog. On success, the value under "unionid" is passed as unionId, together
     * with openid, name and iconurl. A key missing from the map arrives as null.
     */
    public void startWechatLogin() {
        //已同意协议
        DataHelper.setIntergerSF(this, "hadAgreeUserAgreement", 1);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // onStart does not show the loading dialog. The hideLoading calls below do nothing
                // harmful in that case, because hideLoading checks for null and isShowing.
                Logger.d("UmShare-->", "授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                hideLoading();
                Logger.d("UmShare-->", "授权完成");
                String unionId = map.get("unionid");
                String openId = map.get("openid");
                String nickname = map.get("name");
                String iconUrl = map.get("iconurl");
                Logger.d("UmShare-->", "unionid=" + unionId + " name=" + nickname + " iconurl=" + iconUrl + " openid=" + openId);
                mPresenter.wechatLogin(unionId, openId, nickname, iconUrl);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                hideLoading();
                Logger.d("UmShare-->", "授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                hideLoading();
                Logger.d("UmShare-->", "授权取消");
            }
        });
    }


    @Override
    public void killMyself() {
        UserContract.UserView.super.killMyself();
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        UserContract.UserView.super.launchActivity(intent);
    }

    /**
     * Builds LoginComponentImpl from the app component and this view, then injects this activity;
     * mPresenter stays null until this has run.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        LoginComponentImpl.builder()
                .appComponent(appComponent)
                .view(this).build().injectLoginActivity(this);
    }


    /**
     * Sets the status bar to use a light font, then returns the layout id for the base class to
     * inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        return R.layout.act_login;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Runs in this order: JVerification preLogin, checkbox restore, text watchers, then the layout
     * adjustment for one device model.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        preLogin();
        // Only a stored 1 checks the box. Any other value, including whatever is returned when the
        // key was never written, leaves it unchecked.
        int isAgree = DataHelper.getIntergerSF(this, "hadAgreeUserAgreement");
        cb_agree.setChecked(isAgree == 1);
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
        // Build.MODEL is lowercased and compared exactly. The casts below require ll_login_bottom
        // to sit in a RelativeLayout and ll_phone in a LinearLayout, and a layout change that
        // breaks this throws ClassCastException.
        if (Build.MODEL.toLowerCase().equals("eva-al00")) {
            //针对该机型调整布局边距
            View viewMargin = findViewById(R.id.ll_login_bottom);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewMargin.getLayoutParams();
            layoutParams.bottomMargin = 0;
            viewMargin.setLayoutParams(layoutParams);
            View phoneView = findViewById(R.id.ll_phone);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) phoneView.getLayoutParams();
            layoutParams2.topMargin = (int) getResources().getDimension(R.dimen.dp_10);
            phoneView.setLayoutParams(layoutParams2);
        }
    }
}
