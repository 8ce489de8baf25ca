/*
 * Shows one solution's detail and lets the user send a consultation request about it, with at most
 * one attached file. The solution is fetched using the "uuid" extra and kept in solutionDetail.
 * Picking a file ends in onActivityResult, which resolves a path, uploads it, and keeps the result
 * in uploadFile. submitSolution then builds a JSON body from the form, solutionDetail and
 * uploadFile. It does nothing until the detail has loaded.
 */
package com.dorvatra.colors.common.activity;

import ando.file.core.FileUri;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.api.client.ApiProvider;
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
import com.dorvatra.colors.bean.NewsBean;
import com.dorvatra.colors.bean.ResumePageBean;
import com.dorvatra.colors.bean.SaveSolutionBean;
import com.dorvatra.colors.bean.ShakeDesignerBean;
import com.dorvatra.colors.bean.ShakeProviderBean;
import com.dorvatra.colors.bean.SolutionBean;
import com.dorvatra.colors.bean.SolutionDetailDataBean;
import com.dorvatra.colors.bean.UpdateInfo;
import com.dorvatra.colors.bean.UploadFilesBean;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.component.IndexComponentImpl;
import com.dorvatra.colors.contract.HomeContract;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.view.ToastIos;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The presenter is injected, but this screen makes its own ApiProvider calls for both loading and
 * submitting.
 */
public class SolutionDetailActivity extends BaseActivity<IndexPresenter> implements HomeContract.HomeView {
    @BindView(R.id.iv_top_image)
    ImageView iv_top_image;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_mid_image)
    ImageView iv_mid_image;
    @BindView(R.id.tv_mid_gust)
    TextView tv_mid_gust;
    @BindView(R.id.tv_mid_info)
    TextView tv_mid_info;

    @BindView(R.id.et_need)
    EditText et_need;  // 需求名称
    @BindView(R.id.et_provider)
    EditText et_provider; // 服务商
    @BindView(R.id.et_phone)
    EditText et_phone; // 联系人手机号
    @BindView(R.id.et_person)
    EditText et_person; // 联系人
    @BindView(R.id.et_content)
    EditText et_content;  // 描述

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.tv_add_file)
    TextView tv_add_file; // 添加文件
    @BindView(R.id.tv_add_name)
    TextView tv_add_name; // 已选文件名

    /**
     * Stays null until a load succeeds with data; submitSolution reads its name and uuid.
     */
    SolutionDetailDataBean solutionDetail;

    /**
     * The status bar is set to dark icons before the layout id is returned for the base class to
     * inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        return R.layout.act_solution_detail;
    }


    /**
     * Builds the component with this activity as the view and injects the presenter into it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        IndexComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectSolutionDetailActivity(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // If the extra is absent the uuid is null, and it is passed to the request unchanged.
        String uuid = getIntent().getStringExtra("uuid");
        loadSolutionDetail(uuid);
    }

    /**
     * The request runs on the schedulers from RxSchedulers, and the LoadingObserver is tied to
     * this activity for its loading handling.
     */
    private void loadSolutionDetail(String uuid) {
        ApiProvider.getScalarApi()
                .getSolutionDetail(uuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<SolutionDetailDataBean>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<SolutionDetailDataBean> response) {
                        // A null response or null data renders nothing, and solutionDetail keeps
                        // its previous value.
                        if (response != null && response.getData() != null) {
                            Log.e("devtag", " +++++++++++++++++++++ info = " + response.getData().content);
                            renderSolutionDetail(response);
                        }
                    }

                    @Override
                    public void onFailed(Throwable err) {
                        super.onFailed(err);
                    }
                });
    }

    /**
     * Stores the data first so it stays available for submitting, then fills the title, images and
     * texts.
     */
    private void renderSolutionDetail(BaseResponse<SolutionDetailDataBean> response) {
        if (response != null && response.getData() != null) {
            solutionDetail = response.getData();

            tv_top_title.setText(solutionDetail.name);

            List<SolutionDetailDataBean.BannerList> bannerList = solutionDetail.appBannerList;

            // Only the first banner is shown. An empty or null list leaves the top image
            // untouched.
            if (bannerList != null && bannerList.size() > 0) {
                GlideLoader.loadRounded(this, solutionDetail.appBannerList.get(0).bannerPath, iv_top_image, R.drawable.bg_black_r5, R.drawable.bg_black_r5, ScreenUtils.dpToPx(5.0F));
            }
            // The four spaces give the paragraph a first-line indent. The same indent is used for
            // the info text below.
            tv_mid_gust.setText("    " + solutionDetail.summary);
            // Html.fromHtml parses the content's tags, but joining the result to a String keeps
            // only its plain text.
            tv_mid_info.setText("    " + Html.fromHtml(solutionDetail.content));
            // The thumbnail uses the same 5 dp rounded loading and placeholder drawable as the
            // banner.
            GlideLoader.loadRounded(this, solutionDetail.thumbnailUrl, iv_mid_image, R.drawable.bg_black_r5, R.drawable.bg_black_r5, ScreenUtils.dpToPx(5.0F));
        }
    }

    /**
     * Result of the last upload, parsed from the picker callback. It is null when no file is
     * attached or the last upload returned empty data.
     */
    UploadFilesBean uploadFile;

    /**
     * The text link and the icon for adding a file lead to the same picker.
     */
    @OnClick({R.id.iv_close, R.id.tv_submit, R.id.tv_add_file, R.id.iv_add_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_file:
            case R.id.tv_add_file:
                FilePicker.startSelectFile(this);
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_submit:
                submitSolution();
                break;
        }
    }

    /**
     * Checks run in a fixed order: login, then need, phone, contact and content. Only the first
     * failure is reported. For example, with both need and phone empty, only the need prompt
     * appears. The provider field may be empty.
     */
    private void submitSolution() {
        if (!UserManager.getInstance().isLoggedIn()) {
            ActivityNavigator.openLogin(this);
            return;
        }
        String need = et_need.getText().toString().trim();
        String provider = et_provider.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String person = et_person.getText().toString().trim();
        String content = et_content.getText().toString().trim();

        if (TextUtils.isEmpty(need)) {
            ToastIos.getInstance().show("请输入需求名称");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastIos.getInstance().show("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(person)) {
            ToastIos.getInstance().show("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastIos.getInstance().show("请输入需求内容");
            return;
        }

        // If the detail never loaded, a filled-in form is dropped without any message.
        if (solutionDetail == null) {
            return;
        }
        SaveSolutionBean bean = new SaveSolutionBean();
        bean.solutionItemName = solutionDetail.name;
        // Concatenating with "" turns the uuid into a String, whatever its declared type.
        bean.solutionItemUuid = solutionDetail.uuid + "";
        bean.userName = UserManager.getInstance().getDisplayName();
        bean.userUuid = UserManager.getInstance().getUserUuid();

        bean.enterpriseName = provider;
        bean.title = need;
        bean.phone = phone;
        bean.contactName = person;
        bean.content = content;

        // At most one file is sent: the list is built with exactly the current uploadFile.
        if (uploadFile != null) {
            List<SaveSolutionBean.FileList> fileList = new ArrayList<>();
            SaveSolutionBean.FileList file = new SaveSolutionBean.FileList();
            file.fileName = uploadFile.name;
            file.filePath = uploadFile.url;
            // The file entry carries the user's uuid as its own uuid and the solution's uuid as
            // consultUuid.
            file.uuid = UserManager.getInstance().getUserUuid();
            file.consultUuid = solutionDetail.uuid + "";

            fileList.add(file);
            bean.fileList = fileList;
        }

        // The bean is serialized with Gson and sent as a UTF-8 JSON body, using OkHttp 3's
        // (MediaType, String) argument order.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        ApiProvider.getScalarApi().submitConsult(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse>(this) {
                    // The success toast appears whatever response.isSuccess() returns; that value
                    // is only logged.
                    @Override
                    public void onSuccess(BaseResponse response) {
                        Log.e("devtag", " ++++++++++++ _onNext = " + response.isSuccess());
                        ToastIos.getInstance().show("提交成功");
                    }

                    @Override
                    public void onFailed(Throwable err) {
                        // LoadingObserver's own failure handling runs before the log line and the
                        // failure toast.
                        super.onFailed(err);
                        Log.e("devtag", " ++++++++++++ _onError = ");

                        ToastIos.getInstance().show("提交失败");
                    }
                });
    }

    // Loading and closing use the view interface's default behaviour.
    @Override
    public void hideLoading() {
        HomeContract.HomeView.super.hideLoading();
    }

    @Override
    public void killMyself() {
        HomeContract.HomeView.super.killMyself();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        HomeContract.HomeView.super.launchActivity(intent);
    }

    @Override
    public void showLoading() {
        HomeContract.HomeView.super.showLoading();
    }

    /**
     * These HomeView callbacks have empty bodies, because this screen gets its data only through
     * its own requests.
     */
    @Override
    public void showBanners(String status, List<BannerBean> list) {

    }

    @Override
    public void showIndexBanners(List<IndexBannerBean> list, int status) {

    }

    @Override
    public void showNews(String info, List<NewsBean> newsList) {

    }

    @Override
    public void showCountdown(String content, long startTSP, long curTSP) {

    }

    @Override
    public void showProviders(List<ShakeProviderBean> providers) {

    }

    @Override
    public void showJson(JSONObject jsonObject) {

    }

    @Override
    public void showDesigners(List<ShakeDesignerBean> designers) {

    }

    @Override
    public void showResumes(List<ResumePageBean.ResumeBean> info) {

    }

    @Override
    public void showAppSelect(AppSelectQueryBean bean) {

    }

    @Override
    public void showFangAn(FangAnBean bean) {

    }

    @Override
    public void showFangAnPage(FangAnPageBean bean) {

    }

    @Override
    public void showAppScene(IndexAppSceneBean bean) {

    }

    @Override
    public void showMall(IndexMallBean bean) {

    }

    @Override
    public void showDocking(IndexDockingBean bean) {

    }

    @Override
    public void showFindModels(IndexFindModelBean bean) {

    }

    @Override
    public void showCastingData(IndexCastingDataBean bean) {

    }

    @Override
    public void showIndexNews(IndexNewsBean bean) {

    }

    @Override
    public void showNewsInfos(List<IndexNewsInfoBean> info) {

    }

    @Override
    public void showSolution(SolutionBean bean) {

    }

    @Override
    public void showUpdate(UpdateInfo info) {

    }

    public void showResult(String result) {

    }

    /**
     * Request code matched in onActivityResult for the file chooser's result.
     */
    protected static final int RESULT_REQUEST_FILE = 1001;//选择文件

    /**
     * Only RESULT_REQUEST_FILE is handled. resultCode is not checked, so the branch runs whenever
     * the returned Intent is non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RESULT_REQUEST_FILE:
                if (data != null) {
                    final Uri uri = data.getData();
                    Log.e("devtag_action", " ++++++++++++++  uri = " + uri);
                    // The first attempt uses FileUri from the ando file library. It may give null
                    // for some URIs, which is handled just below.
                    String path = FileUri.INSTANCE.getPathByUri(uri);
                    File file = path == null ? null : new File(path);
                    Log.e("devtag_action", " ++++++++++++++  uri  path 1= " + path);
                    // If the first resolved path is missing or not an existing file, the path is
                    // resolved again through UriUtils.
                    if (file == null || !file.exists()) {
                        path = UriUtils.getPath(this, uri);
                    }
                    Log.e("devtag_action", " ++++++++++++++  uri  path 2= " + path);
                    // If neither lookup gives a path, nothing is uploaded and uploadFile keeps its
                    // previous value.
                    if (path == null) {
                        break;
                    }
                    // Takes the text after the last slash, e.g.
                    // "/storage/emulated/0/Download/a.pdf" gives "a.pdf". With no slash,
                    // lastIndexOf gives -1, so the start is 0 and the whole path is kept.
                    final String fileName = path.substring(path.lastIndexOf("/") + 1);

                    // The toast appears on every callback. Only non-empty data replaces uploadFile
                    // and shows the file name. Empty data clears uploadFile and hides the name.
                    FilePicker.uploadFaceImage(this, path, new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            ToastIos.getInstance().show("选择文件成功");
                            if (!TextUtils.isEmpty(data)) {
                                Gson gson = new Gson();
                                // The callback's JSON string is parsed into UploadFilesBean. That
                                // object's name and url later become the fileName and filePath of
                                // the submitted file entry.
                                uploadFile = gson.fromJson(data, UploadFilesBean.class);

                                tv_add_name.setVisibility(View.VISIBLE);

                                // The shown name comes from the local path, not from the upload
                                // response.
                                tv_add_name.setText(fileName);
                            } else {
                                uploadFile = null;
                                tv_add_name.setVisibility(View.INVISIBLE);

                            }

                        }
                    });
                } else {
                    Log.e("devtag_action", " ++++++++++++++  data != null = ");
                }
                break;
        }
    }

    /**
     * onPause and onResume only call the base class.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
