/*
 * Declares the upload view and model contracts. loadKeyValues, uploadFile and submit match
 * showKeyValues, showUploadResult and submitSuccess. submitSuccess takes nothing, and submit's
 * payload is Object. submit takes a fastjson JSONObject, so the compiler checks none of its keys.
 */
package com.dorvatra.colors.contract;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.KeyValueBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class UploadContract {
    public interface UploadView extends IView {
        void showKeyValues(List<KeyValueBean> keyValueList);
        void showUploadResult(UploadFileBean uploadFileBean);
        void submitSuccess();
    }

    public interface UploadModel extends IModel {
        Observable<BaseResponse<List<KeyValueBean>>> loadKeyValues();
        Observable<BaseResponse<UploadFileBean>> uploadFile(RequestBody body);
        Observable<BaseResponse<Object>> submit(JSONObject object);
    }
}
