/*
 * Wires the feedback screen's object graph with Dagger. A builder collects the screen's UploadView
 * and the app-wide AppComponent, and build() checks that both were set. The constructor's
 * initialize() then chains providers from the AppComponent's repository manager to a cached
 * FeedBackModel, and from there to a cached FeedBackPresenter built with that view and the app's
 * RxErrorHandler. Injecting a FeedBackActivity hands it that presenter, so every activity injected
 * through one component instance shares a single presenter and model.
 */
package com.dorvatra.colors.component;

import com.dorvatra.colors.common.activity.FeedBackActivity;
import com.dorvatra.colors.common.model.FeedBackModel;
import com.dorvatra.colors.common.model.FeedBackModelFactory;
import com.dorvatra.colors.common.presenter.FeedBackPresenter;
import com.dorvatra.colors.common.presenter.FeedBackPresenterFactory;
import com.dorvatra.colors.contract.UploadContract;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackComponentImpl implements FeedBackComponent {
    /**
     * Not cached; it defers to the AppComponent on each get.
     */
    private Provider<IRepositoryManager> integrationProvider;
    private Provider<FeedBackModel> feedBackModelProvider;
    /**
     * Always returns the one view that was given to the builder.
     */
    private Provider<UploadContract.UploadView> feedBackModuleProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    /**
     * Wrapped by DoubleCheck, so the first get builds the presenter and every later get returns
     * that same object.
     */
    private Provider<FeedBackPresenter> feedBackPresenterProvider;

    /**
     * Private: instances come only from Builder.build, which has already rejected missing
     * arguments.
     */
    private FeedBackComponentImpl(com.jess.arms.di.component.AppComponent appComponent, UploadContract.UploadView view) {
        initialize(appComponent, view);
    }

    public static FeedBackComponentBuilder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.di.component.AppComponent appComponent, UploadContract.UploadView view) {
        // Providers are created in dependency order; each later line reads a field set by an
        // earlier one, so moving a line up would hand a factory a null field.
        this.integrationProvider = new IntegrationProvider(appComponent);
        // DoubleCheck memoizes the result, so FeedBackModelFactory produces the model once per
        // component instance.
        this.feedBackModelProvider =
                DoubleCheck.provider(FeedBackModelFactory.create(integrationProvider));
        this.feedBackModuleProvider = InstanceFactory.create(view);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        // The raw Provider cast drops the generic type of the model provider when passing it to
        // the factory; the resulting unchecked warning is what the annotation on this method
        // silences.
        this.feedBackPresenterProvider =
                DoubleCheck.provider(
                        FeedBackPresenterFactory.create(
                                (Provider) feedBackModelProvider, feedBackModuleProvider, errorHandlerProvider));
    }

    @Override
    public void injectFeedBackActivity(FeedBackActivity activity) {
        injectFeedBackActivity2(activity);
    }

    /**
     * The caller drops the return value. The presenter is passed to BaseActivity_MembersInjector.injectMPresenter together with the
     * activity.
     */
    private FeedBackActivity injectFeedBackActivity2(FeedBackActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, feedBackPresenterProvider.get());
        return instance;
    }

    /**
     * Both setters must be called, in any order, before build(). Each setter returns this for
     * chaining, and calling one twice keeps the last value.
     */
    private static final class Builder implements FeedBackComponent.FeedBackComponentBuilder {
        private UploadContract.UploadView feedBackModule;

        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public Builder view(UploadContract.UploadView view) {
            this.feedBackModule = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException if view(..) or appComponent(..) was never called. The setters
         * already reject null.
         */
        @Override
        public FeedBackComponent build() {
            Preconditions.checkBuilderRequirement(feedBackModule, UploadContract.UploadView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            return new FeedBackComponentImpl(appComponent, feedBackModule);
        }
    }

    /**
     * Adapts the AppComponent's rxErrorHandler() accessor to a Provider that the presenter factory
     * can take.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Calls appComponent.rxErrorHandler() on every get with no caching. A null result throws
         * NullPointerException with the message below.
         */
        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The same adapter pattern as ErrorHandlerProvider, used for the repository manager that the
     * model is built from.
     */
    private static class IntegrationProvider implements Provider<IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        IntegrationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Each get calls repositoryManager() again; a null result throws NullPointerException
            // with the message given.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
