/*
 * Supplies SystemNoticePresenter objects built from a NoticeModel and a NoticeView. get() obtains
 * both from their providers, constructs through newInstance, and then assigns the RxErrorHandler
 * via SystemNoticePresenterMembersInjector.injectErrorHandler. The constructor therefore completes
 * before the handler is set.
 */
package com.dorvatra.colors.common.presenter;

import com.dorvatra.colors.contract.NoticeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemNoticePresenterFactory implements Factory<SystemNoticePresenter> {
    private final Provider<NoticeContract.NoticeModel> modelProvider;

    private final Provider<NoticeContract.NoticeView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Only stores the providers. Each get() call reads all three again.
     */
    public SystemNoticePresenterFactory(Provider<NoticeContract.NoticeModel> modelProvider, Provider<NoticeContract.NoticeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static SystemNoticePresenterFactory create(Provider<NoticeContract.NoticeModel> modelProvider, Provider<NoticeContract.NoticeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new SystemNoticePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * Leaves the error handler unset, so the members injector must be run afterwards if the
     * presenter needs one.
     */
    public static SystemNoticePresenter newInstance(NoticeContract.NoticeModel model, NoticeContract.NoticeView view) {
        return new SystemNoticePresenter(model, view);
    }

    @Override
    public SystemNoticePresenter get() {
        // The model provider runs before the view provider, and the handler is requested once the
        // presenter is built.
        SystemNoticePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        SystemNoticePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
