/*
 * Builds the dependency graph shared by the friend-circle screens. The builder takes one
 * CircleView and the AppComponent. initialize() links the AppComponent's repository manager to a
 * cached FriendCircleModel, and then to a cached FriendCirclePresenter that also receives that
 * view and the app's RxErrorHandler. Each of the eleven inject methods, ten for activities and one
 * for FriendCircleFrament, forwards to a private helper that stores the presenter in the target's
 * mPresenter. Because the presenter provider is memoized, every screen injected through one
 * component instance receives the same presenter, bound to the single view given to the builder.
 */
package com.dorvatra.colors.component;

import com.dorvatra.colors.common.activity.CircleDetailActivity;
import com.dorvatra.colors.common.activity.CircleFansListActivity;
import com.dorvatra.colors.common.activity.CircleFeedbackListActivity;
import com.dorvatra.colors.common.activity.CircleHomeActivity;
import com.dorvatra.colors.common.activity.CircleListActivity;
import com.dorvatra.colors.common.activity.CircleThemeActivity;
import com.dorvatra.colors.common.activity.CircleTopicListActivity;
import com.dorvatra.colors.common.activity.NotifyListActivity;
import com.dorvatra.colors.common.activity.PutCircleActivity;
import com.dorvatra.colors.common.activity.ShareCircleActivity;
import com.dorvatra.colors.common.fragment.FriendCircleFrament;
import com.dorvatra.colors.common.model.FriendCircleModel;
import com.dorvatra.colors.common.model.FriendCircleModelFactory;
import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.dorvatra.colors.common.presenter.FriendCirclePresenterFactory;
import com.dorvatra.colors.contract.CircleContract;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Final and with a private constructor, so builder().build() is the only way to obtain an
 * instance.
 */
public final class FriendCircleComponentImpl implements CircleComponent {
    /**
     * An uncached adapter over the AppComponent, used only to build the model.
     */
    private Provider<IRepositoryManager> integrationProvider;

    /**
     * Memoized: the first get creates the FriendCircleModel and later gets reuse it.
     */
    private Provider<FriendCircleModel> friendCircleModelProvider;

    /**
     * Holds the builder's CircleView; every get returns that same object, which the presenter is
     * built with.
     */
    private Provider<CircleContract.CircleView> friendCircleModuleProvider;

    /**
     * An uncached adapter over the AppComponent's RxErrorHandler.
     */
    private Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * The memoized presenter provider; this single instance is what every inject helper reads.
     */
    private Provider<FriendCirclePresenter> friendCirclePresenterProvider;

    /**
     * Called only from Builder.build, after both arguments have been checked.
     */
    private FriendCircleComponentImpl(com.jess.arms.di.component.AppComponent appComponent, CircleContract.CircleView view) {
        initialize(appComponent, view);
    }

    /**
     * Returns a fresh Builder on each call, so builders are never shared between callers.
     */
    public static CircleComponentBuilder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.di.component.AppComponent appComponent, CircleContract.CircleView view) {
        // Order matters: the model provider needs integrationProvider, and the presenter provider
        // needs the model, view and error-handler providers. Each field must therefore be assigned
        // before the line that reads it.
        this.integrationProvider = new IntegrationProvider(appComponent);
        this.friendCircleModelProvider =
                DoubleCheck.provider(FriendCircleModelFactory.create(integrationProvider));
        // InstanceFactory wraps the view that the builder has already checked for null.
        this.friendCircleModuleProvider = InstanceFactory.create(view);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);
        // The raw cast on the model provider causes an unchecked warning, which the annotation on
        // this method suppresses.
        this.friendCirclePresenterProvider =
                DoubleCheck.provider(
                        FriendCirclePresenterFactory.create(
                                (Provider) friendCircleModelProvider, friendCircleModuleProvider, errorHandlerProvider));
    }

    /**
     * Each public inject method only forwards to its private helper; the helpers differ only in
     * their target type.
     */
    @Override
    public void injectCircleDetailActivity(CircleDetailActivity activity) {
        injectCircleDetailActivity2(activity);
    }

    @Override
    public void injectCircleFansListActivity(CircleFansListActivity activity) {
        injectCircleFansListActivity2(activity);
    }

    @Override
    public void injectCircleFeedbackListActivity(CircleFeedbackListActivity activity) {
        injectCircleFeedbackListActivity2(activity);
    }

    @Override
    public void injectCircleHomeActivity(CircleHomeActivity activity) {
        injectCircleHomeActivity2(activity);
    }

    @Override
    public void injectCircleListActivity(CircleListActivity activity) {
        injectCircleListActivity2(activity);
    }

    @Override
    public void injectCircleThemeActivity(CircleThemeActivity activity) {
        injectCircleThemeActivity2(activity);
    }

    @Override
    public void injectCircleTopicListActivity(CircleTopicListActivity activity) {
        injectCircleTopicListActivity2(activity);
    }

    @Override
    public void injectFriendCircleFragment(FriendCircleFrament fragment) {
        injectFriendCircleFrament(fragment);
    }

    @Override
    public void injectNotifyListActivity(NotifyListActivity activity) {
        injectNotifyListActivity2(activity);
    }

    @Override
    public void injectPutCircleActivity(PutCircleActivity activity) {
        injectPutCircleActivity2(activity);
    }

    @Override
    public void injectShareCircleActivity(ShareCircleActivity activity) {
        injectShareCircleActivity2(activity);
    }

    /**
     * Activities pass the instance and the shared presenter to BaseActivity_MembersInjector.injectMPresenter.
     */
    private CircleThemeActivity injectCircleThemeActivity2(CircleThemeActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, friendCirclePresenterProvider.get());
        // The public caller discards this returned instance.
        return instance;
    }

    /**
     * The fragment goes through BaseFragment_MembersInjector.injectMPresenter instead of BaseActivity_MembersInjector.injectMPresenter, but it receives the same cached presenter
     * as the activities.
     */
    private FriendCircleFrament injectFriendCircleFrament(FriendCircleFrament instance) {
        com.jess.arms.base.BaseFragment_MembersInjector
                .injectMPresenter(instance, friendCirclePresenterProvider.get());
        return instance;
    }

    /**
     * Takes the same steps as injectCircleThemeActivity2: fetch the shared presenter and assign it
     * through the activity injector.
     */
    private PutCircleActivity injectPutCircleActivity2(PutCircleActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, friendCirclePresenterProvider.get());
        return instance;
    }

    private CircleTopicListActivity injectCircleTopicListActivity2(CircleTopicListActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, friendCirclePresenterProvider.get());
        return instance;
    }

    private ShareCircleActivity injectShareCircleActivity2(ShareCircleActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, friendCirclePresenterProvider.get());
        return instance;
    }

    private CircleFeedbackListActivity injectCircleFeedbackListActivity2(
            CircleFeedbackListActivity instance) {
        // Same pattern again: the presenter passed here is the cached instance, not a new one.
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, friendCirclePresenterProvider.get());
        return instance;
    }

    private CircleFansListActivity injectCircleFansListActivity2(CircleFansListActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, friendCirclePresenterProvider.get());
        return instance;
    }

    private CircleHomeActivity injectCircleHomeActivity2(CircleHomeActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, friendCirclePresenterProvider.get());
        return instance;
    }

    private CircleListActivity injectCircleListActivity2(CircleListActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, friendCirclePresenterProvider.get());
        return instance;
    }

    private NotifyListActivity injectNotifyListActivity2(NotifyListActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, friendCirclePresenterProvider.get());
        return instance;
    }

    /**
     * The first helper called creates the model and presenter, and later calls reuse them, so the
     * order in which screens are injected does not change what each one receives.
     */
    private CircleDetailActivity injectCircleDetailActivity2(CircleDetailActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector
                .injectMPresenter(instance, friendCirclePresenterProvider.get());
        return instance;
    }

    /**
     * Gathers the two required inputs. Each setter rejects null at once with NullPointerException
     * and returns this for chaining.
     */
    private static final class Builder implements CircleComponent.CircleComponentBuilder {
        private CircleContract.CircleView friendCircleModule;

        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public Builder view(CircleContract.CircleView view) {
            this.friendCircleModule = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public CircleComponent build() {
            // checkBuilderRequirement throws IllegalStateException if the view setter was never
            // called; the next line does the same for appComponent.
            Preconditions.checkBuilderRequirement(friendCircleModule, CircleContract.CircleView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            // Each build() creates a new component with its own model and presenter, so nothing is
            // shared between builds.
            return new FriendCircleComponentImpl(appComponent, friendCircleModule);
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
         * Not cached: appComponent.rxErrorHandler() is called on each get. A null result throws
         * NullPointerException.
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
         * appComponent.repositoryManager() is called on each get. A null result throws NullPointerException.
         */
        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
