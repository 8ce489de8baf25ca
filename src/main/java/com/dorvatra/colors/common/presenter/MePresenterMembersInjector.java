/*
 * Gives an already constructed MePresenter its RxErrorHandler. injectMembers requests a handler
 * from the provider per call and delegates to the static injectErrorHandler, which
 * MePresenterFactory invokes directly.
 */
package com.dorvatra.colors.common.presenter;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MePresenterMembersInjector implements MembersInjector<MePresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public MePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<MePresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new MePresenterMembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(MePresenter instance) {
        // Injecting again replaces the field with whatever the provider now returns.
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    @InjectedFieldSignature("com.dorvatra.colors.common.presenter.MePresenter.mErrorHandler")
    public static void injectErrorHandler(MePresenter instance, RxErrorHandler errorHandler) {
        // The assignment is direct, so the field must not be private.
        instance.errorHandler = errorHandler;
    }
}
