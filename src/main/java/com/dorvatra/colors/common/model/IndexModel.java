package com.dorvatra.colors.common.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.account.ApiService;
import com.dorvatra.colors.bean.AppSelectQueryBean;
import com.dorvatra.colors.bean.BannerBean;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.FangAnPageBean;
import com.dorvatra.colors.bean.IndexAppSceneBean;
import com.dorvatra.colors.bean.IndexBannerBean;
import com.dorvatra.colors.bean.IndexFindModelBean;
import com.dorvatra.colors.bean.IndexNewsBean;
import com.dorvatra.colors.bean.IndexNewsInfoBean;
import com.dorvatra.colors.bean.LuckActivityBean;
import com.dorvatra.colors.bean.NewsPageBean;
import com.dorvatra.colors.bean.ShakeDesignerBean;
import com.dorvatra.colors.bean.ShakeProviderBean;
import com.dorvatra.colors.bean.SolutionBean;
import com.dorvatra.colors.bean.UpdateInfo;
import com.dorvatra.colors.bean.UserInfo;
import com.dorvatra.colors.contract.HomeContract;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.AppVersion;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Requests for HomeContract. Each method returns the ApiService Observable without subscribing.
 * Several fill in fixed filter or paging values, so callers cannot change them.
 */
@com.jess.arms.di.scope.ActivityScope
public class IndexModel extends BaseModel implements HomeContract.HomeModel {

    @Inject
    public IndexModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<AppSelectQueryBean>> loadAppSelect(String limit, String page) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryAppSelect(limit, page);
    }

    @Override
    public Observable<BaseResponse<SolutionBean>> loadSolution(String page, String limit) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).querySolutionItems(page, "RELEASE");
    }

    @Override
    public Observable<BaseResponse<IndexNewsBean>> loadNews(String orderby) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryDemands(orderby);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> loadJsonPair(String start, String total) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryDemandPage(start, total);
    }

    @Override
    public Observable<BaseResponse<IndexNewsBean>> loadIndexNews(String publication, String status) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryDemandNews(publication, status);
    }

    @Override
    public Observable<BaseResponse<IndexAppSceneBean>> loadAppScene() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryAppScenes();
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getUserInfo(String openId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMember(openId);
    }

    @Override
    public Observable<BaseResponse<List<ShakeDesignerBean>>> loadShakeDesigners(String page, String limit) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryShakeDesigners(page, limit);
    }

    @Override
    public Observable<BaseResponse<List<IndexBannerBean>>> loadIndexBanners(String page) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryDictionaryItems(page);
    }

    @Override
    public Observable<BaseResponse<IndexFindModelBean>> loadFindModels() {
        // All three arguments are fixed here, so every caller gets the same query with no paging
        // choice.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryDesignModels("0", "RELEASED", "6");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        // ON_PAUSE hook, invoked only while this model observes a lifecycle. Requests already
        // returned are left running.
        timber.log.Timber.d("Release Resource", new Object[0]);
    }

    @Override
    public Observable<JSONObject> loadSettings() {
        // The search body is constant: type 3, jobSexEnum 1, pageNum 1, pageSize 3. At most the
        // first three matches are requested, and a new JSONObject is built per call, so callers
        // never share it.
        JSONObject para = new JSONObject();
        para.put("type", 3);
        para.put("jobSexEnum", 1);
        para.put("pageNum", 1);
        para.put("pageSize", 3);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).searchJobs(para);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> loadDetail(String id) {
        // Same endpoint as FriendCircleModel.loadComments, but pinned to page 1 with 10 entries.
        // The eleventh message onward cannot be reached through this method.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findReadMessages(id, 1, 10);
    }

    @Override
    public Observable<BaseResponse<FangAnPageBean>> reloadFangAn() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).querySolutions("", 1, 2);
    }

    @Override
    public Observable<BaseResponse<List<BannerBean>>> loadBanners(String type) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryBanners(type);
    }

    @Override
    public Observable<BaseResponse<UpdateInfo>> checkUpdate() {
        // The version name is read from AppVersion at call time. This sends "2" as the second
        // argument, while MeModel.loadUpdate sends "Android" to the same endpoint, so the two
        // calls can get different answers.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUpdateInfo(AppVersion.getVersionName(), "2");
    }

    @Override
    public Observable<BaseResponse<List<ShakeProviderBean>>> loadShakeProviders(String page, String limit) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryShakeProviders(page, limit);
    }

    @Override
    public Observable<BaseResponse<LuckActivityBean>> loadLuckInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryLuckyActivity();
    }

    @Override
    public Observable<JSONObject> loadConfig() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryAvgPrices();
    }

    @Override
    public Observable<BaseResponse<List<IndexNewsInfoBean>>> loadNewsInfos(String page, String limit) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryIndexNewsTexts(page, limit);
    }

    @Override
    public Observable<BaseResponse<FangAnPageBean>> loadFangAnPage() {
        // Both arguments are fixed at 1, so the caller cannot choose which example page is loaded.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryIdeaExamples(1, 1);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> queryJson(String demandId, String cityLocation, String wareLocation) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryHotServices(demandId, cityLocation, wareLocation);
    }

    // Only area and city are sent to the server.
    @Override
    public Observable<BaseResponse<JSONObject>> submitForm(String uuid, String area, String city, String mobile) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryRecommendStores(area, city);
    }

    @Override
    public Observable<BaseResponse<LuckActivityBean>> loadLuckActivity(String uuid, double x, double y) {
        // Sends two user ids, the caller's uuid and the current user's uuid read from UserManager.
        // x and y are forwarded as doubles without rounding.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).grantLucky(uuid, UserManager.getInstance().getUserUuid(), x, y);
    }

    @Override
    public Observable<BaseResponse<NewsPageBean>> loadNewsPage(String languageType, String types, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryNews(languageType, types, page, pageSize);
    }
}
