/*
 * Declares the Dagger component for the system notice screen. It is built from one NoticeView and
 * the app-wide AppComponent, with SystemNoticeMapper supplying bindings. SystemNoticeComponentImpl
 * implements it and injects the activity's presenter.
 */
package com.dorvatra.colors.component;

import com.dorvatra.colors.common.activity.SystemNoticeActivity;
import com.dorvatra.colors.contract.NoticeContract;
import com.dorvatra.colors.mapper.SystemNoticeMapper;

import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = SystemNoticeMapper.class)
public interface SystemNoticeComponent {

    /**
     * Both setters are required before build().
     */
    @Component.Builder
    interface SystemNoticeComponentBuilder {
        @BindsInstance
        SystemNoticeComponentBuilder view(NoticeContract.NoticeView view);

        SystemNoticeComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);


        SystemNoticeComponent build();

    }

    void injectSystemNoticeActivity(SystemNoticeActivity systemNoticeActivity);
}
