/*
 * Declares the Dagger component for the login, password, account and WeChat binding screens. A
 * built instance binds one UserView and the LoginMapper bindings on top of AppComponent.
 * LoginComponentImpl implements it by handing every screen the same cached LoginPresenter.
 */
package com.dorvatra.colors.component;

import com.dorvatra.colors.common.activity.AccountInfoActivity;
import com.dorvatra.colors.common.activity.LoginActivity;
import com.dorvatra.colors.common.activity.LoginPwdActivity;
import com.dorvatra.colors.common.activity.ResetPwdActivity;
import com.dorvatra.colors.common.activity.WechatBindActivity;
import com.dorvatra.colors.contract.UserContract;
import com.dorvatra.colors.mapper.LoginMapper;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用户
 */
@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = LoginMapper.class)
public interface LoginComponent {

    /**
     * view(..) binds the view as an instance, and appComponent(..) supplies the dependency
     * component. build() fails if either was not set.
     */
    @Component.Builder
    interface LoginComponentBuilder {

        @BindsInstance
        LoginComponentBuilder view(UserContract.UserView view);

        LoginComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);


        LoginComponent build();
    }

    /**
     * Each inject method sets the screen's presenter field. That presenter talks to the view from
     * the builder, not to the screen passed here, unless they are one object.
     */
    void injectLoginActivity(LoginActivity loginActivity);

    void injectLoginPwdActivity(LoginPwdActivity loginPwdActivity);

    void injectResetPwdActivity(ResetPwdActivity resetPwdActivity);

    void injectAccountInfoActivity(AccountInfoActivity accountInfoActivity);

    void injectWechatBindActivity(WechatBindActivity wechatBindActivity);
}
