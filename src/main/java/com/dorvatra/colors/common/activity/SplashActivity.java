package com.dorvatra.colors.common.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.BannerBean;
import com.dorvatra.colors.bean.SystemNoticeBean;
import com.dorvatra.colors.common.presenter.TokenPresenter;
import com.dorvatra.colors.component.TokenComponentImpl;
import com.dorvatra.colors.contract.SystemNoticeContract;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.PrefUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

/**
 * 启动页: the start-up work (client token, splash ad, push id, IM token), then the guide on the first run and the
 * main screen after it. A tap on the splash ad opens the ad page instead.
 */
public class SplashActivity extends BaseActivity<TokenPresenter> implements SystemNoticeContract.SystemNoticeView {
    private static final String KEY_FIRST_RUN = "first_run";
    private static final long SPLASH_TIME = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable openNext = this::openNext;
    private ImageView ivAd;
    private boolean tokenReady;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        TokenComponentImpl.builder().appComponent(appComponent).view(this).build().injectSplashActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivAd = findViewById(R.id.iv_ad);
        JVerificationInterface.init(this, 5000, new JiguangInitCallback(this, System.currentTimeMillis()));
        // A signed-in user's token is kept in access_token: only a guest fetches the client token.
        if (UserManager.getInstance().isLoggedIn()) {
            finishLoading();
        } else {
            mPresenter.fetchAccessToken();
        }
        handler.postDelayed(openNext, SPLASH_TIME);
    }

    /**
     * Called when the client token is stored (or failed), and again when loadUserInfo has stored the IM token.
     */
    @Override
    public void finishLoading() {
        if (tokenReady) {
            return;
        }
        tokenReady = true;
        mPresenter.loadBanners();
        mPresenter.uploadPushId(JPushInterface.getRegistrationID(this));
        if (UserManager.getInstance().isLoggedIn()) {
            mPresenter.loadUserInfo();
        }
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
        if (banners == null || banners.isEmpty() || isFinishing()) {
            return;
        }
        BannerBean banner = banners.get(0);
        ivAd.setVisibility(View.VISIBLE);
        Glide.with(this).load(banner.getAdsImg()).into(ivAd);
        ivAd.setOnClickListener(v -> {
            if (TextUtils.isEmpty(banner.getAdsUrl())) {
                return;
            }
            handler.removeCallbacks(openNext);
            // A <partN> url of the local H5 bundle is resolved by MainActivity, under which the page opens; any
            // other url opens straight away and WebUrl2Activity opens MainActivity when it closes.
            if (banner.getAdsUrl().contains("<part")) {
                ActivityNavigator.openMainWithUrl(this, banner.getAdsUrl());
            } else {
                ActivityNavigator.openWebUrl(this, banner.getAdsUrl(), "SplashActivity");
            }
            finish();
        });
    }

    private void openNext() {
        if (PrefUtils.getInstance().getBoolean(KEY_FIRST_RUN, true)) {
            PrefUtils.getInstance().saveBoolean(KEY_FIRST_RUN, false);
            ActivityNavigator.openGuide(this);
        } else {
            ActivityNavigator.openMainAtPosition(this, 0);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(openNext);
        super.onDestroy();
    }

    @Override
    public void showNotice(SystemNoticeBean notice) {
    }

    @Override
    public void showUnreadCount(int total) {
    }

    @Override
    public void clearNotices() {
    }
}
