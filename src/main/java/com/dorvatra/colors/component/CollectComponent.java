/*
 * Declares the Dagger component for the user's page and its collection lists. It is built from one
 * CollectView and the app-wide AppComponent, with MeMapper supplying bindings under
 * @ActivityScope. MeComponentImpl implements it.
 */
package com.dorvatra.colors.component;

import com.dorvatra.colors.common.fragment.CollectCompanyListFragment;
import com.dorvatra.colors.common.fragment.CollectExampleListFragment;
import com.dorvatra.colors.common.fragment.CollectPostListFragment;
import com.dorvatra.colors.common.fragment.CollectResumeListFragment;
import com.dorvatra.colors.common.fragment.MeFragment;
import com.dorvatra.colors.contract.CollectContract;
import com.dorvatra.colors.mapper.MeMapper;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 收藏
 */
@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = MeMapper.class)
public interface CollectComponent {


    /**
     * view(..) and appComponent(..) must both be set before build(). The view is bound as an
     * instance, which makes it injectable.
     */
    @Component.Builder
    interface CollectComponentBuilder {
        @BindsInstance
        CollectComponentBuilder view(CollectContract.CollectView view);

        CollectComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);


        CollectComponent build();

    }

    /**
     * All five methods take fragments, and MeComponentImpl hands each of them the same cached
     * presenter.
     */
    void injectMeFragment(MeFragment meFragment);

    void injectCollectPostListFragment(CollectPostListFragment collectPostListFragment);

    void injectCollectResumeListFragment(CollectResumeListFragment collectResumeListFragment);

    void injectCollectCompanyListFragment(CollectCompanyListFragment collectCompanyListFragment);

    void injectCollectExampleListFragment(CollectExampleListFragment collectExampleListFragment);
}
