/*
 * Creates IdentifyPresenter objects from a CompanyModel and a CompanyView. get() reads both from
 * their providers and constructs the presenter through newInstance. It then sets the
 * RxErrorHandler with IdentifyPresenterMembersInjector.injectErrorHandler, so the handler is
 * absent while the constructor runs.
 */
package com.dorvatra.colors.common.presenter;

import com.dorvatra.colors.contract.CompanyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IdentifyPresenterFactory implements Factory<IdentifyPresenter> {
    private final Provider<CompanyContract.CompanyModel> modelProvider;

    private final Provider<CompanyContract.CompanyView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Keeps the providers unread. Each get() call queries them again.
     */
    public IdentifyPresenterFactory(Provider<CompanyContract.CompanyModel> modelProvider, Provider<CompanyContract.CompanyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static IdentifyPresenterFactory create(Provider<CompanyContract.CompanyModel> modelProvider, Provider<CompanyContract.CompanyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new IdentifyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * The presenter built here has no error handler until the members injector is run on it.
     */
    public static IdentifyPresenter newInstance(CompanyContract.CompanyModel model, CompanyContract.CompanyView view) {
        return new IdentifyPresenter(model, view);
    }

    @Override
    public IdentifyPresenter get() {
        // The model is requested before the view, and the error handler is requested only after
        // the presenter exists.
        IdentifyPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        IdentifyPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
