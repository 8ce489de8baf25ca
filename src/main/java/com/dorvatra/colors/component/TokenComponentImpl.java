/*
 * Implements TokenComponent by building, once per instance, a provider chain. AppComponent's
 * repository manager leads to a cached TokenModel, and that model, the bound SystemNoticeView and
 * the RxErrorHandler lead to a cached TokenPresenter. IMFragment, SplashActivity and
 * CaptureResultActivity all take their presenter from that chain, so screens injected through one
 * instance share one presenter and one model. Construction goes only through builder(), whose
 * build() checks that the view and AppComponent were set.
 */
package com.dorvatra.colors.component;

import com.dorvatra.colors.common.activity.CaptureResultActivity;
import com.dorvatra.colors.common.activity.SplashActivity;
import com.dorvatra.colors.common.fragment.IMFragment;
import com.dorvatra.colors.common.model.TokenModel;
import com.dorvatra.colors.common.model.TokenModelFactory;
import com.dorvatra.colors.common.presenter.TokenPresenter;
import com.dorvatra.colors.common.presenter.TokenPresenterFactory;
import com.dorvatra.colors.contract.SystemNoticeContract;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TokenComponentImpl implements TokenComponent {

    private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    /**
     * Created lazily on the first get(), then the same object each time.
     */
    private Provider<TokenModel> tokenModelProvider;

    private Provider<SystemNoticeContract.SystemNoticeView> viewProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Cached: whichever of the three screens is injected first triggers its creation, and the
     * other two reuse it.
     */
    private Provider<TokenPresenter> tokenPresenterProvider;

    /**
     * Only Builder.build() calls this, with arguments already null-checked.
     */
    private TokenComponentImpl(com.jess.arms.di.component.AppComponent appComponent, SystemNoticeContract.SystemNoticeView view) {
        initialize(appComponent, view);
    }

    public static TokenComponent.TokenComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Providers are set in dependency order. The model factory takes appManagerProvider, and the
     * presenter factory takes the model, view and error-handler providers. Moving an assignment
     * after its use would pass null into a factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final com.jess.arms.di.component.AppComponent appComponent, final SystemNoticeContract.SystemNoticeView view) {


        // Runs on every get(), though behind the cached model provider it runs once. A null from
        // appComponent.repositoryManager() throws NullPointerException at that point.
        this.appManagerProvider = new Provider<com.jess.arms.integration.IRepositoryManager>() {
            @Override
            public com.jess.arms.integration.IRepositoryManager get() {
                return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        tokenModelProvider =
                DoubleCheck.provider(
                        TokenModelFactory.create(
                                appManagerProvider
                        )
                );

        // Always the view given to view(..), whatever screen is being injected.
        this.viewProvider = InstanceFactory.create(view);

        // Uncached: every get() calls appComponent.rxErrorHandler() and throws
        // NullPointerException with the message below on null. Behind the cached presenter it runs
        // once.
        this.errorHandlerProvider = new Provider<RxErrorHandler>() {
            @Override
            public RxErrorHandler get() {
                return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
            }
        };


        // Raw cast of the model provider, allowed by @SuppressWarnings on initialize. DoubleCheck
        // keeps the first presenter for all later injections.
        this.tokenPresenterProvider =
                DoubleCheck.provider(
                        TokenPresenterFactory.create(
                                (Provider) tokenModelProvider,
                                viewProvider,
                                errorHandlerProvider
                        )
                );
    }

    /**
     * The fragment goes through BaseFragment_MembersInjector.injectMPresenter while the activities below go through BaseActivity_MembersInjector.injectMPresenter. Both receive
     * the same presenter.
     */
    private IMFragment injectIMFragment2(IMFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, tokenPresenterProvider.get());
        return instance;
    }

    /**
     * The helper's return value is dropped; the fragment is changed in place.
     */
    @Override
    public void injectIMFragment(IMFragment imFragment) {
        injectIMFragment2(imFragment);
    }

    /**
     * Sets the presenter field of BaseActivity. CaptureResultActivity below gets the identical
     * object.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, tokenPresenterProvider.get());
        return instance;
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
        injectSplashActivity2(splashActivity);
    }

    private CaptureResultActivity injectCaptureResultActivity2(CaptureResultActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, tokenPresenterProvider.get());
        return instance;
    }

    @Override
    public void injectCaptureResultActivity(CaptureResultActivity captureResultActivity) {
        injectCaptureResultActivity2(captureResultActivity);
    }

    /**
     * Holds the two required inputs until build(). Each setter fails fast on null, so build() only
     * reports a setter that was never called.
     */
    private static final class Builder implements TokenComponent.TokenComponentBuilder {
        private SystemNoticeContract.SystemNoticeView view;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        @Override
        public TokenComponent build() {
            // With neither setter called, the view check fails first, so the IllegalStateException
            // names SystemNoticeView.
            Preconditions.checkBuilderRequirement(view, SystemNoticeContract.SystemNoticeView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            return new TokenComponentImpl(appComponent, view);
        }

        @Override
        public Builder view(SystemNoticeContract.SystemNoticeView view) {
            // A null view throws NullPointerException at once, and a second call replaces the
            // stored view.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Same for the AppComponent: null throws now, and a repeat call overwrites the earlier
            // value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
