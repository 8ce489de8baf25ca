/*
 * A settings screen that shows the size of the cached files, lets the user clear that cache, opens
 * the security screen and logs the user out. initView picks the layout, and initData then reads
 * the cache size on an I/O thread and writes it into tvCache on the main thread. The three rows
 * share one click handler that branches on the clicked view's id. Clearing the cache and logging
 * out each ask for confirmation in a dialog first, and do their work only in the dialog's positive
 * callback.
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
import com.dorvatra.colors.bean.UserInfo;
import com.dorvatra.colors.bean.event.LogoutEvent;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.FileUtils;
import com.dorvatra.colors.utils.PrefUtils;
import com.dorvatra.colors.view.IAlterDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：设置页
 */

public class SettingActivity extends BaseActivity<IndexPresenter> {


    /**
     * Filled in by SettingActivity_ViewBinding from R.id.tv_cache and set back to null by its
     * unbind, so it is only usable while the views are bound.
     */
    @BindView(R.id.tv_cache)
    TextView tvCache;

    /**
     * Empty because no component is built here, unlike ShakeActivity, so nothing is injected into
     * this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // fromCallable runs FileUtils.getCacheSize on the io scheduler. The result is handed to
        // the main thread because tvCache may only be changed there.
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return FileUtils.getCacheSize();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The string is shown as it is returned, so its unit and decimals come
                        // from FileUtils.
                        tvCache.setText(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only the stack trace is printed, and the label keeps the text
                        // the layout gave it.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Asks for dark status bar icons, then returns the layout id for the base class to show.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        return R.layout.act_setting;
    }

    /**
     * One handler serves the three rows. The ids in the annotation must match the cases in the
     * switch, because the generated binding wires exactly those views to this method.
     */
    @OnClick({R.id.ll_cache, R.id.ll_password, R.id.ll_logout})
    @SuppressLint({"CheckResult", "NonConstantResourceId"})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cache:
                // Nothing is deleted unless the positive button of this dialog is pressed.
                IAlterDialog.builder().context(this)
                        .title("提醒")
                        .content("是否清理缓存？")
                        .setPositive("确定", dialog -> {
                            // The dialog is closed before the work starts, so it is gone while
                            // clearing runs in the background.
                            dialog.dismiss();
                            // FileUtils.clearCache runs on the io scheduler. The callable returns
                            // true only to give the stream a value to emit, and that value is not
                            // read.
                            Observable.fromCallable(new Callable<Boolean>() {
                                        @Override
                                        public Boolean call() throws Exception {
                                            FileUtils.clearCache();
                                            return true;
                                        }
                                    })
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean s) throws Exception {
                                                    // After a successful clear the label gets a fixed
                                                    // zero text, and the cache is not measured again.
                                                    tvCache.setText("0.00M");
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    // If clearing throws, the label keeps showing the
                                                    // old size.
                                                    throwable.printStackTrace();
                                                }
                                            });
                        })
                        .build().show();
                break;
            case R.id.ll_password:
                // Opens the security screen through ActivityNavigator without finishing this one.
                ActivityNavigator.openSecurity(this);
                break;
            case R.id.ll_logout:
                // Logout also waits for confirmation in a dialog.
                IAlterDialog.builder().context(this)
                        .title("提醒")
                        .content("确认退出当前账号？")
                        .setPositive("确定", dialog -> {
                            dialog.dismiss();
                            // Local sign-out: the stored user is replaced by an empty UserInfo,
                            // the agreement flag is set to 0, and both stored tokens are saved as
                            // null.
                            UserManager.getInstance().saveUserInfo(new UserInfo());
                            DataHelper.setIntergerSF(this, "hadAgreeUserAgreement", 0);
                            PrefUtils.getInstance().saveString("rong_token", null);
                            PrefUtils.getInstance().saveString("access_token", null);
                            // Ends the RongIM session as well, disconnecting first and then
                            // logging out.
                            RongIM.getInstance().disconnect();
                            RongIM.getInstance().logout();
                            DataHelper.setIntergerSF(this, "hadAgreeUserAgreement", 0);
                            // Opens the login screen, tells EventBus subscribers through
                            // LogoutEvent that the user has left, and finishes this screen so that
                            // Back does not lead to settings.
                            ActivityNavigator.openLogin(this);
                            EventBus.getDefault().post(new LogoutEvent());
                            this.finish();

                        })
                        .build().show();

                break;
        }
    }
}
