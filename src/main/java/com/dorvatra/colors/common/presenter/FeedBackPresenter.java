/*
 * Drives a feedback screen: it submits a feedback record as JSON, loads the list of feedback types
 * and uploads an attachment file through the model, reporting results to the view. Each call
 * builds an Rx chain that does the network work on the io scheduler, delivers results on the main
 * thread and is bound to the view's lifecycle. Server replies arrive through ResponseSubscriber as
 * an ok flag, data and message, and transport errors go to the injected RxErrorHandler via
 * super.onError.
 */
package com.dorvatra.colors.common.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.bean.KeyValueBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.manager.ResponseSubscriber;
import com.dorvatra.colors.contract.UploadContract;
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
public class FeedBackPresenter extends BasePresenter<UploadContract.UploadModel, UploadContract.UploadView> {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public FeedBackPresenter(UploadContract.UploadModel model, UploadContract.UploadView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only after the base presenter has torn down.
        this.errorHandler = null;
    }

    public void submitFeedback(String content, String creator, String type, String filePath) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", content);
        jsonObject.put("creator", creator);
        jsonObject.put("type", type);
        jsonObject.put("filePath", filePath);

        // The second subscribeOn makes doOnSubscribe, and so showLoading, run on the main thread,
        // while the first keeps the request on io. hideLoading is called on both the response and
        // the error path, so the indicator clears either way.
        mModel.submit(jsonObject).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ResponseSubscriber<Object>(errorHandler) {
            @Override
            public void onResponse(boolean isOk, Object data, String msg) {
                mRootView.hideLoading();
                if (isOk) {
                    mRootView.submitSuccess();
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

    public void loadFeedbackTypes() {
        // Shows no loading indicator. On a rejection the server message is toasted and the view's
        // list is left untouched.
        mModel.loadKeyValues().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ResponseSubscriber<List<KeyValueBean>>(errorHandler) {
            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
            }

            @Override
            public void onResponse(boolean isOk, List<KeyValueBean> data, String msg) {
                if (isOk) {
                    mRootView.showKeyValues(data);
                } else {
                    ToastIos.getInstance().show(msg);
                }
            }
        });
    }


    public void uploadFile(String filePath) {
        // OkHttp reads the file only when the request body is written. A missing file therefore
        // shows up as a request error reaching onError, not here.
        File file = new File(filePath);
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Sends an empty "path" field alongside the file part, which is named after the file's own
        // name.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("path", "")
                .addFormDataPart("file", file.getName(), fileRequestBody).build();

        mModel.uploadFile(body).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread())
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
                // A non-ok reply only hides the indicator, with no message to the user.
                if (isOk) {
                    mRootView.showUploadResult(data);
                }

            }
        });
    }
}
