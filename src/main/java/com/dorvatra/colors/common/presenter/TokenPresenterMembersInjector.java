/*
 * Assigns the RxErrorHandler to a TokenPresenter that already exists. injectMembers takes a
 * handler from the provider each time and hands it to the static injectErrorHandler, which
 * TokenPresenterFactory also calls directly.
 */
package com.dorvatra.colors.common.presenter;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TokenPresenterMembersInjector implements MembersInjector<TokenPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public TokenPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<TokenPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new TokenPresenterMembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(TokenPresenter instance) {
        // A repeated call on one presenter replaces the earlier handler.
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    @InjectedFieldSignature("com.dorvatra.colors.common.presenter.TokenPresenter.mErrorHandler")
    public static void injectErrorHandler(TokenPresenter instance, RxErrorHandler errorHandler) {
        // The field is written directly, so it must remain non-private.
        instance.errorHandler = errorHandler;
    }
}
