/*
 * Declares the company view and model contracts. The model covers company info, option lists by
 * groupKey, a logo upload body, and member and cohort authentication, and the view receives each
 * result through a typed method.
 */
package com.dorvatra.colors.contract;

import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.CompanyInfo;
import com.dorvatra.colors.bean.KeyValueBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class CompanyContract {
    public interface CompanyView extends IView {
        void showCompanyInfo(CompanyInfo companyInfo);
        void showSaved();
        /**
         * showSaveResult carries a success flag and a message, while showSaved takes nothing, so
         * only showSaveResult can report a failure.
         */
        void showSaveResult(boolean success,String msg);
        void showEmptyState();
        void showOptions(List<KeyValueBean> list);

        void showNoNetwork();

    }

    /**
     * authMember and authCohort each take six Strings. A swapped
     * argument still compiles, so keep call sites in this order.
     */
    public interface CompanyModel extends IModel {
        Observable<BaseResponse<CompanyInfo>> loadCompanyInfo();
        Observable<BaseResponse<Object>> submitComplaint();
        /**
         * groupKey selects which option list to fetch, and the result type is the one showOptions
         * takes.
         */
        Observable<BaseResponse<List<KeyValueBean>>> loadOptions(String groupKey);
        Observable<BaseResponse<UploadFileBean>> uploadLogo(RequestBody body);
        /**
         * 更新
         */
        Observable<BaseResponse<Object>> authMember(String realName, String idCard, String birthday, String gender, String idCardObverse, String idCardReverse);
        /**
         * 保存
         */
        Observable<BaseResponse<Object>> authCohort(String name,String artificialPerson,String serverPerson,String serverTel,String regional,String szhysmj);

    }
}
