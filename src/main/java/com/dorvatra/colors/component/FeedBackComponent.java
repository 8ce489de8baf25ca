package com.dorvatra.colors.component;

import com.dorvatra.colors.common.activity.FeedBackActivity;
import com.dorvatra.colors.contract.UploadContract;
import com.dorvatra.colors.mapper.FeedBackMapper;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 意见反馈
 */
@com.jess.arms.b.c.a
@Component(dependencies = com.jess.arms.b.a.a.class, modules = FeedBackMapper.class)
public interface FeedBackComponent {

    /**
     * Both setters must be called before build(). setView is bound as an instance, so the view
     * itself can be injected.
     */
    @Component.Builder
    interface FeedBackComponentBuilder {
        @BindsInstance
        FeedBackComponentBuilder setView(UploadContract.UploadView view);

        FeedBackComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent);


        FeedBackComponent build();

    }

    void injectFeedBackActivity(FeedBackActivity upgradeActivity);
}
