/*
 * Declares the home screen's view and model contracts. Most HomeModel calls return a
 * BaseResponse-wrapped bean whose type matches a HomeView method: loadAppScene pairs with
 * showAppScene, loadAppSelect with showAppSelect, loadIndexBanners with showIndexBanners and
 * checkUpdate with showUpdate. Paging values are Strings in several calls (current, pageSize,
 * limit, offset) but ints in loadNewsPage, so callers format numbers differently per call.
 */
package com.dorvatra.colors.contract;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.bean.AppSelectQueryBean;
import com.dorvatra.colors.bean.BannerBean;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.FangAnBean;
import com.dorvatra.colors.bean.FangAnPageBean;
import com.dorvatra.colors.bean.IndexAppSceneBean;
import com.dorvatra.colors.bean.IndexBannerBean;
import com.dorvatra.colors.bean.IndexCastingDataBean;
import com.dorvatra.colors.bean.IndexDockingBean;
import com.dorvatra.colors.bean.IndexFindModelBean;
import com.dorvatra.colors.bean.IndexMallBean;
import com.dorvatra.colors.bean.IndexNewsBean;
import com.dorvatra.colors.bean.IndexNewsInfoBean;
import com.dorvatra.colors.bean.LuckActivityBean;
import com.dorvatra.colors.bean.NewsBean;
import com.dorvatra.colors.bean.NewsPageBean;
import com.dorvatra.colors.bean.ResumePageBean;
import com.dorvatra.colors.bean.ShakeDesignerBean;
import com.dorvatra.colors.bean.ShakeProviderBean;
import com.dorvatra.colors.bean.SolutionBean;
import com.dorvatra.colors.bean.UpdateInfo;
import com.dorvatra.colors.bean.UserInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public class HomeContract {
    public interface HomeView extends IView {
        /**
         * A type String travels with the list here, unlike showIndexBanners, whose type is an int.
         */
        void showBanners(String type, List<BannerBean> banners);

        void showNews(String type, List<NewsBean> newsList);


        void showIndexNews(IndexNewsBean bean);

        void showMall(IndexMallBean bean);

        void showDocking(IndexDockingBean bean);

        void showCastingData(IndexCastingDataBean bean);


        void showFindModels(IndexFindModelBean bean);

        void showNewsInfos(List<IndexNewsInfoBean> select);


        void showProviders(List<ShakeProviderBean> select);

        void showDesigners(List<ShakeDesignerBean> select);

        /**
         * Takes the nested ResumePageBean.ResumeBean list rather than a ResumePageBean, so the
         * page wrapper has to be unwrapped before the call.
         */
        void showResumes(List<ResumePageBean.ResumeBean> list);

        void showJson(JSONObject object);

        /**
         * startTime and endTime are longs with no unit stated, so caller and implementation have
         * to agree on one.
         */
        void showCountdown(String title, long startTime, long endTime);

        void showUpdate(UpdateInfo updateInfo);

        void showSolution(SolutionBean solutionBean);

        void showFangAn(FangAnBean fangAnBean);

        void showFangAnPage(FangAnPageBean pageBean);

        void showAppScene(IndexAppSceneBean appSceneBean);

        void showAppSelect(AppSelectQueryBean result);

        void showIndexBanners(List<IndexBannerBean> select, int type);

        void showMessage(String message);

    }

    public interface HomeModel extends IModel {
        Observable<BaseResponse<List<BannerBean>>> loadBanners(String adsType);

        /**
         * lat and lng are Strings here, while loadLuckActivity takes latitude and longitude as
         * doubles, so the same coordinates need a different form per call.
         */
        Observable<BaseResponse<List<ShakeProviderBean>>> loadShakeProviders(String lat, String lng);

        Observable<BaseResponse<List<ShakeDesignerBean>>> loadShakeDesigners(String lat, String lng);

        /**
         * portletCode and searchTxt are Strings and page and pageSize are ints, unlike the String
         * paging in loadNewsInfos.
         */
        Observable<BaseResponse<NewsPageBean>> loadNewsPage(String portletCode, String searchTxt, int page, int pageSize);

        /**
         * pageSize is a String, not a number, so callers convert counts to text before calling.
         */
        Observable<BaseResponse<List<IndexNewsInfoBean>>> loadNewsInfos(String current, String pageSize);

        Observable<BaseResponse<IndexNewsBean>> queryDemandNews(String current, String pageSize);

        Observable<BaseResponse<UpdateInfo>> checkUpdate();

        Observable<BaseResponse<LuckActivityBean>> loadLuckInfo();

        /**
         * queryAvgPrices and searchJobs return a bare JSONObject with no BaseResponse wrapper, so
         * any status check falls to the caller.
         */
        Observable<JSONObject> queryAvgPrices();

        Observable<JSONObject> searchJobs();

        Observable<BaseResponse<JSONObject>> queryDemandPage(String current, String pageSize);

        /**
         * limit comes before offset here, while queryRecommendStores puts pageSize before offset.
         * All are Strings, so an order slip still compiles.
         */
        Observable<BaseResponse<JSONObject>> queryHotServices(String accessToken, String limit, String offset);

        Observable<BaseResponse<SolutionBean>> loadSolution(String programUuid, String limit);

        /**
         * Takes only registrationId, unlike CircleModel.findReadMessages, which adds int offset
         * and limit.
         */
        Observable<BaseResponse<JSONObject>> findReadMessages(String registrationId);

        Observable<BaseResponse<FangAnPageBean>> queryIdeaExamples();

        /**
         * Returns the same type as queryIdeaExamples, so either result can feed showFangAnPage.
         */
        Observable<BaseResponse<FangAnPageBean>> querySolutions();

        Observable<BaseResponse<IndexNewsBean>> queryDemands(String stop);

        Observable<BaseResponse<IndexAppSceneBean>> loadAppScene();

        Observable<BaseResponse<AppSelectQueryBean>> loadAppSelect(String selectType, String keywords);

        Observable<BaseResponse<List<IndexBannerBean>>> loadIndexBanners(String groupCode);

        Observable<BaseResponse<UserInfo>> getUserInfo(String memberId);

        Observable<BaseResponse<IndexFindModelBean>> loadFindModels();

        Observable<BaseResponse<LuckActivityBean>> loadLuckActivity(String activityUuid, double latitude, double longitude);

        /**
         * Four Strings in fixed order: access token, page size, offset, user uuid. Swapping any
         * of them still compiles.
         */
        Observable<BaseResponse<JSONObject>> queryRecommendStores(String accessToken, String pageSize, String offset, String userUuid);
    }
}
