package com.dorvatra.colors.common.presenter;

import androidx.annotation.NonNull;

import com.dorvatra.colors.bean.SystemNoticePageBean;
import com.dorvatra.colors.manager.ResponseSubscriber;
import com.dorvatra.colors.contract.NoticeContract;
import com.dorvatra.colors.view.ToastIos;
import com.jess.arms.b.c.a;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.l;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the system notice list. Its requests show no loading state, so the error paths
 * have nothing to hide.
 */
@a
public class SystemNoticePresenter extends BasePresenter<NoticeContract.NoticeModel, NoticeContract.NoticeView> {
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

    public void loadSystemNotices(int page, String merchantUuid) {
        mModel.loadSystemNotices(page, merchantUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(l.a(mRootView))
                .subscribe(new ResponseSubscriber<SystemNoticePageBean>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onResponse(boolean success, SystemNoticePageBean data, String responseMsg) {
                        // An unsuccessful response shows the server message as a toast and leaves
                        // the notice list as it was.
                        if (success) {
                            mRootView.showSystemNotices(data);
                        } else {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });

    }

    public void submitNotice(String id) {
        mModel.submitNotice(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(l.a(mRootView))
                .subscribe(new ResponseSubscriber<String>(errorHandler) {

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onResponse(boolean success, String data, String responseMsg) {
                        d.b.a.d(new Object[]{"success", "success==>" + success});
                        d.b.a.d(new Object[]{"response", "response==>" + data});
                        d.b.a.d(new Object[]{"responseMsg", "responseMsg==>" + responseMsg});
                        // Success is silent apart from the log lines. Only failure shows the
                        // server message.
                        if (!success) {
                            ToastIos.getInstance().show(responseMsg);
                        }
                    }
                });

    }
}
