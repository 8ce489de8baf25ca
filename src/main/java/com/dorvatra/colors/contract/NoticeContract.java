/*
 * Declares the notice view and model contracts. loadNotices yields a SystemNoticePageBean, the
 * type showNotices takes, and updateMessageStatus sends a type String and returns a String inside
 * BaseResponse.
 */
package com.dorvatra.colors.contract;

import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.SystemNoticePageBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public class NoticeContract {
    public interface NoticeView extends IView {
        void showNotices(SystemNoticePageBean pageResult);
    }

    public interface NoticeModel extends IModel {
        /**
         * pageIndex comes before appId here. Keep call sites in this order.
         */
        Observable<BaseResponse<SystemNoticePageBean>> loadNotices(int pageIndex, String appId);
        Observable<BaseResponse<String>> updateMessageStatus(String type);

    }
}
