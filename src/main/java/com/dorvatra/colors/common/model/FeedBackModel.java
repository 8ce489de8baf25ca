/*
 * Sends the feedback calls: uploading a file, submitting a feedback JSON body and fetching a list
 * of key-value entries. Each method obtains ApiService from the injected repository manager and
 * returns its Observable without changes, so nothing is sent until a caller subscribes. The class
 * keeps no state of its own.
 */
package com.dorvatra.colors.common.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.account.ApiService;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.KeyValueBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.contract.UploadContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@com.jess.arms.di.scope.ActivityScope
public class FeedBackModel extends BaseModel implements UploadContract.UploadModel {

    /**
     * Dagger supplies the repository manager, and BaseModel keeps it as mRepositoryManager, which
     * every method here reads.
     */
    @Inject
    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<UploadFileBean>> uploadFile(RequestBody files) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadFile(files);
    }

    @Override
    public Observable<BaseResponse<Object>> submit(JSONObject para) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).submitFeedback(para);
    }

    @Override
    public Observable<BaseResponse<List<KeyValueBean>>> loadKeyValues() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryFeedbackTypes();
    }

    /**
     * Runs when an observed lifecycle reaches ON_PAUSE. It only writes a debug line through Timber
     * and closes no request.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        timber.log.Timber.d("Release Resource", new Object[0]);
    }
}
