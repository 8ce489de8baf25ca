/*
 * Builds the graph behind the home screen and its related pages. The Builder takes a HomeView and
 * the AppComponent. initialize() links the AppComponent's repository manager to a cached
 * IndexModel, and then to a cached IndexPresenter that also receives that view and the
 * RxErrorHandler. Eight inject methods, one for IndexFragment and seven for activities such as
 * SettingActivity and ShakeActivity, each forward to a private helper that assigns the presenter
 * to the target's mPresenter. Within one component instance, every target gets the same presenter
 * object, bound to the single HomeView supplied to the builder.
 */
package com.dorvatra.colors.component;

import com.dorvatra.colors.common.activity.NotifyActivity;
import com.dorvatra.colors.common.activity.SearchNewsActivity;
import com.dorvatra.colors.common.activity.SettingActivity;
import com.dorvatra.colors.common.activity.ShakeActivity;
import com.dorvatra.colors.common.activity.SolutionDetailActivity;
import com.dorvatra.colors.common.activity.SolutionListActivity;
import com.dorvatra.colors.common.activity.SolutionListTypeActivity;
import com.dorvatra.colors.common.fragment.IndexFragment;
import com.dorvatra.colors.common.model.IndexModel;
import com.dorvatra.colors.common.model.IndexModelFactory;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.common.presenter.IndexPresenterFactory;
import com.dorvatra.colors.contract.HomeContract;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements MainComponent; it is final with a private constructor, so instances come only from
 * builder().build().
 */
public final class IndexComponentImpl implements MainComponent {
    /**
     * An uncached adapter over the AppComponent's repository manager; the model factory is its
     * only consumer.
     */
    private Provider<IRepositoryManager> integrationProvider;
    /**
     * Memoized by DoubleCheck, giving one IndexModel per component instance.
     */
    private Provider<IndexModel> indexModelProvider;
    /**
     * Returns the same HomeView on every get.
     */
    private Provider<HomeContract.HomeView> indexModuleProvider;
    /**
     * An uncached adapter over the AppComponent's error handler.
     */
    private Provider<RxErrorHandler> errorHandlerProvider;
    /**
     * The memoized presenter shared by all eight inject helpers.
     */
    private Provider<IndexPresenter> indexPresenterProvider;

    private IndexComponentImpl(com.jess.arms.di.component.AppComponent appComponent, HomeContract.HomeView view) {
        initialize(appComponent, view);
    }

    /**
     * Each call returns a new, empty Builder.
     */
    public static MainComponentBuilder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.di.component.AppComponent appComponent, HomeContract.HomeView view) {
        // This order is required: the model provider reads integrationProvider, and the presenter
        // provider reads the model, view and error-handler providers. Each field is therefore
        // assigned before it is used.
        this.integrationProvider = new IntegrationProvider(appComponent);
        this.indexModelProvider =
                DoubleCheck.provider(IndexModelFactory.create(integrationProvider));
        this.indexModuleProvider = InstanceFactory.create(view);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        // The raw Provider cast on the model provider raises the unchecked warning that the
        // method's annotation suppresses.
        this.indexPresenterProvider =
                DoubleCheck.provider(
                        IndexPresenterFactory.create((Provider) indexModelProvider, indexModuleProvider, errorHandlerProvider));
    }

    /**
     * Each public inject method forwards to a helper of the same name with a 2 suffix and discards
     * its return value.
     */
    @Override
    public void injectIndexFragment(IndexFragment fragment) {
        injectIndexFragment2(fragment);
    }

    @Override
    public void injectNotifyActivity(NotifyActivity activity) {
        injectNotifyActivity2(activity);
    }

    @Override
    public void injectSearchNewsActivity(SearchNewsActivity activity) {
        injectSearchNewsActivity2(activity);
    }

    @Override
    public void injectSettingActivity(SettingActivity activity) {
        injectSettingActivity2(activity);
    }

    @Override
    public void injectShakeActivity(ShakeActivity activity) {
        injectShakeActivity2(activity);
    }

    @Override
    public void injectSolutionDetailActivity(SolutionDetailActivity activity) {
        injectSolutionDetailActivity2(activity);
    }

    @Override
    public void injectSolutionListActivity(SolutionListActivity activity) {
        injectSolutionListActivity2(activity);
    }

    @Override
    public void injectSolutionListTypeActivity(SolutionListTypeActivity activity) {
        injectSolutionListTypeActivity2(activity);
    }

    /**
     * The fragment goes through BaseFragment_MembersInjector.injectMPresenter, while the activities below use BaseActivity_MembersInjector.injectMPresenter. All of them receive
     * the same cached presenter.
     */
    private IndexFragment injectIndexFragment2(IndexFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector
                .injectMPresenter(instance, indexPresenterProvider.get());
        return instance;
    }

    /**
     * The activity helpers fetch the cached presenter and assign it through the activity injector;
     * only the target type differs between them.
     */
    private NotifyActivity injectNotifyActivity2(NotifyActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, indexPresenterProvider.get());
        return instance;
    }

    private SearchNewsActivity injectSearchNewsActivity2(SearchNewsActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, indexPresenterProvider.get());
        return instance;
    }

    private SettingActivity injectSettingActivity2(SettingActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, indexPresenterProvider.get());
        return instance;
    }

    private ShakeActivity injectShakeActivity2(ShakeActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, indexPresenterProvider.get());
        return instance;
    }

    private SolutionDetailActivity injectSolutionDetailActivity2(SolutionDetailActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, indexPresenterProvider.get());
        return instance;
    }

    private SolutionListActivity injectSolutionListActivity2(SolutionListActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, indexPresenterProvider.get());
        return instance;
    }

    /**
     * Whichever helper runs first in a component's life creates the model and presenter, and the
     * rest reuse them, so injection order does not change what each target receives.
     */
    private SolutionListTypeActivity injectSolutionListTypeActivity2(SolutionListTypeActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, indexPresenterProvider.get());
        return instance;
    }

    /**
     * Collects the two required inputs. Each setter throws NullPointerException on null and
     * returns this for chaining, and calling a setter twice keeps the later value.
     */
    private static final class Builder implements MainComponent.MainComponentBuilder {
        private HomeContract.HomeView indexModule;

        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public Builder view(HomeContract.HomeView view) {
            this.indexModule = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public MainComponent build() {
            // Throws IllegalStateException when view(..) was never called; the next line checks
            // appComponent in the same way.
            Preconditions.checkBuilderRequirement(indexModule, HomeContract.HomeView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            // Each build() produces an independent component, so screens built from different
            // components get different presenters.
            return new IndexComponentImpl(appComponent, indexModule);
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider.
     */
    private static class IntegrationProvider implements Provider<IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        IntegrationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Calls appComponent.repositoryManager() on every get with no caching. A null result throws
         * NullPointerException.
         */
        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts AppComponent.rxErrorHandler() to a Provider for the presenter factory.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * appComponent.rxErrorHandler() is called on every get. A null result throws NullPointerException with
         * the message below.
         */
        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
