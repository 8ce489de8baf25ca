/*
 * Creates MePresenter objects from a CollectModel and a CollectView. get() reads both providers,
 * builds the presenter through newInstance, and then sets the RxErrorHandler with
 * MePresenterMembersInjector.injectErrorHandler. The handler is not available until after the
 * constructor has returned.
 */
package com.dorvatra.colors.common.presenter;

import com.dorvatra.colors.contract.CollectContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MePresenterFactory implements Factory<MePresenter> {
    private final Provider<CollectContract.CollectModel> modelProvider;

    private final Provider<CollectContract.CollectView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * The providers are kept as they are and queried only inside get().
     */
    public MePresenterFactory(Provider<CollectContract.CollectModel> modelProvider, Provider<CollectContract.CollectView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MePresenterFactory create(Provider<CollectContract.CollectModel> modelProvider, Provider<CollectContract.CollectView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new MePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * The error handler stays unset here, so callers must apply the members injector themselves.
     */
    public static MePresenter newInstance(CollectContract.CollectModel model, CollectContract.CollectView view) {
        return new MePresenter(model, view);
    }

    @Override
    public MePresenter get() {
        // The model is fetched before the view, and the error handler is fetched after
        // construction.
        MePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        MePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
