/*
 * Gathers the home screen's server calls: banners, dictionary items, news and demand lists,
 * solutions and examples, nearby designers and providers, lucky-draw activities, job search, hot
 * services, recommended stores, update checks and read messages. Each method obtains ApiService
 * from the repository manager and returns the Retrofit Observable. Many first fix literal
 * arguments such as page numbers, sizes or status strings, so the caller supplies only what
 * varies. searchJobs and queryAvgPrices return a bare JSONObject instead of a BaseResponse
 * wrapper, so their callers read results directly. No request runs until the returned Observable
 * is subscribed.
 */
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

@com.jess.arms.di.scope.ActivityScope
public class IndexModel extends BaseModel implements HomeContract.HomeModel {

    @Inject
    public IndexModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<AppSelectQueryBean>> loadAppSelect(String selectType, String keywords) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryAppSelect(selectType, keywords);
    }

    @Override
    public Observable<BaseResponse<SolutionBean>> loadSolution(String programUuid, String limit) {
        // The second service argument is always the literal "RELEASE". programUuid is the only
        // caller value that reaches the server.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).querySolutionItems(programUuid, "RELEASE");
    }

    @Override
    public Observable<BaseResponse<IndexNewsBean>> queryDemands(String stop) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryDemands(stop);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> queryDemandPage(String current, String pageSize) {
        // current and pageSize are forwarded as strings without parsing, so a non-numeric value is
        // not caught here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryDemandPage(current, pageSize);
    }

    @Override
    public Observable<BaseResponse<IndexNewsBean>> queryDemandNews(String current, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryDemandNews(current, pageSize);
    }

    @Override
    public Observable<BaseResponse<IndexAppSceneBean>> loadAppScene() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryAppScenes();
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getUserInfo(String memberId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMember(memberId);
    }

    @Override
    public Observable<BaseResponse<List<ShakeDesignerBean>>> loadShakeDesigners(String lat, String lng) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryShakeDesigners(lat, lng);
    }

    @Override
    public Observable<BaseResponse<List<IndexBannerBean>>> loadIndexBanners(String groupCode) {
        // These banners come from the dictionary-items endpoint keyed by groupCode. loadBanners
        // instead uses queryBanners with adsType, and the two return different bean types.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryDictionaryItems(groupCode);
    }

    @Override
    public Observable<BaseResponse<IndexFindModelBean>> loadFindModels() {
        // All three arguments are fixed string literals, so every call sends the same request.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryDesignModels("0", "RELEASED", "6");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        timber.log.Timber.d("Release Resource", new Object[0]);
    }

    @Override
    public Observable<JSONObject> searchJobs() {
        // A fresh body is built on each call with fixed type and jobSexEnum values, page 1 and
        // page size 3. The caller has no way to ask for a later page or more entries.
        JSONObject para = new JSONObject();
        para.put("type", 3);
        para.put("jobSexEnum", 1);
        para.put("pageNum", 1);
        para.put("pageSize", 3);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).searchJobs(para);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> findReadMessages(String registrationId) {
        // Same endpoint as FriendCircleModel.findReadMessages, but pinned to page 1 with 10 entries.
        // The eleventh message onward cannot be reached through this method.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).findReadMessages(registrationId, 1, 10);
    }

    @Override
    public Observable<BaseResponse<FangAnPageBean>> querySolutions() {
        // The empty string and the numbers 1 and 2 are fixed, so every call sends an identical
        // request.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).querySolutions("", 1, 2);
    }

    @Override
    public Observable<BaseResponse<List<BannerBean>>> loadBanners(String adsType) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryBanners(adsType);
    }

    @Override
    public Observable<BaseResponse<UpdateInfo>> checkUpdate() {
        // The version name is read from AppVersion at call time and paired with the fixed literal
        // "2". MeModel.loadUpdate calls the same endpoint with "Android" in that slot.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUpdateInfo(AppVersion.getVersionName(), "2");
    }

    @Override
    public Observable<BaseResponse<List<ShakeProviderBean>>> loadShakeProviders(String lat, String lng) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryShakeProviders(lat, lng);
    }

    @Override
    public Observable<BaseResponse<LuckActivityBean>> loadLuckInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryLuckyActivity();
    }

    @Override
    public Observable<JSONObject> queryAvgPrices() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryAvgPrices();
    }

    @Override
    public Observable<BaseResponse<List<IndexNewsInfoBean>>> loadNewsInfos(String current, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryIndexNewsTexts(current, pageSize);
    }

    @Override
    public Observable<BaseResponse<FangAnPageBean>> queryIdeaExamples() {
        // Both paging values are fixed at 1, so every call asks for the same single page.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryIdeaExamples(1, 1);
    }

    @Override
    public Observable<BaseResponse<JSONObject>> queryHotServices(String accessToken, String limit, String offset) {
        // accessToken, limit and offset are all the caller's strings, passed through in that
        // order.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryHotServices(accessToken, limit, offset);
    }

    // Only pageSize and offset are sent to the server.
    @Override
    public Observable<BaseResponse<JSONObject>> queryRecommendStores(String accessToken, String pageSize, String offset, String userUuid) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryRecommendStores(pageSize, offset);
    }

    @Override
    public Observable<BaseResponse<LuckActivityBean>> loadLuckActivity(String activityUuid, double latitude, double longitude) {
        // Sends the activity uuid and the current user's uuid read from UserManager.
        // latitude and longitude are forwarded as doubles without rounding.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).grantLucky(activityUuid, UserManager.getInstance().getUserUuid(), latitude, longitude);
    }

    @Override
    public Observable<BaseResponse<NewsPageBean>> loadNewsPage(String portletCode, String searchTxt, int page, int pageSize) {
        // Unlike most loaders here, both page and pageSize are the caller's ints, forwarded
        // unchanged with portletCode and searchTxt.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryNews(portletCode, searchTxt, page, pageSize);
    }
}
