/*
 * Implements CollectComponent. At construction it links the app's repository manager to a cached
 * MeModel, and links that model, the bound CollectView and the app's RxErrorHandler to a cached
 * MePresenter. Every inject method sets a fragment's presenter from that one provider, so
 * MeFragment and the four collection list fragments injected through one instance share a single
 * MePresenter. builder() is the only way in, and build() refuses to run unless view(..) and
 * appComponent(..) both received non-null values.
 */
package com.dorvatra.colors.component;

import com.dorvatra.colors.common.fragment.CollectCompanyListFragment;
import com.dorvatra.colors.common.fragment.CollectExampleListFragment;
import com.dorvatra.colors.common.fragment.CollectPostListFragment;
import com.dorvatra.colors.common.fragment.CollectResumeListFragment;
import com.dorvatra.colors.common.fragment.MeFragment;
import com.dorvatra.colors.common.model.MeModel;
import com.dorvatra.colors.common.model.MeModelFactory;
import com.dorvatra.colors.common.presenter.MePresenter;
import com.dorvatra.colors.common.presenter.MePresenterFactory;
import com.dorvatra.colors.contract.CollectContract;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps no direct field for the AppComponent or the view; only the providers below capture them.
 */
public final class MeComponentImpl implements CollectComponent {

    private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    private Provider<MeModel> meModelProvider;

    /**
     * Always yields the CollectView passed to the builder, whichever fragment is being injected.
     */
    private Provider<CollectContract.CollectView> viewProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Cached: built once from the first model and then handed to every fragment.
     */
    private Provider<MePresenter> mePresenterProvider;

    private MeComponentImpl(com.jess.arms.di.component.AppComponent appComponent, CollectContract.CollectView view) {
        initialize(appComponent, view);
    }

    /**
     * Starts a fresh Builder. Each built component creates its own providers, so two components
     * never share a model or presenter.
     */
    public static CollectComponent.CollectComponentBuilder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final CollectContract.CollectView view) {


        // Calls appComponent.repositoryManager() on every get(), and a null result throws NullPointerException
        // then, not at build time. Behind the cached model provider it runs only once.
        this.appManagerProvider = new Provider<com.jess.arms.integration.IRepositoryManager>() {
            @Override
            public com.jess.arms.integration.IRepositoryManager get() {
                return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        meModelProvider =
                DoubleCheck.provider(
                        MeModelFactory.create(
                                appManagerProvider
                        )
                );

        // Every get() returns the view given to the builder.
        this.viewProvider = InstanceFactory.create(view);

        // Uncached: calls appComponent.rxErrorHandler() on every get(), and a null result throws
        // NullPointerException with the message below. Behind the cached presenter it runs only
        // once.
        this.errorHandlerProvider = new Provider<RxErrorHandler>() {
            @Override
            public RxErrorHandler get() {
                return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
            }
        };


        // The raw cast drops the model provider's type argument for the factory, and
        // @SuppressWarnings on initialize covers it. DoubleCheck then makes the first presenter
        // the only one.
        this.mePresenterProvider =
                DoubleCheck.provider(
                        MePresenterFactory.create(
                                (Provider) meModelProvider,
                                viewProvider,
                                errorHandlerProvider
                        )
                );
    }

    /**
     * Fragments receive the presenter through BaseFragment_MembersInjector, which sets the
     * mPresenter field of BaseFragment.
     */
    private MeFragment injectMeFragment2(MeFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, mePresenterProvider.get());
        return instance;
    }

    @Override
    public void injectMeFragment(MeFragment meFragment) {
        injectMeFragment2(meFragment);
    }

    /**
     * This is the same presenter object MeFragment gets when both are injected through this
     * instance.
     */
    private CollectPostListFragment injectCollectPostListFragment2(CollectPostListFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, mePresenterProvider.get());
        return instance;
    }

    @Override
    public void injectCollectPostListFragment(CollectPostListFragment collectPostListFragment) {
        injectCollectPostListFragment2(collectPostListFragment);
    }

    private CollectResumeListFragment injectCollectResumeListFragment2(CollectResumeListFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, mePresenterProvider.get());
        return instance;
    }

    @Override
    public void injectCollectResumeListFragment(CollectResumeListFragment collectResumeListFragment) {
        injectCollectResumeListFragment2(collectResumeListFragment);
    }

    private CollectCompanyListFragment injectCollectCompanyListFragment2(CollectCompanyListFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, mePresenterProvider.get());
        return instance;
    }

    @Override
    public void injectCollectCompanyListFragment(CollectCompanyListFragment collectCompanyListFragment) {
        injectCollectCompanyListFragment2(collectCompanyListFragment);
    }

    private CollectExampleListFragment injectCollectExampleListFragment2(CollectExampleListFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, mePresenterProvider.get());
        return instance;
    }

    @Override
    public void injectCollectExampleListFragment(CollectExampleListFragment collectExampleListFragment) {
        injectCollectExampleListFragment2(collectExampleListFragment);
    }

    /**
     * Holds the two required inputs until build(). Each setter rejects null immediately, so
     * build() only catches setters that were never called.
     */
    private static final class Builder implements CollectComponent.CollectComponentBuilder {
        private CollectContract.CollectView view;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        @Override
        public CollectComponent build() {
            // The view is checked first, so with both inputs missing the IllegalStateException
            // names CollectView.
            Preconditions.checkBuilderRequirement(view, CollectContract.CollectView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            return new MeComponentImpl(appComponent, view);
        }

        @Override
        public Builder view(CollectContract.CollectView view) {
            // Null is rejected here with NullPointerException, and a second call replaces the
            // stored view.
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
