/*
 * Shows the message log in a vertical list and, on opening, asks the server to mark all messages
 * read. It is injected through the index component as a HomeContract.HomeView, but each view
 * callback it implements is empty. The list is filled only by its own direct API call. initData
 * sets the layout manager, then fires the message load and the mark-read request. The two run
 * independently, and either may finish first. The close icon finishes the activity.
 */
package com.dorvatra.colors.common.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.ActivityObserver;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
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
import com.dorvatra.colors.bean.MessageBean;
import com.dorvatra.colors.bean.NewsBean;
import com.dorvatra.colors.bean.ResumePageBean;
import com.dorvatra.colors.bean.ShakeDesignerBean;
import com.dorvatra.colors.bean.ShakeProviderBean;
import com.dorvatra.colors.bean.SolutionBean;
import com.dorvatra.colors.bean.UpdateInfo;
import com.dorvatra.colors.common.adapter.NotifyAdapter;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.component.IndexComponentImpl;
import com.dorvatra.colors.contract.HomeContract;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

public class NotifyActivity extends BaseActivity<IndexPresenter> implements HomeContract.HomeView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Null until a message load succeeds, then replaced with a new adapter on each success.
     */
    NotifyAdapter notifyAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component is given this activity as its view before it is built, then injects into
        // this activity.
        IndexComponentImpl.builder().appComponent(appComponent)
                .view(this)
                .build()
                .injectNotifyActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_notify;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        // Only the close icon is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The layout manager must be set before an adapter arrives, or the RecyclerView lays out
        // no items.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        loadMessages();
        // Sent alongside the message load rather than after it, so marking read does not wait for
        // the list to arrive.
        loadUnreadStatus();
    }

    /**
     * This and every other HomeView callback in this class have empty bodies, so presenter output
     * has no visible effect on this screen.
     */
    @Override
    public void showJson(JSONObject jsonObject) {

    }

    public void showResult(String result) {

    }

    @Override
    public void showUpdate(UpdateInfo info) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showIndexNews(IndexNewsBean bean) {

    }

    @Override
    public void showNewsInfos(List<IndexNewsInfoBean> indexNewsInfoBeans) {

    }

    @Override
    public void showSolution(SolutionBean solutionBean) {

    }

    @Override
    public void showFangAn(FangAnBean fangAnBean) {

    }

    @Override
    public void showFangAnPage(FangAnPageBean fangAnPageBean) {

    }

    @Override
    public void showMall(IndexMallBean indexMallBean) {

    }

    @Override
    public void showAppSelect(AppSelectQueryBean appSelectQueryBean) {

    }

    @Override
    public void showAppScene(IndexAppSceneBean indexAppSceneBean) {

    }

    @Override
    public void showFindModels(IndexFindModelBean indexFindModelBean) {

    }

    @Override
    public void showCastingData(IndexCastingDataBean indexCastingDataBean) {

    }

    @Override
    public void showDocking(IndexDockingBean indexDockingBean) {

    }

    @Override
    public void showCountdown(String type, long actualTime, long serverTime) {

    }

    @Override
    public void showBanners(String type, List<BannerBean> bannerList) {

    }

    @Override
    public void showIndexBanners(List<IndexBannerBean> bannerBeans, int radius) {

    }

    @Override
    public void showNews(String type, List<NewsBean> newsList) {

    }

    @Override
    public void showProviders(List<ShakeProviderBean> providerList) {

    }

    @Override
    public void showDesigners(List<ShakeDesignerBean> designerList) {

    }

    @Override
    public void showResumes(List<ResumePageBean.ResumeBean> resumeList) {

    }

    private void loadMessages() {
        // Page "1" with a page size of "10000" fetches the whole log in a single call.
        ApiProvider.getScalarApi().getMessageLog("1", "10000").compose(RxSchedulers.applySchedulers()).
                subscribe(new LoadingObserver<BaseResponse<MessageBean>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<MessageBean> datas) {
                        // The success flag is not checked. Any non-null list, even an empty one,
                        // is shown. A missing list leaves the screen as it was, and no empty-state
                        // view exists here.
                        if (datas != null && datas.getData() != null && datas.getData().list != null) {

                            Log.e("ocean", " +++++++++++++++  size = " + datas.getData().list.size());
                            notifyAdapter = new NotifyAdapter(datas.getData().list);
                            recyclerView.setAdapter(notifyAdapter);

                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Only the base failure handling runs, and the list stays as it was.
                        super.onFailed(e);
                    }
                });
    }

    private void loadUnreadStatus() {
        // The reply is only logged. The screen shows nothing of this request's outcome.
        ApiProvider.getScalarApi().markAllMessagesRead().compose(RxSchedulers.applySchedulers()).
                subscribe(new ActivityObserver<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> datas) {
                        Log.e("ocean", " ++++++++++++ _onNext = " + datas.isSuccess());
                    }

                    // Does not call super, so the base observer's failure handling is skipped for
                    // this request.
                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
}
