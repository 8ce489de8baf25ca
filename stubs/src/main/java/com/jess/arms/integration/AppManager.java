// Stand-in for MVPArms (me.jessyan:arms, not served): com.jess.arms.integration.AppManager, the app-wide holder of the
// Application and of the Activities that are alive (current Activity, exit).
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static final AppManager sAppManager = new AppManager();
    private Application mApplication;
    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sAppManager;
    }

    /**
     * Keeps the Application and follows its Activities from now on (a new Application starts afresh). Called by
     * AppComponentImpl.
     */
    public AppManager init(@NonNull Application application) {
        if (mApplication == application) {
            return this;
        }
        mApplication = application;
        mActivityList.clear();
        mCurrentActivity = null;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                mActivityList.add(activity);
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                mActivityList.remove(activity);
                if (mCurrentActivity == activity) {
                    mCurrentActivity = mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
                }
            }
        });
        return this;
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * The Activity last created or resumed that is not yet destroyed, or null.
     */
    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Starts the intent from the current Activity, or from the Application as a new task when there is none.
     */
    public void startActivity(Intent intent) {
        if (mCurrentActivity != null) {
            mCurrentActivity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        }
    }

    /**
     * Leaves the app by finishing every Activity that is alive.
     */
    public void appExit() {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
    }
}
