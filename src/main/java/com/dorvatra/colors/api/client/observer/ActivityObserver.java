/*
 * Adapts an RxJava Observer into template callbacks: subclasses implement onSuccess and may
 * override onFailed, onFinish and onSubscribed. Subscription start and the two terminal events
 * drive the showLoading and hideLoading hooks. The activity is held only through a WeakReference,
 * so this observer does not keep it alive.
 */
package com.dorvatra.colors.api.client.observer;

import android.app.Activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class ActivityObserver<T> implements Observer<T> {
    private boolean showLoading;
    private String message;
    private WeakReference<Activity> activityRef;

    public ActivityObserver(Activity activity) {
        // Defaults to a loading message and showLoading set to true.
        this(activity, "正在加载,请稍后...", true);
    }

    @Override
    public void onComplete() {
        // Subclass code runs before loading is hidden; the activity reference is cleared only
        // here, not on error.
        onFinish();
        hideLoading();
        activityRef=null;
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
        hideLoading();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subclass receives the Disposable before loading starts, so it can keep it and cancel
        // the request later.
        onSubscribed(d);
        showLoading();
    }

    public void onFinish() {
    }

    public void onSubscribed(Disposable d) {
    }

    private void showLoading() {
    }

    private void hideLoading() {
    }


    public ActivityObserver(Activity activity, String message, boolean showLoading) {
        this.activityRef = new WeakReference<>(activity);
        this.message = message;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(T t);

    public void onFailed(Throwable throwable) {
    }
}
