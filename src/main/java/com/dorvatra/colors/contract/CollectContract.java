/*
 * Declares the collect view and model contracts for MVPArms. Most model calls return a
 * BaseResponse-wrapped bean matching one view method. loadCollectCompanies, loadCollectResumes and
 * loadCollectPosts instead return a bare fastjson JSONObject, while their view methods take typed
 * lists plus pageIndex. The list therefore has to be pulled from the JSON before the view is
 * called.
 */
package com.dorvatra.colors.contract;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.BuyerCenterCountBean;
import com.dorvatra.colors.bean.CollectCompanyBean;
import com.dorvatra.colors.bean.CollectExamplePageBean;
import com.dorvatra.colors.bean.CollectPostBean;
import com.dorvatra.colors.bean.CollectResumeBean;
import com.dorvatra.colors.bean.CompanyInfo;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.UpdateInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public class CollectContract {
    public interface CollectView extends IView {
        void showCollectCircles(FriendCirclePageBean value);

        void showCollectUser(FriendCircleUserBean value);

        void showBuyerCount(BuyerCenterCountBean value);

        void showCompany(CompanyInfo value);

        void showUpdate(UpdateInfo value);

        void showCollectExamples(CollectExamplePageBean value);

        /**
         * Each list method also takes pageIndex, the same kind of value the matching model loader
         * takes, so the view receives which page a list belongs to.
         */
        void showCollectResumes(List<CollectResumeBean> value,int pageIndex);

        void showCollectCompanies(List<CollectCompanyBean> value,int pageIndex);

        void showCollectPosts(List<CollectPostBean> post, int pageIndex);

        void showMessage(String message);

    }
    public interface CollectModel extends IModel {
        /**
         * The first five loaders take no arguments, so any user or paging context must come from
         * inside the implementation.
         */
        Observable<BaseResponse<BuyerCenterCountBean>> loadBuyerCount();
        Observable<BaseResponse<CompanyInfo>> getCohort();
        Observable<BaseResponse<FriendCirclePageBean>> queryCircles();
        Observable<BaseResponse<FriendCircleUserBean>> queryCircleUsers();
        Observable<BaseResponse<UpdateInfo>> loadUpdate();

        Observable<BaseResponse<JSONObject>> getMemberInfo();

        Observable<BaseResponse<CollectExamplePageBean>> loadCollectExamples(String type,int pageIndex);

        Observable<JSONObject> loadCollectCompanies(int pageIndex);

        Observable<JSONObject> loadCollectResumes(int pageIndex);

        Observable<JSONObject> loadCollectPosts(int pageIndex);

    }
}
