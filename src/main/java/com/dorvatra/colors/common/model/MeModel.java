/*
 * Serves the personal center: saved companies, resumes and job posts, saved examples, buyer
 * counts, member and company info, a one-item circle preview and an update check. Methods acting
 * for the logged-in user read its uuid, and for collections its telephone, from UserManager each
 * time they are called. queryCircles also reads the stored access_token from PrefUtils. The
 * collection loaders build a body with a page number and page size 10 and return a bare
 * JSONObject, while the other methods return BaseResponse-wrapped Observables.
 */
package com.dorvatra.colors.common.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.account.ApiService;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.BuyerCenterCountBean;
import com.dorvatra.colors.bean.CollectExamplePageBean;
import com.dorvatra.colors.bean.CompanyInfo;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.UpdateInfo;
import com.dorvatra.colors.contract.CollectContract;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.AppVersion;
import com.dorvatra.colors.utils.PrefUtils;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class MeModel extends BaseModel implements CollectContract.CollectModel {

    @Inject
    public MeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<JSONObject> loadCollectCompanies(int pages) {
        // Ten per page with state 1. For example, 35 saved companies take pageNum 1 to 4 when
        // pageNum starts at 1. The uuid and getTel are sent alongside the body.
        JSONObject para = new JSONObject();
        para.put("state", 1);
        para.put("pageNum", pages);
        para.put("pageSize", 10);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).submitCompanyCollection(UserManager.getInstance().getUserUuid(), UserManager.getInstance().getTel(), para);
    }

    @Override
    public Observable<BaseResponse<UpdateInfo>> loadUpdate() {
        // The version name comes from AppVersion at call time and is paired with the literal
        // "Android".
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUpdateInfo(AppVersion.getVersionName(), "Android");
    }

    @Override
    public Observable<BaseResponse<FriendCirclePageBean>> queryCircles() {
        // The uuid fills both the userId and the current-user slots, topic is null, and page 1
        // with size 1 is requested. The call therefore asks for a single item from the first page
        // of the user's own circles.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryCircles(UserManager.getInstance().getUserUuid(), UserManager.getInstance().getUserUuid(), null, 1, 1, PrefUtils.getInstance().getString("access_token",""));
    }

    @Override
    public Observable<BaseResponse<BuyerCenterCountBean>> loadBuyerCount() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryBuyerCenterCount();
    }

    @Override
    public Observable<BaseResponse<FriendCircleUserBean>> queryCircleUsers() {
        // The uuid is passed as both ids, with paging 1 and 1, where
        // FriendCircleModel.loadUserFriends sends 1 and 5.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryCircleUsers(UserManager.getInstance().getUserUuid(), UserManager.getInstance().getUserUuid(), 1, 1);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        timber.log.Timber.d("Release Resource", new Object[0]);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> getMemberInfo() {
        // Always the logged-in user's info, because the uuid comes from UserManager rather than a
        // parameter.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMemberInfo(UserManager.getInstance().getUserUuid());
    }

    @Override
    public Observable<JSONObject> loadCollectResumes(int pages) {
        // Unlike the company and job loaders, this body has no state key, only the page number and
        // size 10.
        JSONObject para = new JSONObject();
        para.put("pageNum", pages);
        para.put("pageSize", 10);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).submitCollection(UserManager.getInstance().getUserUuid(), UserManager.getInstance().getTel(), para);
    }

    @Override
    public Observable<JSONObject> loadCollectPosts(int pages) {
        // Identical body to loadCollectCompanies, sent through submitJobCollection instead.
        JSONObject para = new JSONObject();
        para.put("state", 1);
        para.put("pageNum", pages);
        para.put("pageSize", 10);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).submitJobCollection(UserManager.getInstance().getUserUuid(), UserManager.getInstance().getTel(), para);
    }

    @Override
    public Observable<BaseResponse<CollectExamplePageBean>> loadCollectExamples(String userId, int page) {
        // userId is the caller's value here, not the UserManager uuid, and the page size is fixed
        // at 10.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryCollectData(userId, page, 10);
    }

    @Override
    public Observable<BaseResponse<CompanyInfo>> getCohort() {
        // Same request as IdentifyModel.loadCompanyInfo, keyed by the current uuid.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCohort(UserManager.getInstance().getUserUuid());
    }
}
