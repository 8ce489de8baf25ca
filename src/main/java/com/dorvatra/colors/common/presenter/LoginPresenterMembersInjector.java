/*
 * Sets the RxErrorHandler of an existing LoginPresenter. injectMembers gets a handler from the
 * provider each time it runs and hands it to the static injectErrorHandler, which
 * LoginPresenterFactory also calls.
 */
package com.dorvatra.colors.common.presenter;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public LoginPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<LoginPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new LoginPresenterMembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(LoginPresenter instance) {
        // A second call on the same presenter overwrites the earlier handler.
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    @InjectedFieldSignature("com.dorvatra.colors.common.presenter.LoginPresenter.mErrorHandler")
    public static void injectErrorHandler(LoginPresenter instance, RxErrorHandler errorHandler) {
        // This writes the field directly, so the field cannot be private.
        instance.errorHandler = errorHandler;
    }
}
