package com.dorvatra.colors.component;

import com.dorvatra.colors.common.activity.CompanyIdentifyActivity;
import com.dorvatra.colors.common.activity.ReportUserActivity;
import com.dorvatra.colors.common.activity.UserIdentifyActivity;
import com.dorvatra.colors.common.model.IdentifyModel;
import com.dorvatra.colors.common.model.IdentifyModelFactory;
import com.dorvatra.colors.common.presenter.IdentifyPresenter;
import com.dorvatra.colors.common.presenter.IdentifyPresenterFactory;
import com.dorvatra.colors.contract.CompanyContract;
import com.jess.arms.integration.k;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Three screens share one component. The private constructor forces creation through
 * builder().build().
 */
public final class IdentifyComponentImpl implements IdentifyComponent {
    private Provider<k> integrationProvider;

    private Provider<IdentifyModel> identifyModelProvider;

    private Provider<CompanyContract.CompanyView> identifyModuleProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<IdentifyPresenter> identifyPresenterProvider;

    private IdentifyComponentImpl(com.jess.arms.b.a.a appComponent, CompanyContract.CompanyView view) {
        initialize(appComponent, view);
    }

    public static IdentifyComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Fields are assigned before the factories that read them. Reordering would hand a factory a
     * null provider. The raw Provider cast is what the unchecked suppression covers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.b.a.a appComponent, CompanyContract.CompanyView view) {
        this.integrationProvider = new IntegrationProvider(appComponent);
        this.identifyModelProvider =
                DoubleCheck.provider(IdentifyModelFactory.create(integrationProvider));
        this.identifyModuleProvider = InstanceFactory.create(view);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        // DoubleCheck keeps the first presenter, so all three screens injected through one
        // component instance share a single presenter and model.
        this.identifyPresenterProvider =
                DoubleCheck.provider(
                        IdentifyPresenterFactory.create(
                                (Provider) identifyModelProvider, identifyModuleProvider, errorHandlerProvider));
    }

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
     * Passes the activity and the shared presenter to d_2.a. The returned instance is ignored by
     * the caller.
     */
    private UserIdentifyActivity injectUserIdentifyActivity2(UserIdentifyActivity instance) {
        com.jess.arms.base.d_2
                .a(instance, identifyPresenterProvider.get());
        return instance;
    }

    private ReportUserActivity injectReportUserActivity2(ReportUserActivity instance) {
        com.jess.arms.base.d_2
                .a(instance, identifyPresenterProvider.get());
        return instance;
    }

    private CompanyIdentifyActivity injectCompanyIdentifyActivity2(CompanyIdentifyActivity instance) {
        com.jess.arms.base.d_2
                .a(instance, identifyPresenterProvider.get());
        return instance;
    }

    private static final class Builder implements IdentifyComponent.IdentifyComponentBuilder {
        private CompanyContract.CompanyView identifyModule;

        private com.jess.arms.b.a.a appComponent;

        /**
         * Null is rejected here, before build() runs.
         */
        @Override
        public Builder setView(CompanyContract.CompanyView view) {
            this.identifyModule = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder setAppComponent(com.jess.arms.b.a.a appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException if either setter was never called.
         */
        @Override
        public IdentifyComponent build() {
            Preconditions.checkBuilderRequirement(identifyModule, CompanyContract.CompanyView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a.class);
            return new IdentifyComponentImpl(appComponent, identifyModule);
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.b.a.a appComponent;

        ErrorHandlerProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * appComponent.g() is called each time. A null result throws NullPointerException with
         * this message.
         */
        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class IntegrationProvider implements Provider<k> {
        private final com.jess.arms.b.a.a appComponent;

        IntegrationProvider(com.jess.arms.b.a.a appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * appComponent.j() is called each time. A null result throws NullPointerException.
         */
        @Override
        public k get() {
            return Preconditions.checkNotNull(
                    appComponent.j(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
