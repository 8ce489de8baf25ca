/*
 * Declares the Dagger component for company identification, user identification and user
 * reporting. It binds one CompanyView instance and the IdentifyMapper bindings on top of the
 * app-wide AppComponent. Under @ActivityScope, scoped objects live as long as one built component.
 */
package com.dorvatra.colors.component;

import com.dorvatra.colors.common.activity.CompanyIdentifyActivity;
import com.dorvatra.colors.common.activity.ReportUserActivity;
import com.dorvatra.colors.common.activity.UserIdentifyActivity;
import com.dorvatra.colors.contract.CompanyContract;
import com.dorvatra.colors.mapper.IdentifyMapper;

import dagger.BindsInstance;
import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = IdentifyMapper.class)
public interface IdentifyComponent {

    /**
     * Both setters must be called before build(), and view(..) makes the given CompanyView
     * injectable.
     */
    @Component.Builder
    interface IdentifyComponentBuilder {
        @BindsInstance
        IdentifyComponentBuilder view(CompanyContract.CompanyView view);

        IdentifyComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);


        IdentifyComponent build();

    }

    void injectCompanyIdentifyActivity(CompanyIdentifyActivity companyIdentifyActivity);

    void injectUserIdentifyActivity(UserIdentifyActivity userIdentifyActivity);

    void injectReportUserActivity(ReportUserActivity reportUserActivity);
}
