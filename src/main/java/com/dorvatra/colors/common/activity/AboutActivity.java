/*
 * Shows an about screen with the app version and three tappable rows. The agreement and privacy
 * rows open web pages through ActivityNavigator. The update row either starts UpdateManager's
 * check with an UpdateInfo taken from the launching intent, or shows a toast. initView sets up the
 * status bar and returns the layout id, then initData fills in the version text and reads the
 * intent extra, so the click handler sees whatever initData stored.
 */
package com.dorvatra.colors.common.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.UpdateInfo;
import com.dorvatra.colors.account.WebUrls;
import com.dorvatra.colors.common.presenter.MePresenter;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UpdateManager;
import com.dorvatra.colors.view.ToastIos;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

public class AboutActivity extends BaseActivity<MePresenter> {

    @BindView(R.id.tv_version)
    TextView tv_version;

    /**
     * Empty, so this screen asks nothing of the app component.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView( @Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true).init();
        return R.layout.act_about;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The version label is a fixed string, not read from the package info, so it has to be
        // edited by hand for each release.
        tv_version.setText("当前版本:V2.0.4");
        // The "update" extra is cast to UpdateInfo; if the extra is absent, updateInfo stays null
        // and the update row reports that no update exists.
        updateInfo = (UpdateInfo) getIntent().getSerializableExtra("update");

    }


    @OnClick({R.id.ll_user_protocol,
            R.id.ll_user_privacy,
            R.id.ll_update})
    @SuppressLint({"CheckResult", "NonConstantResourceId"})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_protocol:
                ActivityNavigator.openWebUrl(this, WebUrls.userAgreementUrl,"");
                break;
            case R.id.ll_user_privacy:
                ActivityNavigator.openWebUrl(this, WebUrls.privacyPolicyUrl,"");
                break;
            case R.id.ll_update:
                // update info is passed in only when a newer version exists
                if (updateInfo != null) {
                    UpdateManager.getInstance().checkUpdate(this,true,updateInfo);
                }else {
                    ToastIos.getInstance().show("已经是最新版本啦");
                }
                break;
        }
    }

    /**
     * Set only in initData; a null value makes the update row show the up-to-date toast instead of
     * calling UpdateManager.
     */
    UpdateInfo updateInfo;

}
