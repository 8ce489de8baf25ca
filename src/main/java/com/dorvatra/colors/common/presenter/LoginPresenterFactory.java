/*
 * Produces LoginPresenter objects from a UserModel and a UserView. get() pulls both from their
 * providers and calls newInstance. It then sets the RxErrorHandler through
 * LoginPresenterMembersInjector.injectErrorHandler, so the presenter's constructor runs before any
 * handler is set.
 */
package com.dorvatra.colors.common.presenter;

import com.dorvatra.colors.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final Provider<UserContract.UserModel> modelProvider;

    private final Provider<UserContract.UserView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Holds the providers without reading them. Values are fetched again on every get().
     */
    public LoginPresenterFactory(Provider<UserContract.UserModel> modelProvider, Provider<UserContract.UserView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static LoginPresenterFactory create(Provider<UserContract.UserModel> modelProvider, Provider<UserContract.UserView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new LoginPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * Gives a presenter whose error handler is not set. The members injector has to be applied
     * afterwards.
     */
    public static LoginPresenter newInstance(UserContract.UserModel model, UserContract.UserView view) {
        return new LoginPresenter(model, view);
    }

    @Override
    public LoginPresenter get() {
        // The arguments are resolved model first, then view, and the error handler provider is
        // read only once the presenter exists.
        LoginPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        LoginPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
