/*
 * get() asks the model provider, then the view provider, builds the presenter through newInstance,
 * and then passes it with a handler from the third provider to
 * TokenPresenterMembersInjector.injectErrorHandler. The model and view types come from
 * SystemNoticeContract, not from a contract of their own. Because the handler is assigned after
 * construction, the presenter's constructor cannot use it.
 */
package com.dorvatra.colors.common.presenter;

import com.dorvatra.colors.contract.SystemNoticeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a TokenPresenter, which takes SystemNoticeContract's SystemNoticeModel and
 * SystemNoticeView, then sets its error handler after construction.
 */
public final class TokenPresenterFactory implements Factory<TokenPresenter> {
    private final Provider<SystemNoticeContract.SystemNoticeModel> modelProvider;

    private final Provider<SystemNoticeContract.SystemNoticeView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * The providers are saved unread. Their values are taken fresh on each get().
     */
    public TokenPresenterFactory(Provider<SystemNoticeContract.SystemNoticeModel> modelProvider, Provider<SystemNoticeContract.SystemNoticeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static TokenPresenterFactory create(Provider<SystemNoticeContract.SystemNoticeModel> modelProvider, Provider<SystemNoticeContract.SystemNoticeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new TokenPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * The presenter comes back without an error handler, so callers using this directly must apply
     * TokenPresenterMembersInjector themselves.
     */
    public static TokenPresenter newInstance(SystemNoticeContract.SystemNoticeModel model, SystemNoticeContract.SystemNoticeView view) {
        return new TokenPresenter(model, view);
    }

    @Override
    public TokenPresenter get() {
        // Each get() constructs a new presenter through newInstance, even if the providers return
        // the same model and view objects.
        TokenPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        TokenPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
