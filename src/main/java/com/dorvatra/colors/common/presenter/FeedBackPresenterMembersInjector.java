/*
 * Sets the RxErrorHandler on an already constructed FeedBackPresenter, either from the stored
 * provider through injectMembers or directly through the static injectErrorHandler, which
 * FeedBackPresenterFactory also calls.
 */
package com.dorvatra.colors.common.presenter;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackPresenterMembersInjector implements MembersInjector<FeedBackPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public FeedBackPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public void injectMembers(FeedBackPresenter instance) {
        // The provider is asked for the handler each time a presenter is injected.
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    public static MembersInjector<FeedBackPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new FeedBackPresenterMembersInjector(errorHandlerProvider);
    }

    /**
     * Writes the handler straight into the presenter's field, so a second injection replaces the
     * handler set by the first.
     */
    @InjectedFieldSignature("com.dorvatra.colors.common.presenter.FeedBackPresenter.mErrorHandler")
    public static void injectErrorHandler(FeedBackPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
