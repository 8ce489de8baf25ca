/*
 * Implements SystemNoticeComponent with one provider chain built in the constructor. The
 * repository manager from AppComponent feeds a cached SystemNoticeModel, and that model, the bound
 * NoticeView and the RxErrorHandler feed a cached SystemNoticePresenter. The single inject method
 * sets SystemNoticeActivity's presenter from that chain, so injecting again through the same
 * instance gives back the same presenter. Instances are made only through builder() and build(),
 * which demands both inputs.
 */
package com.dorvatra.colors.component;

import com.dorvatra.colors.common.activity.SystemNoticeActivity;
import com.dorvatra.colors.common.model.SystemNoticeModel;
import com.dorvatra.colors.common.model.SystemNoticeModelFactory;
import com.dorvatra.colors.common.presenter.SystemNoticePresenter;
import com.dorvatra.colors.common.presenter.SystemNoticePresenterFactory;
import com.dorvatra.colors.contract.NoticeContract;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemNoticeComponentImpl implements SystemNoticeComponent {

    private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    /**
     * DoubleCheck-wrapped: the model is made on first use and then reused.
     */
    private Provider<SystemNoticeModel> systemNoticeModelProvider;

    private Provider<NoticeContract.NoticeView> viewProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Cached the same way, and created when the activity is first injected.
     */
    private Provider<SystemNoticePresenter> systemNoticePresenterProvider;

    private SystemNoticeComponentImpl(com.jess.arms.di.component.AppComponent appComponent, NoticeContract.NoticeView view) {
        initialize(appComponent, view);
    }

    /**
     * Each call gives a new Builder, and each built component owns separate model and presenter
     * instances.
     */
    public static SystemNoticeComponent.SystemNoticeComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each provider field must be assigned before the factory that takes it is
     * created, because the factories receive the field's value at that moment and would otherwise
     * get null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final NoticeContract.NoticeView view) {


        // Unscoped: appComponent.repositoryManager() is called on each get(), and a null result throws
        // NullPointerException on that call.
        this.appManagerProvider = new Provider<com.jess.arms.integration.IRepositoryManager>() {
            @Override
            public com.jess.arms.integration.IRepositoryManager get() {
                return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        systemNoticeModelProvider =
                DoubleCheck.provider(
                        SystemNoticeModelFactory.create(
                                appManagerProvider
                        )
                );

        // Every get() returns the view given to the builder.
        this.viewProvider = InstanceFactory.create(view);

        // Like appManagerProvider, this runs on each get() with the same null check, here on
        // appComponent.rxErrorHandler().
        this.errorHandlerProvider = new Provider<RxErrorHandler>() {
            @Override
            public RxErrorHandler get() {
                return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
            }
        };


        // The raw (Provider) cast passes the model provider without its type argument, which the
        // @SuppressWarnings above covers. DoubleCheck keeps the first presenter built.
        this.systemNoticePresenterProvider =
                DoubleCheck.provider(
                        SystemNoticePresenterFactory.create(
                                (Provider) systemNoticeModelProvider,
                                viewProvider,
                                errorHandlerProvider
                        )
                );
    }

    /**
     * Sets the mPresenter field declared in BaseActivity and returns the same activity.
     */
    private SystemNoticeActivity injectSystemNoticeActivity2(SystemNoticeActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, systemNoticePresenterProvider.get());
        return instance;
    }

    @Override
    public void injectSystemNoticeActivity(SystemNoticeActivity systemNoticeActivity) {
        injectSystemNoticeActivity2(systemNoticeActivity);
    }

    /**
     * Stores the view and AppComponent until build(). Both setters reject null immediately.
     */
    private static final class Builder implements SystemNoticeComponent.SystemNoticeComponentBuilder {
        private NoticeContract.NoticeView view;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        @Override
        public SystemNoticeComponent build() {
            // The view is checked before appComponent, so if neither was set the
            // IllegalStateException names NoticeView.
            Preconditions.checkBuilderRequirement(view, NoticeContract.NoticeView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            return new SystemNoticeComponentImpl(appComponent, view);
        }

        @Override
        public Builder view(NoticeContract.NoticeView view) {
            // A null view throws NullPointerException here, and a repeat call overwrites the
            // earlier value.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
