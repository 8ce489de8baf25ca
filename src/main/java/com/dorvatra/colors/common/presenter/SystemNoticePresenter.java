/*
 * Loads pages of system notices and updates the message status of a single notice. Both requests
 * run on the io scheduler, deliver on the main thread and are disposed with the view's lifecycle,
 * and neither shows a loading indicator. An unsuccessful response is reported to the user as a
 * toast with the server's message. Stream errors go only to the RxErrorHandler.
 */
package com.dorvatra.colors.common.presenter;

import androidx.annotation.NonNull;

import com.dorvatra.colors.bean.SystemNoticePageBean;
import com.dorvatra.colors.manager.ResponseSubscriber;
import com.dorvatra.colors.contract.NoticeContract;
import com.dorvatra.colors.view.ToastIos;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SystemNoticePresenter extends BasePresenter<NoticeContract.NoticeModel, NoticeContract.NoticeView> {
    /**
     * Injected after construction and handed to both subscribers; onDestroy sets it back to null.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public SystemNoticePresenter(NoticeContract.NoticeModel model, NoticeContract.NoticeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Requests one page for the given page number and appId. On success the whole page bean goes
     * to showNotices; otherwise the user sees only the toast.
     */
    public void loadSystemNotices(int page, String appId) {
        mModel.loadNotices(page, appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<SystemNoticePageBean>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onResponse(boolean success, SystemNoticePageBean data, String responseMsg) {
                        if (success) {
                            mRootView.showNotices(data);
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });

    }

    /**
     * Sends the status update for one notice id. A successful result is only logged and produces
     * no view callback, while a failure shows the server message as a toast.
     */
    public void submitNotice(String id) {
        mModel.updateMessageStatus(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<String>(errorHandler) {

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onResponse(boolean success, String data, String responseMsg) {
                        com.dorvatra.colors.utils.Logger.d("success", "success==>" + success);
                        com.dorvatra.colors.utils.Logger.d("response", "response==>" + data);
                        com.dorvatra.colors.utils.Logger.d("responseMsg", "responseMsg==>" + responseMsg);
                        if (!success) {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });

    }
}
