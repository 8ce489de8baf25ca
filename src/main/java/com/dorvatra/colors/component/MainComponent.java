package com.dorvatra.colors.component;

import com.dorvatra.colors.common.activity.NotifyActivity;
import com.dorvatra.colors.common.activity.SearchNewsActivity;
import com.dorvatra.colors.common.activity.SettingActivity;
import com.dorvatra.colors.common.activity.ShakeActivity;
import com.dorvatra.colors.common.activity.SolutionDetailActivity;
import com.dorvatra.colors.common.activity.SolutionListActivity;
import com.dorvatra.colors.common.activity.SolutionListTypeActivity;
import com.dorvatra.colors.common.fragment.IndexFragment;
import com.dorvatra.colors.contract.HomeContract;
import com.dorvatra.colors.mapper.IndexMapper;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 首页
 */
@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = IndexMapper.class)
public interface MainComponent {

    /**
     * Both setters are required before build(). The view is bound as an instance and is available
     * to IndexMapper bindings.
     */
    @Component.Builder
    interface MainComponentBuilder {
        @BindsInstance
        MainComponentBuilder view(HomeContract.HomeView view);

        MainComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);


        MainComponent build();

    }

    /**
     * One fragment and seven activities share one component and one bound HomeView. Each method
     * injects only its declared class's members.
     */
    void injectIndexFragment(IndexFragment indexFragment);

    void injectShakeActivity(ShakeActivity shakeActivity);

    void injectSolutionDetailActivity(SolutionDetailActivity solutionDetailActivity);

    void injectSolutionListTypeActivity(SolutionListTypeActivity solutionListTypeActivity);

    void injectSolutionListActivity(SolutionListActivity solutionListActivity);

    void injectSearchNewsActivity(SearchNewsActivity searchActivity);

    void injectNotifyActivity(NotifyActivity notifyActivity);

    void injectSettingActivity(SettingActivity settingActivity);
}
