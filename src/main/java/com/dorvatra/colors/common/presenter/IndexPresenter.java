/*
 * Drives the home screen: most public methods start one request through the injected
 * HomeContract.HomeModel, run it on an RxJava io thread, and hand the parsed result to the
 * HomeContract.HomeView on the main thread. In those methods, showLoading runs on subscribe and
 * hideLoading runs on every response or error. Several loaders also cache raw responses in
 * PrefUtils, and loadBanners reads that cache to show banners before the network answers.
 * checkLuckEnabled chains into checkLuckActivity when the server reports the feature enabled.
 * checkH5Update fetches a remote manifest and passes each listed part to updateH5Part, which
 * compares versions, downloads and unpacks a zip, and reports progress to the view; its
 * subscription is kept in disposable so onDestroy can cancel it.
 */
package com.dorvatra.colors.common.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.bean.AppSelectQueryBean;
import com.dorvatra.colors.bean.BannerBean;
import com.dorvatra.colors.bean.FangAnBean;
import com.dorvatra.colors.bean.FangAnPageBean;
import com.dorvatra.colors.bean.H5UpdateBean;
import com.dorvatra.colors.bean.IndexAppSceneBean;
import com.dorvatra.colors.bean.IndexBannerBean;
import com.dorvatra.colors.bean.IndexCastingDataBean;
import com.dorvatra.colors.bean.IndexCastingScrollDataBean;
import com.dorvatra.colors.bean.IndexDockingBean;
import com.dorvatra.colors.bean.IndexFindModelBean;
import com.dorvatra.colors.bean.IndexMallBean;
import com.dorvatra.colors.bean.IndexNewsBean;
import com.dorvatra.colors.bean.IndexNewsInfoBean;
import com.dorvatra.colors.bean.LuckActivityBean;
import com.dorvatra.colors.bean.NewsPageBean;
import com.dorvatra.colors.bean.ResumePageBean;
import com.dorvatra.colors.bean.ShakeDesignerBean;
import com.dorvatra.colors.bean.ShakeProviderBean;
import com.dorvatra.colors.bean.SolutionBean;
import com.dorvatra.colors.bean.UpdateInfo;
import com.dorvatra.colors.bean.UserInfo;
import com.dorvatra.colors.contract.HomeContract;
import com.dorvatra.colors.manager.ResponseSubscriber;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.FileUtils;
import com.dorvatra.colors.utils.Logger;
import com.dorvatra.colors.utils.PrefUtils;
import com.dorvatra.colors.utils.ProgressTracker;
import com.dorvatra.colors.utils.ZipUtils;
import com.dorvatra.colors.view.ToastIos;
import com.dorvatra.colors.view.UrlConfiger;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter created once per activity scope by the injector. mModel and mRootView are inherited
 * from BasePresenter through the constructor, and the callbacks below call mRootView directly.
 */
@ActivityScope
public class IndexPresenter extends BasePresenter<HomeContract.HomeModel, HomeContract.HomeView> {
    /**
     * Injected handler given to every ResponseSubscriber and ErrorHandleSubscriber. Each onError
     * override calls super.onError first, so the shared handling runs before its own view updates.
     */
    @Inject
    RxErrorHandler errorHandler;
    /**
     * Holds only the checkH5Update subscription, so onDestroy can dispose the manifest fetch. The
     * other requests rely on RxLifecycleUtils.bindToLifecycle alone.
     */
    Disposable disposable;

    @Inject
    public IndexPresenter(HomeContract.HomeModel model, HomeContract.HomeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        // The field is null until checkH5Update has run. Downloads started by FileDownloader
        // inside it are separate tasks and are not owned by this subscription.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Queries by selectType and keywords. showAppSelect receives the AppSelectQueryBean on
     * success, or null on an unsuccessful response or an error.
     */
    public void loadAppSelect(String selectType, String keywords) {
        // Chain shared by the loaders below. The first subscribeOn puts the request on an io
        // thread. The later subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run
        // on the main thread. observeOn delivers results on the main thread, and bindToLifecycle
        // ends the stream with the view's lifecycle.
        mModel.loadAppSelect(selectType, keywords)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<AppSelectQueryBean>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        // super.onError passes the throwable to the injected handler first; only
                        // then is loading hidden and null shown.
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showAppSelect(null);
                    }

                    @Override
                    public void onResponse(boolean isSuccess, AppSelectQueryBean data, String msg) {
                        // hideLoading comes first, so the indicator clears whichever branch
                        // follows.
                        mRootView.hideLoading();
                        if (isSuccess) {
                            mRootView.showAppSelect(data);
                        } else {
                            mRootView.showAppSelect(null);
                        }
                    }
                });
    }

    /**
     * Loads designers near the given coordinates, which are passed as strings. showDesigners
     * receives null on failure or error.
     */
    public void loadShakeDesigners(String latitude, String longitude) {
        mModel.loadShakeDesigners(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<List<ShakeDesignerBean>>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showDesigners(null);
                    }

                    @Override
                    public void onResponse(boolean isSuccess, List<ShakeDesignerBean> data, String msg) {
                        mRootView.hideLoading();
                        if (isSuccess) {
                            mRootView.showDesigners(data);
                        } else {
                            mRootView.showDesigners(null);
                        }
                    }
                });
    }

    /**
     * Same flow as loadShakeDesigners, for providers; showProviders receives null on failure or
     * error.
     */
    public void loadShakeProviders(String latitude, String longitude) {
        mModel.loadShakeProviders(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<List<ShakeProviderBean>>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showProviders(null);
                    }

                    @Override
                    public void onResponse(boolean isSuccess, List<ShakeProviderBean> data, String msg) {
                        mRootView.hideLoading();
                        if (isSuccess) {
                            mRootView.showProviders(data);
                        } else {
                            mRootView.showProviders(null);
                        }
                    }
                });
    }

    /**
     * Takes no arguments. showAppScene receives the IndexAppSceneBean, or null on failure or
     * error.
     */
    public void loadAppScene() {
        mModel.loadAppScene()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<IndexAppSceneBean>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showAppScene(null);
                    }

                    @Override
                    public void onResponse(boolean isSuccess, IndexAppSceneBean data, String msg) {
                        mRootView.hideLoading();
                        if (isSuccess) {
                            mRootView.showAppScene(data);
                        } else {
                            mRootView.showAppScene(null);
                        }
                    }
                });
    }

    /**
     * Receives raw fastjson JSON rather than a typed response, so success is read here from the
     * "success" field instead of by ResponseSubscriber.
     */
    public void loadCastingScroll() {
        mModel.queryAvgPrices()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<JSONObject>(errorHandler) {
                    @Override
                    public void onNext(@org.jetbrains.annotations.NotNull JSONObject jsonObject) {
                        mRootView.hideLoading();
                        try {
                            // getBooleanValue treats a missing "success" field as false, so such
                            // responses go to the toast branch with the server "msg".
                            if (jsonObject.getBooleanValue("success")) {
                                JSONArray array = jsonObject.getJSONArray("data");
                                // The whole response string is cached before its elements are
                                // parsed, so a later parse failure still leaves the cache written.
                                PrefUtils.getInstance().saveString("index_casting_scroll", jsonObject.toJSONString());
                                List<IndexCastingScrollDataBean> list = new ArrayList<>();
                                Gson gson = new Gson();
                                for (Object obj : array) {
                                    IndexCastingScrollDataBean bean = gson.fromJson(obj.toString(), IndexCastingScrollDataBean.class);
                                    list.add(bean);
                                }

                            } else {
                                ToastIos.getInstance().show(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Uses the stored access token, an empty string when absent, and passes the fixed values "3"
     * and "1" as typeId and id.
     */
    public void loadDocking() {
        String token = PrefUtils.getInstance().getString("access_token", "");
        String id = "1";
        Logger.d("getDockingList-->",
                "url:http://203.0.113.10/home/api/v1/resource/seller/hotServiceList");
        String typeId = "3";
        mModel.queryHotServices(token, typeId, id)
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
                    public void onResponse(boolean isSuccess, JSONObject data, String msg) {
                        mRootView.hideLoading();
                        Logger.d("getDockingList-->", data.toJSONString());
                        // Only a successful response is re-serialised and mapped by Gson into
                        // IndexDockingBean for showDocking; an unsuccessful one shows nothing.
                        if (isSuccess) {
                            Gson gson = new Gson();
                            IndexDockingBean indexBean = gson.fromJson(data.toJSONString(), IndexDockingBean.class);
                            mRootView.showDocking(indexBean);
                        }
                    }
                });
    }

    /**
     * Requests example ideas and shows only the first element of the result, cast to FangAnBean;
     * an empty result list shows nothing.
     */
    public void loadFangAnFirst() {
        mModel.queryIdeaExamples()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<FangAnPageBean>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean isSuccess, FangAnPageBean data, String msg) {
                        mRootView.hideLoading();
                        if (isSuccess) {
                            // The try block catches a null result list or an element that is not a
                            // FangAnBean. It prints the exception instead of reaching onError.
                            try {
                                if (data.getResult().size() > 0) {
                                    mRootView.showFangAn((FangAnBean) data.getResult().get(0));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * showFindModels receives the IndexFindModelBean, or null on failure or error.
     */
    public void loadFindModel() {
        mModel.loadFindModels()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<IndexFindModelBean>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showFindModels(null);
                    }

                    @Override
                    public void onResponse(boolean isSuccess, IndexFindModelBean data, String msg) {
                        mRootView.hideLoading();
                        if (isSuccess) {
                            mRootView.showFindModels(data);
                        } else {
                            mRootView.showFindModels(null);
                        }
                    }
                });
    }

    /**
     * Requests with the fixed arguments "1" and "10". showIndexNews receives the IndexNewsBean, or
     * null on failure or error.
     */
    public void loadNews() {
        String page = "1";
        mModel.queryDemandNews(page, "10")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<IndexNewsBean>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showIndexNews(null);
                    }

                    @Override
                    public void onResponse(boolean isSuccess, IndexNewsBean data, String msg) {
                        mRootView.hideLoading();
                        if (isSuccess) {
                            mRootView.showIndexNews(data);
                        } else {
                            mRootView.showIndexNews(null);
                        }
                    }
                });
    }

    /**
     * Maps groupCode to the view's banner type. "HOME_BANNER" gives 2, and any other code, null
     * included, gives 1. The type is captured by both callbacks and sent with every
     * showIndexBanners call.
     */
    public void loadBannerList(String groupCode) {
        int type;
        if (TextUtils.equals("HOME_BANNER", groupCode)) {
            type = 2;
        } else {
            type = 1;
        }
        mModel.loadIndexBanners(groupCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<List<IndexBannerBean>>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showIndexBanners(null, type);
                    }

                    @Override
                    public void onResponse(boolean isSuccess, List<IndexBannerBean> data, String msg) {
                        mRootView.hideLoading();
                        if (isSuccess) {
                            // A successful but null or empty list is treated like a failure, so
                            // the view receives null in all three paths that carry no banners.
                            if (data != null && data.size() > 0) {
                                mRootView.showIndexBanners(data, type);
                            } else {
                                mRootView.showIndexBanners(null, type);
                            }
                        } else {
                            mRootView.showIndexBanners(null, type);
                        }
                    }
                });
    }

    /**
     * Requests with the fixed arguments "1" and "5". Errors are only logged, and the view gets no
     * call beyond hideLoading.
     */
    public void loadCastingData() {
        String page = "1";
        mModel.queryDemandPage(page, "5")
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
                        Logger.d("getCastingData-->", "onError:" + t.toString());
                    }

                    @Override
                    public void onResponse(boolean isSuccess, JSONObject data, String msg) {
                        mRootView.hideLoading();
                        Logger.d("getCastingData-->", data.toJSONString());
                        if (isSuccess) {
                            // The raw JSON is cached under "index_casting_data" before being
                            // mapped. data.toString() yields the same JSON text for fastjson
                            // objects, which Gson then maps into IndexCastingDataBean.
                            PrefUtils.getInstance().saveString("index_casting_data", data.toJSONString());
                            Gson gson = new Gson();
                            IndexCastingDataBean indexBean = gson.fromJson(data.toString(), IndexCastingDataBean.class);
                            mRootView.showCastingData(indexBean);
                        }
                    }
                });
    }

    /**
     * Like loadCastingScroll, it reads raw JSON, but success comes from the "isSuccess" field
     * here.
     */
    public void loadResume() {
        mModel.searchJobs()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<JSONObject>(errorHandler) {
                    @Override
                    public void onNext(@org.jetbrains.annotations.NotNull JSONObject json) {
                        mRootView.hideLoading();
                        try {
                            if (json.getBooleanValue("isSuccess")) {
                                // The "data" object is parsed with fastjson into ResumePageBean.
                                // Its list reaches showResumes only when non-empty, so an empty
                                // page leaves the view unchanged.
                                ResumePageBean pageBean = JSON.parseObject(json.getJSONObject("data").toJSONString(), ResumePageBean.class);
                                if (pageBean.getList().size() > 0) {
                                    mRootView.showResumes(pageBean.getList());
                                }
                            } else {
                                ToastIos.getInstance().show(json.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Requests recommended stores with the stored access token, the fixed values "3" and "1", and
     * the current user uuid. A successful response is mapped with Gson into IndexMallBean for
     * showMall.
     */
    public void loadMallList() {
        String token = PrefUtils.getInstance().getString("access_token", "");
        String page = "1";
        String uuid = UserManager.getInstance().getUserUuid();
        Logger.d("getMallList-->",
                "url:http://203.0.113.10/home/api/v1/yz/shop/store/recommendStore uuid:" + uuid);
        mModel.queryRecommendStores(token, "3", page, uuid)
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
                    public void onResponse(boolean isSuccess, JSONObject data, String msg) {
                        mRootView.hideLoading();
                        Logger.d("getMallList-->", data.toJSONString());
                        if (isSuccess) {
                            Gson gson = new Gson();
                            IndexMallBean indexBean = gson.fromJson(data.toString(), IndexMallBean.class);
                            mRootView.showMall(indexBean);
                        }
                    }
                });
    }

    /**
     * Passes the whole FangAnPageBean to showFangAnPage on success; failure shows nothing. Unlike
     * loadFangAnFirst, it does not pick an element.
     */
    public void loadFangAnList() {
        mModel.querySolutions()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<FangAnPageBean>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean isSuccess, FangAnPageBean data, String msg) {
                        mRootView.hideLoading();
                        if (isSuccess) {
                            mRootView.showFangAnPage(data);
                        }
                    }
                });
    }

    public void loadUserInfo() {
        // Returns at once, without showing loading, when no user uuid is stored.
        if (TextUtils.isEmpty(UserManager.getInstance().getUserUuid())) return;
        mModel.getUserInfo(UserManager.getInstance().getUserUuid())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<UserInfo>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean isSuccess, UserInfo data, String msg) {
                        mRootView.hideLoading();
                        if (isSuccess) {
                            // A successful response is stored through UserManager and is not sent
                            // to the view.
                            UserManager.getInstance().saveUserInfo(data);
                        }
                    }
                });
    }

    public void loadBanners(String type) {
        // Show the cached banners first, then refresh them from the server
        try {
            // The banner type string is also the preference key, so each type has its own cache
            // entry. A missing entry gives null and skips the cached display.
            String json = PrefUtils.getInstance().getString(type, null);
            Logger.d("cach-->", "banner:" + json);
            if (json != null) {
                List<BannerBean> list = JSON.parseArray(json, BannerBean.class);
                mRootView.showBanners(type, list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.loadBanners(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<List<BannerBean>>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean isSuccess, List<BannerBean> data, String msg) {
                        mRootView.hideLoading();
                        if (isSuccess) {
                            // The view is updated before the cache is overwritten. On failure,
                            // banners already shown from the cache stay in place and the cache
                            // keeps its old value.
                            mRootView.showBanners(type, data);
                            // Saved with fastjson so the next call can read it back with
                            // JSON.parseArray.
                            PrefUtils.getInstance().saveString(type, JSON.toJSONString(data));
                        }
                    }
                });
    }

    public void checkUpdate() {
        mModel.checkUpdate()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<UpdateInfo>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean isSuccess, UpdateInfo data, String msg) {
                        mRootView.hideLoading();
                        // The success flag and server message are logged either way; only a
                        // successful response reaches showUpdate.
                        Logger.d("update-->", "success:" + isSuccess + ",responseMsg:" + msg);
                        if (isSuccess) {
                            mRootView.showUpdate(data);
                        }
                    }
                });
    }

    /**
     * Fetches one solution by id and pid. showSolution receives the SolutionBean, or null on
     * failure or error.
     */
    public void loadSolution(String id, String pid) {
        mModel.loadSolution(id, pid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<SolutionBean>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showSolution(null);
                    }

                    @Override
                    public void onResponse(boolean isSuccess, SolutionBean data, String msg) {
                        mRootView.hideLoading();
                        if (isSuccess) {
                            mRootView.showSolution(data);
                        } else {
                            mRootView.showSolution(null);
                        }
                    }
                });
    }

    /**
     * Passes page and rows straight to the model. showNewsInfos receives the list, or null on
     * failure or error.
     */
    public void loadNewsInfo(String page, String rows) {
        mModel.loadNewsInfos(page, rows)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<List<IndexNewsInfoBean>>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showNewsInfos(null);
                    }

                    @Override
                    public void onResponse(boolean isSuccess, List<IndexNewsInfoBean> data, String msg) {
                        mRootView.hideLoading();
                        if (isSuccess) {
                            mRootView.showNewsInfos(data);
                        } else {
                            mRootView.showNewsInfos(null);
                        }
                    }
                });
    }

    /**
     * Fetches messages by id and hands the raw JSON to showJson. An unsuccessful response shows
     * the server message as a toast instead.
     */
    public void loadPageJson(String id) {
        mModel.findReadMessages(id)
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
                    public void onResponse(boolean isSuccess, JSONObject data, String msg) {
                        mRootView.hideLoading();
                        if (isSuccess) {
                            mRootView.showJson(data);
                        } else {
                            ToastIos.getInstance().show(msg);
                        }
                    }
                });
    }

    /**
     * category goes to the model and is also sent back with each showNews call.
     */
    public void loadNewsPage(final String category, String province, int page, int rows) {
        mModel.loadNewsPage(category, province, page, rows)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<NewsPageBean>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showNews(category, null);
                    }

                    @Override
                    public void onResponse(boolean isSuccess, NewsPageBean data, String msg) {
                        mRootView.hideLoading();
                        // A successful response whose result is null is treated like a failure and
                        // shows null.
                        if (isSuccess && data.getResult() != null) {
                            mRootView.showNews(category, data.getResult());
                        } else {
                            mRootView.showNews(category, null);
                        }
                    }
                });
    }

    /**
     * Second step of the luck check. When the activity's survival is "NONE", its code goes to
     * showMessage; any other value shows nothing.
     */
    public void checkLuckActivity(String id, double latitude, double longitude) {
        mModel.loadLuckActivity(id, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<LuckActivityBean>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean isSuccess, LuckActivityBean data, String msg) {
                        mRootView.hideLoading();
                        // isSuccess is tested first, so getSurvival is read only from successful
                        // responses.
                        if (isSuccess && "NONE".equals(data.getSurvival())) {
                            mRootView.showMessage(data.getCode());
                        }
                    }
                });
    }

    /**
     * First step of the luck check. It returns early when no user uuid is stored, then asks for
     * luck info.
     */
    public void checkLuckEnabled(double latitude, double longitude) {
        if (TextUtils.isEmpty(UserManager.getInstance().getUserUuid())) return;
        mModel.loadLuckInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseSubscriber<LuckActivityBean>(errorHandler) {
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onResponse(boolean isSuccess, LuckActivityBean data, String msg) {
                        mRootView.hideLoading();
                        // Only survival "ENABLE" triggers checkLuckActivity, with the returned
                        // uuid and the same coordinates. Two requests and two loading cycles then
                        // run back to back.
                        if (isSuccess && "ENABLE".equals(data.getSurvival())) {
                            checkLuckActivity(data.getUuid(), latitude, longitude);
                        }
                    }
                });
    }

    // Reads whatisnew.json from the H5 domain and updates every listed part
    public void checkH5Update(Context context) {
        // Runs on an io thread, and the Boolean result is ignored. Any exception thrown out of the
        // callable, such as a manifest that is not valid JSON, goes to printStackTrace.
        disposable = Observable.fromCallable(() -> {
            StringBuilder builder = new StringBuilder();
            // Declared outside the try so the finally block can close it. It stays null when the
            // URL or the connection fails.
            BufferedReader reader = null;
            URL url = null;

            try {
                String h5BaseUrl = UrlConfiger.getH5Domain();
                Log.e("env_ocean", "++++++++ inner h5BaseUrl = " + h5BaseUrl);
                url = new URL(h5BaseUrl + "/whatisnew.json");
                reader = new BufferedReader(new InputStreamReader(url.openStream()));

                String line;
                // readLine drops line terminators, so the manifest lines are concatenated without
                // them before parsing.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                Logger.logDebug(builder.toString());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }

            // An empty read, as after a failed connection, skips all updates, and the callable
            // still returns true.
            if (!TextUtils.isEmpty(builder.toString())) {
                // Cleared before the parts are checked, so updateH5Part can record the first part
                // that needs a download in this run.
                ProgressTracker.lastKey = "";
                JSONObject json = JSON.parseObject(builder.toString());
                // Parts are checked in the fixed order part1, part2, part3. A manifest without one
                // of these keys skips that part, and other keys are ignored.
                if (json.containsKey("part1")) {
                    updateH5Part(context, json, "part1");
                }
                if (json.containsKey("part2")) {
                    updateH5Part(context, json, "part2");
                }
                if (json.containsKey("part3")) {
                    updateH5Part(context, json, "part3");
                }
            }

            return true;
        }).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                }, Throwable::printStackTrace);
    }

    // Downloads and unpacks the part's zip when the stored version is older or the zip is missing
    private void updateH5Part(Context context, JSONObject json, String tag) {
        // Converts the part's manifest object to H5UpdateBean through a JSON round trip.
        H5UpdateBean bean = JSON.parseObject(json.getJSONObject(tag).toJSONString(), H5UpdateBean.class);
        int versionCode = bean.getVersionCode();
        // The stored version defaults to -1, so a first run downloads whenever the manifest
        // version is 0 or more. For example, stored 3 with manifest 4 downloads; stored 4 with
        // manifest 4 downloads only if the zip file is missing.
        int locCode = PrefUtils.getInstance().getInt(tag + "_vCode", -1);
        Logger.logDebug(tag + " versionCode:" + versionCode + " locCode:" + locCode);
        Log.e("ocean", " ++++++++++++++ tag = " + (tag + "_vCode"));

        // For tag "part2", the zip is saved at part2.zip in the cache folder and unpacked into
        // that folder's part2 directory.
        String path = FileUtils.getCacheFolder().getPath() + "/" + tag + ".zip";
        File file = new File(path);
        if (locCode < versionCode || !file.exists()) {
            String url = bean.getUrl();
            Logger.logDebug(url);
            // FileDownloader is initialised with the context before getImpl is used; here that
            // happens on every download.
            FileDownloader.setup(context);

            String folder = FileUtils.getCacheFolder().getPath() + "/" + tag + "/";
            // The old zip and the unpacked folder are deleted before the download starts, so the
            // part's files are absent until the unzip completes.
            FileUtils.deleteFile(path);
            File fd = new File(folder);
            FileUtils.deleteDirectory(fd);
            Logger.logDebug(path);

            // checkH5Update cleared lastKey, so the first part needing a download in this run sets
            // it. For example, with part1 current and part2 and part3 stale, lastKey becomes
            // "part2".
            if (TextUtils.isEmpty(ProgressTracker.lastKey)) {
                ProgressTracker.lastKey = tag;
            }

            // The download starts asynchronously, so updateH5Part returns before it finishes and
            // the next part is checked right away.
            FileDownloader.getImpl().create(url)
                    .setPath(path)
                    .setListener(new FileDownloadLargeFileListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            try {
                                // Without a view, nothing is unzipped or saved and the stored
                                // version stays old, so the next checkH5Update downloads the part
                                // again.
                                if (mRootView != null) {
                                    Logger.d("down--->", task.getUrl() + "下载成功");
                                    // The unzip runs before the version is saved. If it throws,
                                    // the catch below skips the save and the part is retried on
                                    // the next check.
                                    ZipUtils.unzip(path, folder);
                                    // Passing the total as both values reports the part as
                                    // complete.
                                    mRootView.showCountdown(tag, task.getLargeFileTotalBytes(), task.getLargeFileTotalBytes());
                                    PrefUtils.getInstance().saveInt(tag + "_vCode", versionCode);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                            // The view receives the total before the bytes so far; for example,
                            // 500 of 2000 bytes gives showCountdown(tag, 2000, 500).
                            if (mRootView != null) {
                                mRootView.showCountdown(tag, totalBytes, soFarBytes);
                            }
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                        }

                        // A failed download does nothing here and leaves the stored version
                        // unchanged, so the next checkH5Update tries the part again.
                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                        }
                    })
                    .start();
        }
    }

    public void refresh() {
    }
}
