package com.dorvatra.colors.common.presenter;

import dagger.internal.InjectedFieldSignature;

import e.g_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the error handler into a FeedBackPresenter that has already been constructed.
 */
public final class FeedBackPresenterMembersInjector implements g_2<FeedBackPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public FeedBackPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public void a(FeedBackPresenter instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    public static g_2<FeedBackPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new FeedBackPresenterMembersInjector(errorHandlerProvider);
    }

    @InjectedFieldSignature("com.dorvatra.colors.common.presenter.FeedBackPresenter.mErrorHandler")
    public static void injectErrorHandler(FeedBackPresenter instance, RxErrorHandler errorHandler) {
        // Writes the field directly from this package, so mErrorHandler must not be private in
        // FeedBackPresenter.
        instance.mErrorHandler = errorHandler;
    }
}
