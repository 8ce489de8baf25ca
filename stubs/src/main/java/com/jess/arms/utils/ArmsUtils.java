// Stand-in for MVPArms (me.jessyan:arms, not served): com.jess.arms.utils.ArmsUtils (the part the app uses).
package com.jess.arms.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /**
     * The AppComponent held by the app's Application, which implements App.
     */
    @NonNull
    public static AppComponent obtainAppComponentFromContext(@NonNull Context context) {
        return ((App) context.getApplicationContext()).getAppComponent();
    }
}
