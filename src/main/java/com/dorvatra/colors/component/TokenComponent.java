/*
 * Declares the Dagger component that injects IMFragment, SplashActivity and CaptureResultActivity.
 * All three draw on one SystemNoticeView instance and the TokenMapper bindings on top of
 * AppComponent. TokenComponentImpl implements it with one cached TokenPresenter for all three.
 */
package com.dorvatra.colors.component;

import com.dorvatra.colors.common.activity.CaptureResultActivity;
import com.dorvatra.colors.common.activity.SplashActivity;
import com.dorvatra.colors.common.fragment.IMFragment;
import com.dorvatra.colors.contract.SystemNoticeContract;
import com.dorvatra.colors.mapper.TokenMapper;

import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = TokenMapper.class)
public interface TokenComponent {

    @Component.Builder
    interface TokenComponentBuilder {
        @BindsInstance
        TokenComponentBuilder view(SystemNoticeContract.SystemNoticeView view);

        TokenComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);


        TokenComponent build();

    }

    /**
     * Mixes a fragment with two activities. Each gets the builder's view, not itself, as the
     * presenter's view unless they are the same object.
     */
    void injectIMFragment(IMFragment imFragment);

    void injectSplashActivity(SplashActivity splashActivity);

    void injectCaptureResultActivity(CaptureResultActivity captureResultActivity);
}
