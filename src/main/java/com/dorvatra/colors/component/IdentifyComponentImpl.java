/*
 * Wires the identification and reporting screens. Builder gathers a CompanyView and the
 * AppComponent, and build() verifies that both were supplied. initialize() chains the
 * AppComponent's repository manager into a cached IdentifyModel. It then chains that model, the
 * view and the RxErrorHandler into a cached IdentifyPresenter. The three inject methods, for
 * CompanyIdentifyActivity, ReportUserActivity and UserIdentifyActivity, each hand that one
 * presenter to the activity's mPresenter, so all three share it within one component instance.
 */
package com.dorvatra.colors.component;

import com.dorvatra.colors.common.activity.CompanyIdentifyActivity;
import com.dorvatra.colors.common.activity.ReportUserActivity;
import com.dorvatra.colors.common.activity.UserIdentifyActivity;
import com.dorvatra.colors.common.model.IdentifyModel;
import com.dorvatra.colors.common.model.IdentifyModelFactory;
import com.dorvatra.colors.common.presenter.IdentifyPresenter;
import com.dorvatra.colors.common.presenter.IdentifyPresenterFactory;
import com.dorvatra.colors.contract.CompanyContract;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IdentifyComponentImpl implements IdentifyComponent {
    /**
     * Not cached; each get asks the AppComponent for its repository manager.
     */
    private Provider<IRepositoryManager> integrationProvider;

    /**
     * Wrapped by DoubleCheck: created on the first get, then reused.
     */
    private Provider<IdentifyModel> identifyModelProvider;

    /**
     * Always yields the CompanyView that was passed to the builder.
     */
    private Provider<CompanyContract.CompanyView> identifyModuleProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * The cached presenter that all three inject helpers read.
     */
    private Provider<IdentifyPresenter> identifyPresenterProvider;

    /**
     * Reached only through Builder.build.
     */
    private IdentifyComponentImpl(com.jess.arms.di.component.AppComponent appComponent, CompanyContract.CompanyView view) {
        initialize(appComponent, view);
    }

    public static IdentifyComponentBuilder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.di.component.AppComponent appComponent, CompanyContract.CompanyView view) {
        // Each provider is built from fields assigned on earlier lines, so this order must be
        // kept; moving a line earlier would pass a null provider into a factory.
        this.integrationProvider = new IntegrationProvider(appComponent);
        this.identifyModelProvider =
                DoubleCheck.provider(IdentifyModelFactory.create(integrationProvider));
        this.identifyModuleProvider = InstanceFactory.create(view);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        // The raw Provider cast here is covered by the unchecked suppression on this method.
        this.identifyPresenterProvider =
                DoubleCheck.provider(
                        IdentifyPresenterFactory.create(
                                (Provider) identifyModelProvider, identifyModuleProvider, errorHandlerProvider));
    }

    /**
     * The public inject methods just forward to their private helpers.
     */
    @Override
    public void injectCompanyIdentifyActivity(CompanyIdentifyActivity activity) {
        injectCompanyIdentifyActivity2(activity);
    }

    @Override
    public void injectReportUserActivity(ReportUserActivity activity) {
        injectReportUserActivity2(activity);
    }

    @Override
    public void injectUserIdentifyActivity(UserIdentifyActivity activity) {
        injectUserIdentifyActivity2(activity);
    }

    /**
     * Passes the activity and the shared presenter to BaseActivity_MembersInjector.injectMPresenter. The returned instance is ignored by
     * the caller.
     */
    private UserIdentifyActivity injectUserIdentifyActivity2(UserIdentifyActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, identifyPresenterProvider.get());
        return instance;
    }

    /**
     * Same steps as the helper above, with a ReportUserActivity as the target.
     */
    private ReportUserActivity injectReportUserActivity2(ReportUserActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, identifyPresenterProvider.get());
        return instance;
    }

    /**
     * Same steps again; whichever helper is called first in a component's life triggers creation
     * of the model and presenter.
     */
    private CompanyIdentifyActivity injectCompanyIdentifyActivity2(CompanyIdentifyActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, identifyPresenterProvider.get());
        return instance;
    }

    /**
     * Both setters are required before build(). Each rejects null at once and returns this, and a
     * repeated call keeps the last value.
     */
    private static final class Builder implements IdentifyComponent.IdentifyComponentBuilder {
        private CompanyContract.CompanyView identifyModule;

        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public Builder view(CompanyContract.CompanyView view) {
            this.identifyModule = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public IdentifyComponent build() {
            // Throws IllegalStateException if view(..) was skipped; the next line checks
            // appComponent the same way.
            Preconditions.checkBuilderRequirement(identifyModule, CompanyContract.CompanyView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            // Every build() yields an independent component with its own cached model and
            // presenter.
            return new IdentifyComponentImpl(appComponent, identifyModule);
        }
    }

    /**
     * Adapts AppComponent.rxErrorHandler() to a Provider.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * appComponent.rxErrorHandler() is called each time. A null result throws NullPointerException with
         * this message.
         */
        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider for the model factory.
     */
    private static class IntegrationProvider implements Provider<IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        IntegrationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * appComponent.repositoryManager() is called each time. A null result throws NullPointerException.
         */
        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
