/*
 * Presents the user's personal-area data: collected companies, posts, resumes and examples, plus
 * update checks, buyer counts, company info, friend-circle data and the user id. Each public
 * method starts one request from the model, shows the loading indicator when it subscribes,
 * delivers the result on the main thread and forwards it to a view callback. Every chain is bound
 * to the view's lifecycle, so a result that arrives after the view ends is dropped. The three
 * paged collection loaders parse raw JSON themselves and end every outcome with a view call. The
 * other loaders use ResponseSubscriber and mostly call the view only on success.
 */
package com.dorvatra.colors.common.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.bean.BuyerCenterCountBean;
import com.dorvatra.colors.bean.CollectCompanyBean;
import com.dorvatra.colors.bean.CollectExamplePageBean;
import com.dorvatra.colors.bean.CollectPostBean;
import com.dorvatra.colors.bean.CollectResumeBean;
import com.dorvatra.colors.bean.CompanyInfo;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.UpdateInfo;
import com.dorvatra.colors.manager.ResponseSubscriber;
import com.dorvatra.colors.contract.CollectContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MePresenter extends BasePresenter<CollectContract.CollectModel, CollectContract.CollectView> {
    /**
     * Set by field injection after construction and handed to each subscriber created below, so
     * requests must start only after injection; onDestroy clears it.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public MePresenter(CollectContract.CollectModel model, CollectContract.CollectView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference lets the handler be released together with the destroyed
        // presenter.
        this.errorHandler = null;
    }

    /**
     * 企业收藏列表
     */
    public void loadCollectCompanies(int page) {
        // The first subscribeOn runs the model's request on the io scheduler. The later
        // subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading is called on
        // the main thread. observeOn(mainThread) then delivers onNext and onError on the main
        // thread, and bindToLifecycle disposes the chain when the view's lifecycle ends. The other
        // loaders in this class repeat this chain.
        mModel.loadCollectCompanies(page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<JSONObject>(errorHandler) {

                    // Reads isSuccess and, on success, a data object holding list and total. For
                    // example, {"isSuccess":true,"data":{"list":[two items],"total":37}} shows 2
                    // companies with total 37, while isSuccess false shows an empty list with
                    // total 0.
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // The indicator is hidden before parsing, so it clears even when parsing
                        // throws.
                        mRootView.hideLoading();
                        try {
                            // getBooleanValue treats a missing isSuccess as false, so such a
                            // payload takes the empty-result branch.
                            boolean success = jsonObject.getBooleanValue("isSuccess");
                            if (success) {
                                JSONObject result = jsonObject.getJSONObject("data");
                                // Serialising the array and parsing it again turns each element
                                // into a CollectCompanyBean. A missing data or list makes this
                                // throw, and the catch below turns that into an empty result.
                                List<CollectCompanyBean> datas = JSON.parseArray(
                                        result.getJSONArray("list").toJSONString(), CollectCompanyBean.class);
                                // getIntValue yields 0 when total is absent, so a page without it
                                // reports total 0.
                                int total = result.getIntValue("total");
                                mRootView.showCollectCompanies(datas, total);
                            } else {
                                mRootView.showCollectCompanies(new ArrayList<>(), 0);
                            }
                        } catch (Exception e) {
                            // A malformed payload is logged and the view gets the same empty
                            // result as an unsuccessful response.
                            e.printStackTrace();
                            mRootView.showCollectCompanies(new ArrayList<>(), 0);
                        }
                    }

                    // Network and stream failures arrive here instead of onNext. super.onError
                    // passes the error to the RxErrorHandler; then the indicator is hidden and the
                    // view is given an empty list with total 0.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showCollectCompanies(new ArrayList<>(), 0);
                    }
                });
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        // Checks for an app update with the same loading chain as the other loaders.
        mModel.loadUpdate()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<UpdateInfo>(errorHandler) {

                    // On failure only the indicator is hidden, and no update is shown.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    // The success flag and message are logged on every response, and showUpdate is
                    // called only when the check succeeded, so an unsuccessful check leaves the
                    // view unchanged.
                    @Override
                    public void onResponse(boolean success, UpdateInfo data, String responseMsg) {
                        mRootView.hideLoading();
                        com.dorvatra.colors.utils.Logger.d("update-->", "success:" + success + ",responseMsg:" + responseMsg);
                        if (success) {
                            mRootView.showUpdate(data);
                        }
                    }
                });
    }

    /**
     * Loads the buyer counters. The view is updated only when the response reports success; both
     * failure paths just hide the indicator.
     */
    public void loadBuyerCenterCount() {
        mModel.loadBuyerCount()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<BuyerCenterCountBean>(errorHandler) {

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, BuyerCenterCountBean data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            mRootView.showBuyerCount(data);
                        }
                    }
                });
    }

    public void loadCompanyInfo() {
        mModel.getCohort()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<CompanyInfo>(errorHandler) {

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    // Unlike most typed loaders here, an unsuccessful response still calls
                    // showCompany with null, so the view has to accept a null company. A stream
                    // error only hides the indicator and does not call showCompany.
                    @Override
                    public void onResponse(boolean success, CompanyInfo data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            mRootView.showCompany(data);
                        } else {
                            mRootView.showCompany((CompanyInfo) null);
                        }
                    }
                });
    }

    /**
     * Loads the friend-circle users and passes them to showCollectUser only on success.
     */
    public void loadFriendCircleUser() {
        mModel.queryCircleUsers()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<FriendCircleUserBean>(errorHandler) {

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, FriendCircleUserBean data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            mRootView.showCollectUser(data);
                        }
                    }
                });
    }

    /**
     * Follows the same parsing and fallback rules as loadCollectCompanies, with CollectPostBean
     * elements and showCollectPosts.
     */
    public void loadCollectPosts(int page) {
        mModel.loadCollectPosts(page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<JSONObject>(errorHandler) {

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        mRootView.hideLoading();
                        try {
                            boolean success = jsonObject.getBooleanValue("isSuccess");
                            if (success) {
                                JSONObject result = jsonObject.getJSONObject("data");
                                List<CollectPostBean> datas = JSON.parseArray(
                                        result.getJSONArray("list").toJSONString(), CollectPostBean.class);
                                int total = result.getIntValue("total");
                                mRootView.showCollectPosts(datas, total);
                            } else {
                                mRootView.showCollectPosts(new ArrayList<>(), 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mRootView.showCollectPosts(new ArrayList<>(), 0);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showCollectPosts(new ArrayList<>(), 0);
                    }
                });
    }

    /**
     * 获得用户ID
     */
    public void loadUserId() {
        // Passes the id field of the member info to the view through showMessage; if that field is
        // absent, showMessage receives null.
        mModel.getMemberInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<JSONObject>(errorHandler) {

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, JSONObject data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            mRootView.showMessage(data.getString("id"));
                        }
                    }
                });
    }

    /**
     * 加载朋友圈
     */
    public void loadFriendCirclePage() {
        // Loads the friend-circle page and forwards it to showCollectCircles only when the
        // response reports success.
        mModel.queryCircles()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<FriendCirclePageBean>(errorHandler) {

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean success, FriendCirclePageBean data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            mRootView.showCollectCircles(data);
                        }
                    }
                });
    }

    /**
     * A failed request and an unsuccessful response both call showCollectExamples with a new empty
     * CollectExamplePageBean, so the view is answered on each failure path without receiving null.
     */
    public void loadCollectExamplePages(String busiType, int page) {
        mModel.loadCollectExamples(busiType, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<CollectExamplePageBean>(errorHandler) {

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showCollectExamples(new CollectExamplePageBean());
                    }

                    @Override
                    public void onResponse(boolean success, CollectExamplePageBean data, String responseMsg) {
                        mRootView.hideLoading();
                        if (success) {
                            mRootView.showCollectExamples(data);
                        } else {
                            mRootView.showCollectExamples(new CollectExamplePageBean());
                        }
                    }
                });
    }

    /**
     * 简历搜藏列表
     */
    public void loadCollectResumes(int page) {
        // Follows the same flow as loadCollectCompanies, parsing CollectResumeBean elements for
        // showCollectResumes.
        mModel.loadCollectResumes(page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<JSONObject>(errorHandler) {

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        mRootView.hideLoading();
                        try {
                            boolean success = jsonObject.getBooleanValue("isSuccess");
                            if (success) {
                                JSONObject result = jsonObject.getJSONObject("data");
                                List<CollectResumeBean> datas = JSON.parseArray(
                                        result.getJSONArray("list").toJSONString(), CollectResumeBean.class);
                                int total = result.getIntValue("total");
                                mRootView.showCollectResumes(datas, total);
                            } else {
                                mRootView.showCollectResumes(new ArrayList<>(), 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mRootView.showCollectResumes(new ArrayList<>(), 0);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showCollectResumes(new ArrayList<>(), 0);
                    }
                });
    }
}
