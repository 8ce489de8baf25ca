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

    public interface SystemNoticeModel2 extends IModel {
        /**
         * Returns a bare JSONObject, not a BaseResponse, so the caller reads the reply by key.
         */
        Observable<JSONObject> getToken();
        Observable<BaseResponse<String>> loadRawText(String type);
        Observable<BaseResponse<SystemNoticePageBean>> loadNoticePage();
        /**
         * Data is a boxed Integer. Passing it to showUnreadCount(int) unboxes it, so a null value
         * throws NullPointerException.
         */
        Observable<BaseResponse<Integer>> loadUnreadCount();
        Observable<BaseResponse<UserInfo>> loadCurrentUser();
        Observable<BaseResponse <UserInfo>> getUserInfo(String userId);
        Observable<BaseResponse<List<BannerBean>>> loadBanners(String type);
        Observable<BaseResponse<Object>> markRead(String id);
    }
}
