/*
 * Implements LoginComponent by wiring a chain of providers once, at construction. The repository
 * manager from AppComponent feeds a cached LoginModel, and that model, the bound UserView and the
 * RxErrorHandler feed a cached LoginPresenter. Every inject method pulls from that one presenter
 * provider, so all five screens injected through the same instance share one presenter and one
 * model. Instances come only from builder(), whose build() checks that both the view and the
 * AppComponent were supplied.
 */
package com.dorvatra.colors.component;

import com.dorvatra.colors.common.activity.AccountInfoActivity;
import com.dorvatra.colors.common.activity.LoginActivity;
import com.dorvatra.colors.common.activity.LoginPwdActivity;
import com.dorvatra.colors.common.activity.ResetPwdActivity;
import com.dorvatra.colors.common.activity.WechatBindActivity;
import com.dorvatra.colors.common.model.LoginModel;
import com.dorvatra.colors.common.model.LoginModelFactory;
import com.dorvatra.colors.common.presenter.LoginPresenter;
import com.dorvatra.colors.common.presenter.LoginPresenterFactory;
import com.dorvatra.colors.contract.UserContract;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginComponentImpl implements LoginComponent {

    private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    /**
     * Wrapped in DoubleCheck: the first get() builds the model, and later calls return that same
     * object.
     */
    private Provider<LoginModel> loginModelProvider;

    private Provider<UserContract.UserView> viewProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Cached like the model: the presenter is created on the first injection and reused by every
     * later one.
     */
    private Provider<LoginPresenter> loginPresenterProvider;

    /**
     * Private, so only Builder.build() calls this, after both arguments have passed its checks.
     */
    private LoginComponentImpl(com.jess.arms.di.component.AppComponent appComponent, UserContract.UserView view) {
        initialize(appComponent, view);
    }

    public static LoginComponent.LoginComponentBuilder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final UserContract.UserView view) {


        // Not cached: each get() calls appComponent.repositoryManager() again. A null result throws
        // NullPointerException with the message below on first use, not while building.
        this.appManagerProvider = new Provider<com.jess.arms.integration.IRepositoryManager>() {
            @Override
            public com.jess.arms.integration.IRepositoryManager get() {
                return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // DoubleCheck keeps the first LoginModel this factory yields, so later get() calls return
        // it without asking the factory again.
        loginModelProvider =
                DoubleCheck.provider(
                        LoginModelFactory.create(
                                appManagerProvider
                        )
                );

        // Wraps the builder's view so it can be passed as a Provider; every get() returns that
        // same object.
        this.viewProvider = InstanceFactory.create(view);

        // Also not cached: each get() calls appComponent.rxErrorHandler(), throwing
        // NullPointerException with the message below if it returns null.
        this.errorHandlerProvider = new Provider<RxErrorHandler>() {
            @Override
            public RxErrorHandler get() {
                return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
            }
        };


        // The raw (Provider) cast hands the model provider to the factory without its type
        // argument, which the @SuppressWarnings on this method covers. The presenter is built
        // once, from the first model, the view and the error handler, and then reused.
        this.loginPresenterProvider =
                DoubleCheck.provider(
                        LoginPresenterFactory.create(
                                (Provider) loginModelProvider,
                                viewProvider,
                                errorHandlerProvider
                        )
                );
    }

    /**
     * Sets the presenter field declared in BaseActivity. The four injectors below do the same with
     * the same cached presenter.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
        return instance;
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
        injectLoginActivity2(loginActivity);
    }

    private LoginPwdActivity injectLoginPwdActivity2(LoginPwdActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
        return instance;
    }

    @Override
    public void injectLoginPwdActivity(LoginPwdActivity loginPwdActivity) {
        injectLoginPwdActivity2(loginPwdActivity);
    }

    private ResetPwdActivity injectResetPwdActivity2(ResetPwdActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
        return instance;
    }

    @Override
    public void injectResetPwdActivity(ResetPwdActivity resetPwdActivity) {
        injectResetPwdActivity2(resetPwdActivity);
    }

    private AccountInfoActivity injectAccountInfoActivity2(AccountInfoActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
        return instance;
    }

    @Override
    public void injectAccountInfoActivity(AccountInfoActivity accountInfoActivity) {
        injectAccountInfoActivity2(accountInfoActivity);
    }

    private WechatBindActivity injectWechatBindActivity2(WechatBindActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
        return instance;
    }

    @Override
    public void injectWechatBindActivity(WechatBindActivity wechatBindActivity) {
        injectWechatBindActivity2(wechatBindActivity);
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once, so a later build() fails
     * only for a setter that was never called.
     */
    private static final class Builder implements LoginComponent.LoginComponentBuilder {
        private UserContract.UserView view;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        @Override
        public LoginComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type when a
            // setter was skipped. The view is checked first, so if neither was set the error names
            // UserView.
            Preconditions.checkBuilderRequirement(view, UserContract.UserView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            // The constructor wires every provider immediately, but no model or presenter exists
            // until the first inject call.
            return new LoginComponentImpl(appComponent, view);
        }

        @Override
        public Builder view(UserContract.UserView view) {
            // A null view throws NullPointerException here rather than in build(), and calling
            // view(..) twice keeps the last value.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Same rule for the AppComponent: null throws now, and a repeat call overwrites the
            // stored value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
