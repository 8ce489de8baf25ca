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
@com.jess.arms.b.c.a
@Component(dependencies = com.jess.arms.b.a.a.class, modules = LoginMapper.class)
public interface LoginComponent {

    /**
     * setView binds the view as an instance, and setAppComponent supplies the dependency
     * component. build() fails if either was not set.
     */
    @Component.Builder
    interface LoginComponentBuilder {

        @BindsInstance
        LoginComponentBuilder setView(UserContract.UserView view);

        LoginComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent);


        LoginComponent build();
    }

    /**
     * All five screens take the presenter from the same component, so they share it within one
     * component instance.
     */
    void injectLoginActivity(LoginActivity loginActivity);

    void injectLoginPwdActivity(LoginPwdActivity loginPwdActivity);

    void injectResetPwdActivity(ResetPwdActivity resetPwdActivity);

    void injectAccountInfoActivity(AccountInfoActivity accountInfoActivity);

    void injectWechatBindActivity(WechatBindActivity wechatBindActivity);
}
