// Stand-in for MVPArms (me.jessyan:arms, not served): com.jess.arms.mvp.IView, the view side of a screen.
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.integration.AppManager;

public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(@NonNull String message) {
    }

    /**
     * Starts the intent from the view itself when it is an Activity, else from the current Activity.
     */
    default void launchActivity(@NonNull Intent intent) {
        if (this instanceof Activity) {
            ((Activity) this).startActivity(intent);
        } else {
            AppManager.getAppManager().startActivity(intent);
        }
    }

    default void killMyself() {
        if (this instanceof Activity) {
            ((Activity) this).finish();
        }
    }
}
