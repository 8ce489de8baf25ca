/*
 * Loads paged system messages for the logged-in user and marks messages as read by type. Both
 * calls go through ApiService with the uuid read from UserManager at call time, and the returned
 * Observables do nothing until subscribed.
 */
package com.dorvatra.colors.common.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorvatra.colors.account.ApiService;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.SystemNoticePageBean;
import com.dorvatra.colors.contract.NoticeContract;
import com.dorvatra.colors.manager.UserManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class SystemNoticeModel extends BaseModel implements NoticeContract.NoticeModel {

    @Inject
    public SystemNoticeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<SystemNoticePageBean>> loadNotices(int page, String appId) {
        // Ten notices per page. page and appId are forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).querySystemMessages(UserManager.getInstance().getUserUuid(), page, 10, appId);
    }

    @Override
    public Observable<BaseResponse<String>> updateMessageStatus(String type) {
        // The status sent is always the literal "YES", and only type varies, so this method has no
        // way to send any other status.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateMessageStatus(UserManager.getInstance().getUserUuid(), "YES", type);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        timber.log.Timber.d("Release Resource", new Object[0]);
    }
}
