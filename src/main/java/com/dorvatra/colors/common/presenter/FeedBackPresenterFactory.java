/*
 * Builds FeedBackPresenter instances for the dependency graph from three providers. The model and
 * view go to the constructor, and the RxErrorHandler is set on the finished object through
 * FeedBackPresenterMembersInjector. Each get() call reads the providers again and returns a new
 * presenter.
 */
package com.dorvatra.colors.common.presenter;

import com.dorvatra.colors.contract.UploadContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackPresenterFactory implements Factory<FeedBackPresenter> {
    private final Provider<UploadContract.UploadModel> modelProvider;
    private final Provider<UploadContract.UploadView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public FeedBackPresenterFactory(Provider<UploadContract.UploadModel> modelProvider, Provider<UploadContract.UploadView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public FeedBackPresenter get() {
        FeedBackPresenter feedBackPresenter = newInstance(modelProvider.get(), viewProvider.get());
        // The error handler is assigned only after the constructor has returned, so it is not
        // available while the presenter is being constructed.
        FeedBackPresenterMembersInjector.injectErrorHandler(feedBackPresenter, errorHandlerProvider.get());
        return feedBackPresenter;
    }

    public static FeedBackPresenterFactory create(Provider<UploadContract.UploadModel> modelProvider, Provider<UploadContract.UploadView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new FeedBackPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * Constructs the presenter without setting its error handler; a caller using this directly has
     * to inject the handler itself.
     */
    public static FeedBackPresenter newInstance(UploadContract.UploadModel model, UploadContract.UploadView view) {
        return new FeedBackPresenter(model, view);
    }
}
