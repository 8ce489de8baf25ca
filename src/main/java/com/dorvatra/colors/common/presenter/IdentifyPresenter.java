/*
 * Presenter for a company and identity verification screen. It submits company details, submits
 * personal identity data, loads region options, loads the company profile, files a complaint and
 * uploads images, each through one model call. Every request follows the same chain: work on the
 * io scheduler, showLoading on the main thread at subscription, results on the main thread, and
 * binding to the view's lifecycle. Each subscriber calls hideLoading in both onResponse and
 * onError, so the indicator clears on success, on a server rejection or on a transport failure.
 */
package com.dorvatra.colors.common.presenter;

import androidx.annotation.NonNull;

import com.dorvatra.colors.bean.CompanyInfo;
import com.dorvatra.colors.bean.KeyValueBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.manager.ResponseSubscriber;
import com.dorvatra.colors.contract.CompanyContract;
import com.dorvatra.colors.view.ToastIos;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class IdentifyPresenter extends BasePresenter<CompanyContract.CompanyModel, CompanyContract.CompanyView> {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public IdentifyPresenter(CompanyContract.CompanyModel model, CompanyContract.CompanyView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only after the base presenter has torn down.
        this.errorHandler = null;
    }

    public void submitIdentify(String name, String artificialPerson, String serverPerson, String serverTel, String regional
            , String szhysmj) {
        // The six fields go to authCohort in the order received, with szhysmj last.
        mModel.authCohort(name, artificialPerson, serverPerson, serverTel, regional, szhysmj).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ResponseSubscriber<Object>(errorHandler) {
            @Override
            public void onResponse(boolean isOk, Object data, String msg) {
                mRootView.hideLoading();
                // Either branch toasts the server's message; success also calls showNoNetwork on
                // the view.
                if (isOk) {
                    ToastIos.getInstance().show(msg);
                    mRootView.showNoNetwork();
                } else {
                    ToastIos.getInstance().show(msg);
                }

            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                mRootView.hideLoading();

            }
        });
    }


    public void submitAppeal(String realName, String idCard, String birthday, String gender, String idCardObverse
            , String idCardReverse) {
        // Takes six Strings like submitIdentify (the identity fields), but goes through the
        // model's appeal call and notifies onAppealSuccess.
        mModel.authMember(realName, idCard, birthday, gender, idCardObverse, idCardReverse).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ResponseSubscriber<Object>(errorHandler) {
            @Override
            public void onResponse(boolean isOk, Object data, String msg) {
                mRootView.hideLoading();
                // Success toasts the server message and then calls showEmptyState; a rejection
                // only toasts.
                if (isOk) {
                    ToastIos.getInstance().show(msg);
                    mRootView.showEmptyState();
                } else {
                    ToastIos.getInstance().show(msg);
                }

            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                mRootView.hideLoading();

            }
        });
    }

    public void loadRegions() {
        // The "REGIONAL" key selects which option list loadOptions fetches, and a successful list
        // goes straight to showOptions.
        mModel.loadOptions("REGIONAL").subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ResponseSubscriber<List<KeyValueBean>>(errorHandler) {
            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }

            @Override
            public void onResponse(boolean isOk, List<KeyValueBean> data, String msg) {
                mRootView.hideLoading();
                if (isOk) {
                    mRootView.showOptions(data);
                } else {
                    ToastIos.getInstance().show(msg);
                }
            }
        });
    }


    public void loadCompanyInfo() {
        mModel.loadCompanyInfo().subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ResponseSubscriber<CompanyInfo>(errorHandler) {
            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }

            @Override
            public void onResponse(boolean isOk, CompanyInfo data, String msg) {
                mRootView.hideLoading();
                // A non-ok reply still calls showCompanyInfo, with null, so the view must accept
                // null. A transport error skips showCompanyInfo entirely and only hides the
                // indicator.
                if (isOk) {
                    mRootView.showCompanyInfo(data);
                } else {
                    mRootView.showCompanyInfo(null);
                }
            }
        });
    }


    public void reportFake() {
        mModel.submitComplaint().subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ResponseSubscriber<Object>(errorHandler) {
            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }

            @Override
            public void onResponse(boolean isOk, Object data, String msg) {
                mRootView.hideLoading();
                // The toast text is fixed by isOk and ignores the server message. showSaved runs
                // after both outcomes but not after a transport error.
                ToastIos.getInstance().show(isOk ? "举报成功" : "举报失败");
                mRootView.showSaved();
            }
        });
    }

    /**
     * isIdCard is not sent to the server; it is handed back to showSaveResult with the URL, so the
     * view can tell which image the upload was for.
     */
    public void uploadImage(boolean isIdCard, String filePath) {
        File file = new File(filePath);
        // OkHttp reads the file contents when the request body is written, so an unreadable path
        // surfaces as an error in onError.
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("path", "")
                .addFormDataPart("file", file.getName(), fileRequestBody).build();

        // Both kinds of image go through the model's uploadLogo call. The multipart body carries
        // an empty "path" field and a "file" part named after the file.
        mModel.uploadLogo(body).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ResponseSubscriber<UploadFileBean>(errorHandler) {
            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }

            @Override
            public void onResponse(boolean isOk, UploadFileBean data, String msg) {
                mRootView.hideLoading();
                if (isOk) {
                    // Only a successful reply reaches the view; a rejection just hides the
                    // indicator.
                    mRootView.showSaveResult(isIdCard, data.getUrl());
                }

            }
        });
    }

}
