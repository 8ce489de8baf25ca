/*
 * Sets the RxErrorHandler on a FriendCirclePresenter that already exists. injectMembers asks the
 * provider for a handler on each call and passes it to the static injectErrorHandler, which
 * FriendCirclePresenterFactory also calls directly after construction.
 */
package com.dorvatra.colors.common.presenter;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FriendCirclePresenterMembersInjector implements MembersInjector<FriendCirclePresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public FriendCirclePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<FriendCirclePresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new FriendCirclePresenterMembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(FriendCirclePresenter instance) {
        // Running this twice on one presenter replaces the first handler with whatever the
        // provider returns the second time.
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    @InjectedFieldSignature("com.dorvatra.colors.common.presenter.FriendCirclePresenter.mErrorHandler")
    public static void injectErrorHandler(FriendCirclePresenter instance, RxErrorHandler errorHandler) {
        // The field is written directly, so it cannot be private.
        instance.rxErrorHandler = errorHandler;
    }
}
