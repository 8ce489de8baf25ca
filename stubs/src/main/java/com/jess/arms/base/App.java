// Stand-in for MVPArms (me.jessyan:arms, not served): com.jess.arms.base.App, implemented by the Application that holds
// the AppComponent.
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

public interface App {

    @NonNull
    AppComponent getAppComponent();
}
