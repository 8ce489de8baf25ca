/*
 * Composes and publishes a circle post with text, a topic, up to 9 picked media items and an
 * optional place. Picking media starts one presenter upload per grid item, each tagged with its
 * 1-based sort. showUploadedFile receives the server results, while onDelClick records deleted
 * sorts so that late results for those slots are dropped. uploadedFiles, deletedSorts and
 * uploadedCount are shared by these paths and are reset together on each new selection.
 * submitPost, run from the title bar's right button, refuses while uploads are pending, then
 * passes everything to the presenter's publishCircle.
 */
package com.dorvatra.colors.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.CommentBean;
import com.dorvatra.colors.bean.FansPageBean;
import com.dorvatra.colors.bean.FriendCirclePageBean;
import com.dorvatra.colors.bean.FriendCircleUserBean;
import com.dorvatra.colors.bean.PraiseBean;
import com.dorvatra.colors.bean.TopicPageBean;
import com.dorvatra.colors.bean.UploadFileBean;
import com.dorvatra.colors.common.model.UploadImageModel;
import com.dorvatra.colors.common.presenter.FriendCirclePresenter;
import com.dorvatra.colors.component.FriendCircleComponentImpl;
import com.dorvatra.colors.contract.CircleContract;
import com.dorvatra.colors.dialog.LoadingDialog;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.utils.FileUtils;
import com.dorvatra.colors.view.ScrollEditText;
import com.dorvatra.colors.view.ToastIos;
import com.dorvatra.colors.view.ToolBar;
import com.dorvatra.colors.view.UploadImageGridView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.luck.picture.lib.config.PictureConfig;

public class PutCircleActivity extends BaseActivity<FriendCirclePresenter> implements CircleContract.CircleView {

    @BindView(R.id.titlebar)
    ToolBar titlebar;
    @BindView(R.id.et_content)
    ScrollEditText etContent;
    @BindView(R.id.gv_upload)
    UploadImageGridView gvUpload;

    LoadingDialog loadingDialog;

    /**
     * Server results for the items still in the grid, kept in the order the results arrive rather
     * than grid order. publishCircle receives this list as is.
     */
    List<UploadFileBean> uploadedFiles = new ArrayList<>();

    /**
     * Original 1-based sorts of the grid slots deleted since the last selection.
     */
    List<Integer> deletedSorts = new ArrayList<>();

    @BindView(R.id.tv_loc)
    TextView tvLoc;
    @BindView(R.id.llLoc)
    LinearLayout llLoc;
    @BindView(R.id.et_topic)
    EditText etTopic;

    /**
     * Number of finished uploads still in the grid. submitPost compares it with the grid size to
     * tell whether uploads are still running.
     */
    int uploadedCount = 0;

    /**
     * Set only by a request 1001 result. Until then the numbers stay 0 and the strings null, and
     * submitPost sends them unchanged.
     */
    double latitude;
    double longitude;
    String locationTitle;
    String locationAddress;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_put_circle;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component that injects mPresenter, which submitPost and
        // onActivityResult call.
        FriendCircleComponentImpl.builder()
                .appComponent(appComponent)
                .view(this).build().injectPutCircleActivity(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 发布
        titlebar.setRightClick(v -> {
            submitPost();
        });
        gvUpload.setOnDelClickListener(new UploadImageGridView.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // sort is 1-based and position is 0-based; slots already deleted are skipped when
                // mapping position to sort. Breaking
                // right after remove avoids a ConcurrentModificationException from the for-each.
                int sort = 0;
                // Example: with deletedSorts [2] and position 1, sort 1 gives seen 0, sort 2 is
                // skipped, and sort 3 gives seen 1. Sort 3 is then recorded.
                for (int seen = -1; seen < position; ) {
                    sort++;
                    if (!deletedSorts.contains(sort)) seen++;
                }
                deletedSorts.add(sort);
                for (UploadFileBean bean : uploadedFiles) {
                    if (bean.getSort() == sort) {
                        uploadedFiles.remove(bean);
                        uploadedCount--;
                        break;
                    }
                }
            }

            @Override
            public void onAddOnclick() {
                int maxUpload = 9;
                // Slots left before the 9-item cap. For example, 4 items in the grid lets the
                // picker choose 5 more, and a full grid gives 0 and shows the toast instead.
                int currentNumber = maxUpload - gvUpload.getUploadImageList().size();
                if (currentNumber == 0) {
                    ToastIos.getInstance().show("最多选择9张图片");
                    return;
                }
                ActivityNavigator.pickMixedMedia(PutCircleActivity.this, currentNumber);
            }
        });
    }

    /**
     * This and the other empty CircleView callbacks below do nothing on this screen. Only the
     * loading, upload-result and default launch/kill callbacks have an effect.
     */
    @Override
    public void showDetail(JSONObject object) {

    }

    @Override
    public void showCircleData(JSONObject object) {

    }

    @Override
    public void showCirclePage(FriendCirclePageBean bean) {

    }

    @Override
    public void showCount(int count) {

    }

    @Override
    public void showTopicPage(TopicPageBean bean) {

    }

    @Override
    public void showFansPage(FansPageBean bean) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showTip(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showSubmitResult(JSONObject object) {

    }

    @Override
    public void showSaveResult(JSONObject object) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Delegates to the contract interface's default implementation.
        CircleContract.CircleView.super.launchActivity(intent);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void refreshList() {

    }

    @Override
    public void updatePraise(int position, PraiseBean bean) {

    }

    @Override
    public void updateComment(int position, CommentBean bean) {

    }

    @Override
    public void updateText(int position, String text) {

    }

    public void showNotice(String message) {

    }

    @Override
    public void showMessage(@NonNull String s) {

    }

    @Override
    public void showLoading() {
        // The dialog is built only on the first call and shown on every call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // A call before any showLoading, or after the dialog has closed, does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void finishPage() {
        finish();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void killMyself() {
        CircleContract.CircleView.super.killMyself();
    }

    @Override
    public void showCircleUser(FriendCircleUserBean bean) {

    }

    @Override
    public void showUploadedFile(UploadFileBean bean) {
        try {
            // A slot deleted before its upload finished is dropped. Otherwise the 1-based sort, less 1
            // and less the deleted slots before it, is the grid index; 100 marks that cell finished.
            // An exception here is swallowed, and the file is then neither stored nor counted.
            if (deletedSorts.contains(bean.getSort())) {
                return;
            }
            // Example: sort 4 with deletedSorts [1, 3, 6] gives 4 - 1 = 3. Two deleted sorts are
            // below 4, so the index is 1.
            int position = bean.getSort() - 1;
            for (int sort : deletedSorts) {
                if (sort < bean.getSort()) {
                    position--;
                }
            }
            gvUpload.setProgress(100, position);
            uploadedFiles.add(bean);
            uploadedCount++;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 申请定位权限
     */
    private void chooseLoc() {
        // Requests location permission through PermissionUtil with RxPermissions. A permanent
        // denial shows a toast pointing to settings, and the other two outcomes do nothing here.
        // The error handler's listener is empty, so request errors go unreported.
        PermissionUtil.location(new PermissionUtil.RequestPermission() {
            @Override
            @RequiresApi(api = 24)
            public void onRequestPermissionSuccess() {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissionList) {
                ToastIos.getInstance()
                        .show("无法使用该功能，请去设置开启定位权限");
            }

            @Override
            public void onRequestPermissionFailure(List<String> neverAskPermissionList) {
            }
        }, new RxPermissions(this),
                RxErrorHandler.builder().with(this).responseErrorListener((context, t) -> {
                }).build()
        );
    }

    private void submitPost() {
        // Both fields are trimmed, so whitespace-only input counts as empty. A topic alone does
        // not satisfy the content check below.
        String topic = etTopic.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // A post needs either text or at least one grid item.
        if (TextUtils.isEmpty(content) && gvUpload.getUploadImageList().size() == 0) {
            ToastIos.getInstance().show("请输入内容...");
            return;
        }
        // Example: 3 items in the grid with 2 results counted blocks publishing. getFileType 1
        // picks the image message, and any other value picks the video one.
        if (uploadedCount < gvUpload.getUploadImageList().size()) {
            ToastIos.getInstance()
                    .show(gvUpload.getFileType() == 1 ? "图片上传中" : "视频上传中");
            return;
        }
        // getEnterpriseUuid supplies the userUuid argument of publishCircle.
        String userUuid = UserManager.getInstance().getEnterpriseUuid();
        mPresenter.publishCircle(userUuid, gvUpload.getFileType(), content, topic, uploadedFiles,
                locationTitle, locationAddress, latitude, longitude);
    }

    @OnClick(R.id.llLoc)
    public void onViewClicked(View view) {
        chooseLoc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The image temp directory is emptied only when the screen is destroyed, not after
        // publishing.
        FileUtils.clearImageTempDir();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The grid handles the result first, so getUploadImageList below already returns the new
        // selection.
        gvUpload.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // For the picture selector's request, earlier server results are cleared and every file in the grid is
            // uploaded again with its 1-based position, so uploadedFiles follows the new list.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<UploadImageModel> dataList = gvUpload.getUploadImageList();
                if (dataList != null && dataList.size() > 0) {
                    uploadedFiles.clear();
                    deletedSorts.clear();
                    uploadedCount = 0;
                    for (int i = 0; i < dataList.size(); i++) {
                        mPresenter.uploadFile(dataList.get(i).imagePath, i + 1);
                    }
                }
            } else if (requestCode == 1001) {
                // Missing coordinates default to 0. A missing title leaves the place text empty
                // instead of showing "null".
                this.locationTitle = data.getStringExtra("title");
                this.locationAddress = data.getStringExtra("address");
                this.latitude = data.getDoubleExtra("lat", 0);
                this.longitude = data.getDoubleExtra("lon", 0);
                tvLoc.setText(locationTitle == null ? "" : locationTitle);
            }
        }
    }

}
