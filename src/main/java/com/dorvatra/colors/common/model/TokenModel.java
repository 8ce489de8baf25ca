/*
 * Repository-backed model whose methods each obtain the Retrofit ApiService from the repository
 * manager and return the request as an Observable that does nothing until subscribed. Calls that
 * need the current user read the uuid, phone or e-mail from the UserManager singleton at the
 * moment the method is invoked, not at subscription. It also observes lifecycle pause events,
 * where it only logs.
 */
package com.dorvatra.colors.common.model;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.account.ApiService;
import com.dorvatra.colors.bean.BannerBean;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.SystemNoticePageBean;
import com.dorvatra.colors.bean.UserInfo;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.contract.SystemNoticeContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class TokenModel extends BaseModel implements SystemNoticeContract.SystemNoticeModel {
    @Inject
    public TokenModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<List<BannerBean>>> loadBanners(String adsType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryBanners(adsType);
    }


    @Override
    public Observable<BaseResponse<String>> saveRegistration(String registrationId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).saveRegistration(registrationId);
    }

    @Override
    public Observable<JSONObject> getToken() {
        // Requests an OAuth token with the client_credentials grant and the "read write" scope.
        // The JSON body comes back as-is, without the BaseResponse wrapper the other calls use.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).requestOAuthToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "client_credentials", "read write");
    }


    @Override
    public Observable<BaseResponse<UserInfo>> getUserInfo(String memberId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMember(memberId);
    }


    @Override
    public Observable<BaseResponse<Integer>> loadUnreadCount() {
        // The uuid is read now, so an Observable built before a login or logout still carries the
        // earlier user's id.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).countSystemMessages(UserManager.getInstance().getUserUuid(), null);
    }

    @Override
    public Observable<BaseResponse<SystemNoticePageBean>> loadNoticePage() {
        // The same uuid rule as in loadUnreadCount applies here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).querySystemMessages(UserManager.getInstance().getUserUuid(), 1, 1, null);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getRongCloudToken() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getRongCloudToken(UserManager.getInstance().getUserUuid());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        timber.log.Timber.d("Release Resource", new Object[0]);
    }

    @Override
    public Observable<BaseResponse<Object>> submitScan(String token) {
        String tel = UserManager.getInstance().getTel();
        String email = UserManager.getInstance().getEmail();
        // Prefer the phone number, fall back to the e-mail address
        String account = TextUtils.isEmpty(tel) ? email : tel;
        // Writes the chosen account and both raw fields to the debug log before the request is
        // built.
        com.dorvatra.colors.utils.Logger.d("scan-->", "user:" + account + ",tel:" + tel + ",email:" + email);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).submitScan(token, account);
    }
}
