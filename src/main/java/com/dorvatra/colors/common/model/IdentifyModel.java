/*
 * Sends identity and company verification requests and reads related data: an image upload, a
 * personal verification, a company verification, the current user's company record, a complaint
 * submission and option lists chosen by group key. The two verification methods build a fastjson
 * body from their parameters plus the current user's uuid, then send it with the uuid again as a
 * separate argument. Every call returns the Retrofit Observable for the caller to subscribe to.
 */
package com.dorvatra.colors.common.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.account.ApiService;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.CompanyInfo;
import com.dorvatra.colors.bean.KeyValueBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.contract.CompanyContract;
import com.dorvatra.colors.manager.UserManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@com.jess.arms.di.scope.ActivityScope
public class IdentifyModel extends BaseModel implements CompanyContract.CompanyModel {

    @Inject
    public IdentifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UploadFileBean>> uploadLogo(RequestBody files) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadFile(files);
    }

    @Override
    public Observable<BaseResponse<Object>> authMember(String realName, String idCard, String birthday, String gender, String idCardObverse, String idCardReverse) {
        // The uuid goes both in the body and as the first call argument.
        JSONObject para = new JSONObject();
        para.put("uuid", UserManager.getInstance().getUserUuid());
        para.put("realUsername", realName);
        para.put("idCard", idCard);
        para.put("birthday", birthday);
        para.put("gender", gender);

        para.put("idCardObverse", idCardObverse);
        para.put("idCardReverse", idCardReverse);
        // getUserUuid is called again here. Both reads come from UserManager at call time, so the
        // body's uuid and this argument match unless the user changes between the two lines.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).authMember(UserManager.getInstance().getUserUuid(), para);
    }

    @Override
    public Observable<BaseResponse<Object>> authCohort(String name, String artificialPerson, String serverPerson, String serverTel, String regional, String szhysmj) {
        // userId in the body is the current user's uuid, not a parameter.
        JSONObject para = new JSONObject();
        para.put("userId", UserManager.getInstance().getUserUuid());
        para.put("name", name);
        para.put("artificialPerson", artificialPerson);
        para.put("serverPerson", serverPerson);
        para.put("serverTel", serverTel);
        para.put("regional", regional);
        para.put("szhysmj", szhysmj);
        // Same two-place uuid pattern as authMember, but the body key here is userId rather than
        // uuid, so the two bodies are not interchangeable.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).authCohort(UserManager.getInstance().getUserUuid(), para);
    }

    @Override
    public Observable<BaseResponse<CompanyInfo>> loadCompanyInfo() {
        // Takes no parameter: the company record fetched is always the logged-in user's.
        // MeModel.getCohort makes the same call.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCohort(UserManager.getInstance().getUserUuid());
    }

    @Override
    public Observable<BaseResponse<Object>> submitComplaint() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).submitComplaint();
    }

    /**
     * groupKey picks which option list the server returns. An empty or unknown key is forwarded
     * as-is, with no check here.
     */
    @Override
    public Observable<BaseResponse<List<KeyValueBean>>> loadOptions(String groupKey) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryVariables(groupKey);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        timber.log.Timber.d("Release Resource", new Object[0]);
    }
}
