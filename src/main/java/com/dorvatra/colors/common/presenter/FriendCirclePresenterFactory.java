/*
 * Supplies FriendCirclePresenter objects to the injector: get() asks its providers for a
 * CircleModel and a CircleView, builds the presenter through newInstance, then passes it to
 * FriendCirclePresenterMembersInjector.injectErrorHandler to set the RxErrorHandler. The handler
 * is assigned only after the constructor returns, so nothing in the constructor can use it.
 */
package com.dorvatra.colors.common.presenter;

import com.dorvatra.colors.contract.CircleContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FriendCirclePresenterFactory implements Factory<FriendCirclePresenter> {
    /**
     * The providers are only stored here and are not queried until get() runs.
     */
    private final Provider<CircleContract.CircleModel> modelProvider;

    private final Provider<CircleContract.CircleView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public FriendCirclePresenterFactory(Provider<CircleContract.CircleModel> modelProvider, Provider<CircleContract.CircleView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static FriendCirclePresenterFactory create(Provider<CircleContract.CircleModel> modelProvider, Provider<CircleContract.CircleView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new FriendCirclePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * Skips the error handler, so a caller using this directly must also call the members injector
     * to set it.
     */
    public static FriendCirclePresenter newInstance(CircleContract.CircleModel model, CircleContract.CircleView view) {
        return new FriendCirclePresenter(model, view);
    }

    @Override
    public FriendCirclePresenter get() {
        // Java evaluates arguments left to right, so the model provider is queried before the view
        // provider, and the error handler provider is queried last.
        FriendCirclePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        FriendCirclePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
