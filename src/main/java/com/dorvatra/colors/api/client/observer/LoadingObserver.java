/*
 * Same Observer template as ActivityObserver, but it shows a LoadingDialog from subscription until
 * completion or error. The dialog is created in the constructor only when showLoading is true;
 * otherwise it stays null and both showDialog and dismissDialog do nothing. onSuccess is abstract,
 * while onFailed, onFinish and onSubscribed are optional overrides.
 */
package com.dorvatra.colors.api.client.observer;

import android.app.Activity;

import com.dorvatra.colors.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class LoadingObserver<T> implements Observer<T> {
    private boolean showLoading;
    private String message;
    private LoadingDialog dialog;
    private WeakReference<Activity> activityRef;

    public LoadingObserver(Activity activity) {
        // Defaults to a loading message and showLoading set to true, so a dialog is created.
        this(activity, "正在加载,请稍后...", true);
    }

    @Override
    public void onComplete() {
        onFinish();
        // Dismissed after onFinish, so subclass completion work runs while the dialog is still
        // visible.
        dismissDialog();
        activityRef=null;
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
        // The dialog is also closed on error; RxJava delivers only one of onComplete and onError,
        // so exactly one dismiss path runs.
        dismissDialog();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        onSubscribed(d);
        // The dialog appears after onSubscribed, on the thread that performs the subscription.
        showDialog();
    }

    public void onFinish() {
    }

    public void onSubscribed(Disposable d) {
    }

    /**
     * 展示加载进度
     */
    private void showDialog() {
        if(dialog!=null){
            dialog.show();
        }
    }

    /**
     * 隐藏加载进度
     */
    private void dismissDialog() {
        // The isShowing check turns a dismiss on an already closed dialog into a no-op.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public LoadingObserver(Activity activity, String message, boolean showLoading) {
        this.activityRef = new WeakReference<>(activity);
        this.message = message;
        this.showLoading = showLoading;
        if(this.showLoading){
            // activityRef.get() is read right after assignment, so it returns the activity passed
            // in.
            this.dialog = new LoadingDialog(activityRef.get());
        }
    }

    public abstract void onSuccess(T t);

    public void onFailed(Throwable throwable) {
    }
}
