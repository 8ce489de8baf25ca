/*
 * Declares the Dagger component for the friend-circle screens. It has one injector method per
 * activity or fragment. A built instance binds one view through its builder, takes its bindings
 * from FriendCircleMapper, and reads further dependencies from the app-wide AppComponent. Because
 * it carries @ActivityScope, every scoped object lives as long as one built component. That means
 * every screen injected through the same instance shares those objects.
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
import com.dorvatra.colors.contract.CircleContract;
import com.dorvatra.colors.mapper.FriendCircleMapper;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 朋友圈
 */
@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = FriendCircleMapper.class)
public interface CircleComponent {

    /**
     * view(..) is bound as an instance, so the given view becomes injectable. appComponent(..)
     * supplies the dependency component. Both must be set before build().
     */
    @Component.Builder
    interface CircleComponentBuilder {
        @BindsInstance
        CircleComponentBuilder view(CircleContract.CircleView view);

        CircleComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);


        CircleComponent build();

    }

    /**
     * Each inject method fills the fields of the screen passed in from this component's bindings.
     * The view those bindings use is the one given to the builder, not the argument here, unless
     * the two are the same object.
     */
    void injectCircleHomeActivity(CircleHomeActivity circleHomeActivity);

    void injectPutCircleActivity(PutCircleActivity putCircleActivity);

    void injectCircleDetailActivity(CircleDetailActivity circleDetailActivity);

    void injectCircleListActivity(CircleListActivity circleListActivity);

    void injectCircleFansListActivity(CircleFansListActivity circleFansListActivity);

    /**
     * Takes FriendCircleFrament, a fragment rather than an activity, yet it still gets the same
     * single view binding as the activities.
     */
    void injectFriendCircleFragment(FriendCircleFrament friendCircleFragment);

    void injectCircleFeedbackListActivity(CircleFeedbackListActivity circleFeedbackListActivity);

    void injectNotifyListActivity(NotifyListActivity notifyListActivity);

    void injectCircleThemeActivity(CircleThemeActivity circleThemeActivity);

    void injectCircleTopicListActivity(CircleTopicListActivity circleTopicListActivity);

    void injectShareCircleActivity(ShareCircleActivity shareCircleActivity);
}
