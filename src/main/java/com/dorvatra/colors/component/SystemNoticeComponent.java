package com.dorvatra.colors.component;

import com.dorvatra.colors.common.activity.SystemNoticeActivity;
import com.dorvatra.colors.contract.NoticeContract;
import com.dorvatra.colors.mapper.SystemNoticeMapper;

import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.b.c.a
@Component(dependencies = com.jess.arms.b.a.a.class, modules = SystemNoticeMapper.class)
public interface SystemNoticeComponent {

    /**
     * The view is bound as an instance. Both setters must be called before build(), or it throws
     * IllegalStateException.
     */
    @Component.Builder
    interface SystemNoticeComponentBuilder {
        @BindsInstance
        SystemNoticeComponentBuilder setView(NoticeContract.NoticeView view);

        SystemNoticeComponentBuilder setAppComponent(com.jess.arms.b.a.a appComponent);


        SystemNoticeComponent build();

    }

    void injectSystemNoticeActivity(SystemNoticeActivity systemNoticeActivity);
}
