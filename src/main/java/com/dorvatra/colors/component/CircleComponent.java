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
import com.dorvatra.colors.contract.CircleContract;
import com.dorvatra.colors.mapper.FriendCircleMapper;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 朋友圈
 */
@com.jess.arms.b.c.a
@Component(dependencies = com.jess.arms.b.a.a.class, modules = FriendCircleMapper.class)
public interface CircleComponent {

    /**
     * setView is bound as an instance, so the given view becomes injectable. setAppComponent
     * supplies the dependency component. Both must be set before build().
     */
    @Component.Builder
    interface CircleComponentBuilder {
        @BindsInstance
        CircleComponentBuilder setView(CircleContract.CircleView view);

        CircleComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent);


        CircleComponent build();

    }

    /**
     * Each method injects only the members of its declared type. A subclass instance passed in
     * does not get its own injected fields filled.
     */
    void injectCircleHomeActivity(CircleHomeActivity circleHomeActivity);

    void injectPutCircleActivity(PutCircleActivity putCircleActivity);

    void injectCircleDetailActivity(CircleDetailActivity circleDetailActivity);

    void injectCircleListActivity(CircleListActivity circleListActivity);

    void injectCircleFansListActivity(CircleFansListActivity circleFansListActivity);

    void injectFriendCircleFragment(FriendCircleFrament friendCircleFragment);

    void injectCircleFeedbackListActivity(CircleFeedbackListActivity circleFeedbackListActivity);

    void injectNotifyListActivity(NotifyListActivity notifyListActivity);

    void injectCircleThemeActivity(CircleThemeActivity circleThemeActivity);

    void injectCircleTopicListActivity(CircleTopicListActivity circleTopicListActivity);

    void injectShareCircleActivity(ShareCircleActivity shareCircleActivity);
}
