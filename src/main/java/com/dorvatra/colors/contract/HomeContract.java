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

        void showResumes(List<ResumePageBean.ResumeBean> list);

        /**
         * Hands raw JSON to the view for data that has no bean, so the view reads it by key.
         */
        void showJson(JSONObject object);

        void showCountdown(String title, long startTime, long endTime);

        void showUpdate(UpdateInfo updateInfo);

        void showSolution(SolutionBean solutionBean);

        void showFangAn(FangAnBean fangAnBean);

        void showFangAnPage(FangAnPageBean pageBean);

        void showAppScene(IndexAppSceneBean appSceneBean);

        void showAppSelect(AppSelectQueryBean result);

        /**
         * Here type is an int and follows the list, unlike the String type that leads in
         * showBanners.
         */
        void showIndexBanners(List<IndexBannerBean> select, int type);

        void showMessage(String message);

    }

    public interface HomeModel extends IModel {
        Observable<BaseResponse<List<BannerBean>>> loadBanners(String type);

        Observable<BaseResponse<List<ShakeProviderBean>>> loadShakeProviders(String type, String keyword);

        Observable<BaseResponse<List<ShakeDesignerBean>>> loadShakeDesigners(String type, String keyword);

        Observable<BaseResponse<NewsPageBean>> loadNewsPage(String type, String keyword, int pageIndex, int pageSize);

        /**
         * showCount is a String, not a number, so callers convert counts to text before calling.
         */
        Observable<BaseResponse<List<IndexNewsInfoBean>>> loadNewsInfos(String type, String showCount);

        Observable<BaseResponse<IndexNewsBean>> loadIndexNews(String type, String id);

        Observable<BaseResponse<UpdateInfo>> checkUpdate();

        Observable<BaseResponse<LuckActivityBean>> loadLuckInfo();

        /**
         * loadConfig and loadSettings return a bare JSONObject with no BaseResponse wrapper, so
         * any status check falls to the caller.
         */
        Observable<JSONObject> loadConfig();

        Observable<JSONObject> loadSettings();

        Observable<BaseResponse<JSONObject>> loadJsonPair(String type, String id);

        Observable<BaseResponse<JSONObject>> queryJson(String id, String keyword, String type);

        Observable<BaseResponse<SolutionBean>> loadSolution(String type, String id);

        Observable<BaseResponse<JSONObject>> loadDetail(String type);

        Observable<BaseResponse<FangAnPageBean>> loadFangAnPage();

        /**
         * Returns the same type as loadFangAnPage, so either result can feed showFangAnPage.
         */
        Observable<BaseResponse<FangAnPageBean>> reloadFangAn();

        Observable<BaseResponse<IndexNewsBean>> loadNews(String type);

        Observable<BaseResponse<IndexAppSceneBean>> loadAppScene();

        Observable<BaseResponse<AppSelectQueryBean>> loadAppSelect(String type, String id);

        Observable<BaseResponse<List<IndexBannerBean>>> loadIndexBanners(String type);

        Observable<BaseResponse<UserInfo>> getUserInfo(String uid);

        Observable<BaseResponse<IndexFindModelBean>> loadFindModels();

        /**
         * Latitude comes before longitude. Both are doubles, so a swapped pair compiles and
         * queries the wrong place.
         */
        Observable<BaseResponse<LuckActivityBean>> loadLuckActivity(String uid, double latitude, double longitude);

        /**
         * Four Strings in fixed order: source, phone number, content, service type. Swapping any
         * of them still compiles.
         */
        Observable<BaseResponse<JSONObject>> submitForm(String source, String phoneNumber, String content, String serviceType);
    }
}
