/*
 * Fills in the RxErrorHandler of an IdentifyPresenter after construction. injectMembers fetches a
 * handler from the provider on each call and forwards it to the static injectErrorHandler, and
 * IdentifyPresenterFactory uses the same static method.
 */
package com.dorvatra.colors.common.presenter;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IdentifyPresenterMembersInjector implements MembersInjector<IdentifyPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public IdentifyPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<IdentifyPresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new IdentifyPresenterMembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(IdentifyPresenter instance) {
        // Each call asks the provider again, so repeated injection overwrites the field with the
        // latest value.
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    @InjectedFieldSignature("com.dorvatra.colors.common.presenter.IdentifyPresenter.mErrorHandler")
    public static void injectErrorHandler(IdentifyPresenter instance, RxErrorHandler errorHandler) {
        // This is a plain field assignment, so the field must be accessible from this package.
        instance.errorHandler = errorHandler;
    }
}
