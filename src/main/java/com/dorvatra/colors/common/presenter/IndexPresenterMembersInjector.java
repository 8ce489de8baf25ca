/*
 * Assigns an RxErrorHandler to an already built IndexPresenter. injectMembers takes one handler
 * from the provider on each call and passes it to the static injectErrorHandler, which
 * IndexPresenterFactory calls directly.
 */
package com.dorvatra.colors.common.presenter;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IndexPresenterMembersInjector implements MembersInjector<IndexPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public IndexPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<IndexPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new IndexPresenterMembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(IndexPresenter instance) {
        // Injecting the same presenter again replaces its handler with the provider's newest
        // result.
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    @InjectedFieldSignature("com.dorvatra.colors.common.presenter.IndexPresenter.mErrorHandler")
    public static void injectErrorHandler(IndexPresenter instance, RxErrorHandler errorHandler) {
        // The field is set by direct access, so it must stay non-private.
        instance.errorHandler = errorHandler;
    }
}
