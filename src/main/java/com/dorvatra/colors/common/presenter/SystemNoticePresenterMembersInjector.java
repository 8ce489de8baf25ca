/*
 * Sets the RxErrorHandler on a SystemNoticePresenter after it has been constructed. injectMembers
 * draws one handler from the provider on each call and passes it to the static injectErrorHandler,
 * which SystemNoticePresenterFactory calls too.
 */
package com.dorvatra.colors.common.presenter;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemNoticePresenterMembersInjector implements MembersInjector<SystemNoticePresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public SystemNoticePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MembersInjector<SystemNoticePresenter> create(Provider<RxErrorHandler> errorHandlerProvider) {
        return new SystemNoticePresenterMembersInjector(errorHandlerProvider);
    }

    @Override
    public void injectMembers(SystemNoticePresenter instance) {
        // Calling this again on the same presenter overwrites the stored handler with the newer
        // one.
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    @InjectedFieldSignature("com.dorvatra.colors.common.presenter.SystemNoticePresenter.mErrorHandler")
    public static void injectErrorHandler(SystemNoticePresenter instance, RxErrorHandler errorHandler) {
        // Direct field access here requires the field to be non-private.
        instance.errorHandler = errorHandler;
    }
}
