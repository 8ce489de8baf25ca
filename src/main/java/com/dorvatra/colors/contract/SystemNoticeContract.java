/*
 * Declares the system notice view and model contracts. Model results match view methods by type:
 * loadBanners feeds showBanners, and loadUnreadCount's Integer can feed showUnreadCount's int. A
 * null Integer would throw when unboxed to that int. getToken alone returns a bare JSONObject
 * without the BaseResponse wrapper.
 */
package com.dorvatra.colors.contract;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.bean.BannerBean;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.SystemNoticeBean;
import com.dorvatra.colors.bean.SystemNoticePageBean;
import com.dorvatra.colors.bean.UserInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public class SystemNoticeContract {
    public interface SystemNoticeView extends IView {
        void showNotice(SystemNoticeBean notice);

        void showBanners(List<BannerBean> banners);

        void showUnreadCount(int total);

        void finishLoading();

        void clearNotices();
    }

    public interface SystemNoticeModel extends IModel {
        Observable<JSONObject> getToken();
        Observable<BaseResponse<String>> saveRegistration(String registrationId);
        Observable<BaseResponse<SystemNoticePageBean>> loadNoticePage();
        Observable<BaseResponse<Integer>> loadUnreadCount();
        /**
         * getRongCloudToken and getUserInfo both return UserInfo, and only getUserInfo takes a
         * memberId.
         */
        Observable<BaseResponse<UserInfo>> getRongCloudToken();
        Observable<BaseResponse <UserInfo>> getUserInfo(String memberId);
        Observable<BaseResponse<List<BannerBean>>> loadBanners(String adsType);
        Observable<BaseResponse<Object>> submitScan(String token);
    }
}
