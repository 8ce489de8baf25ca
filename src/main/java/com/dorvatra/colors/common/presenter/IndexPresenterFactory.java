/*
 * Builds IndexPresenter objects for injection. get() takes a HomeModel and a HomeView from their
 * providers, constructs through newInstance, and then sets the RxErrorHandler via
 * IndexPresenterMembersInjector.injectErrorHandler. The handler therefore arrives after the
 * constructor has finished.
 */
package com.dorvatra.colors.common.presenter;

import com.dorvatra.colors.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IndexPresenterFactory implements Factory<IndexPresenter> {
    private final Provider<HomeContract.HomeModel> modelProvider;

    private final Provider<HomeContract.HomeView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Stores the providers only. None of them is asked for a value here.
     */
    public IndexPresenterFactory(Provider<HomeContract.HomeModel> modelProvider, Provider<HomeContract.HomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static IndexPresenterFactory create(Provider<HomeContract.HomeModel> modelProvider, Provider<HomeContract.HomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new IndexPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * The result has no error handler set. Run IndexPresenterMembersInjector on it before relying
     * on one.
     */
    public static IndexPresenter newInstance(HomeContract.HomeModel model, HomeContract.HomeView view) {
        return new IndexPresenter(model, view);
    }

    @Override
    public IndexPresenter get() {
        // The model provider is called first, then the view provider, and the error handler
        // provider is called last.
        IndexPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        IndexPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
