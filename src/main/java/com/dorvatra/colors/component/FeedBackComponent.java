package com.dorvatra.colors.component;

import com.dorvatra.colors.common.activity.FeedBackActivity;
import com.dorvatra.colors.contract.UploadContract;
import com.dorvatra.colors.mapper.FeedBackMapper;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 意见反馈
 */
@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = FeedBackMapper.class)
public interface FeedBackComponent {

    /**
     * Both setters must be called before build(). view(..) is bound as an instance, so the view
     * itself can be injected.
     */
    @Component.Builder
    interface FeedBackComponentBuilder {
        @BindsInstance
        FeedBackComponentBuilder view(UploadContract.UploadView view);

        FeedBackComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);


        FeedBackComponent build();

    }

    void injectFeedBackActivity(FeedBackActivity upgradeActivity);
}
