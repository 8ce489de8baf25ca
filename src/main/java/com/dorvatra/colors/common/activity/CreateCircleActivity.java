/*
 * A form to create or edit a circle with a title, description and cover image, submitted directly
 * through ApiProvider instead of a presenter. The cover comes from the camera with cropping and
 * compression. It is decoded and re-saved as a JPEG in the cache folder, then uploaded as
 * multipart, and the returned URL is kept in coverUrl. Launching with a "mCircleInfo" extra
 * pre-fills the form and adds the circle's uuid to the request. The toolbar's right button runs
 * submitCircle, which validates the fields and closes the screen only when the server reports
 * success.
 */
package com.dorvatra.colors.common.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.CircleInfo;
import com.dorvatra.colors.bean.UploadFilesBean;
import com.dorvatra.colors.common.presenter.IndexPresenter;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.utils.FileUtils;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.view.ToastIos;
import com.dorvatra.colors.view.ToolBar;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.sl.utakephoto.crop.CropOptions;
import com.sl.utakephoto.exception.TakeException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreateCircleActivity extends BaseActivity<IndexPresenter> {

    @BindView(R.id.titleBar)
    ToolBar titleBar;

    @BindView(R.id.et_title)
    EditText et_title;

    @BindView(R.id.iv_circle_image)
    ImageView iv_circle_image;

    @BindView(R.id.et_desc)
    EditText et_desc;

    @BindView(R.id.tv_desc_count)
    TextView tv_desc_count;

    /**
     * Nothing is injected here, so the screen calls ApiProvider directly instead of relying on
     * mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_create_circle;
    }

    /**
     * Remote URL of the cover, set from an existing circle or by the upload callback; submit
     * requires it to be non-empty.
     */
    private String coverUrl = null;
    /**
     * Taken from the intent; when non-null its uuid is sent with the save request.
     */
    CircleInfo circleInfo;

    private void loadCoverImage(String path) {
        // Draws the image with 5dp rounded corners, and the same grey drawable serves as
        // placeholder and error image.
        GlideLoader.loadRounded(this, path, iv_circle_image, R.drawable.bg_dadada_r5, R.drawable.bg_dadada_r5, ScreenUtils.dpToPx(5.0F));
    }

    private void submitCircle() {
        String title = et_title.getText().toString().trim();
        String desc = et_desc.getText().toString().trim();
        // Checks run on trimmed text in the order title, description, cover, and the first failure
        // shows a prompt and stops.
        if (TextUtils.isEmpty(title)) {
            ToastIos.getInstance().show("请选择圈子名称");
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            ToastIos.getInstance().show("请选择圈子详情");
            return;
        }
        if (TextUtils.isEmpty(coverUrl)) {
            ToastIos.getInstance().show("请选择圈子封面");
            return;
        }


        JSONObject json = new JSONObject();
        // Only a launch with an existing circle sends a uuid.
        if (circleInfo != null)
            json.put("uuid", circleInfo.uuid);
        json.put("circleName", title);
        json.put("content", desc);
        json.put("fileUrl", coverUrl);
        // The type is always sent as "USER".
        json.put("type", "USER");

        ApiProvider.getScalarApi()
                .saveCircle(json)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<Boolean>>(this) {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<Boolean> baseResponse) {
                        Log.e("CreateCircle", " ++++++++++++ _onNext = " + baseResponse.isSuccess());
                        // The screen closes only when the response reports success; otherwise a
                        // failure prompt shows and the form stays open for another try.
                        if (baseResponse.isSuccess()) {
                            ToastIos.getInstance().show("创建成功");
                            CreateCircleActivity.this.finish();
                        } else {
                            ToastIos.getInstance().show("创建失败");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // The base failure handling still runs before the failure prompt is shown.
                        super.onFailed(e);
                        Log.e("CreateCircle", " ++++++++++++ _onError = ");
                        ToastIos.getInstance().show("创建失败");
                    }
                });

    }

    private void pickCoverImage() {
        // Opens the camera rather than a gallery, with the library's own crop and a default
        // compression config.
        com.sl.utakephoto.manager.UTakePhoto.with(this)
                .openCamera()
                .setCrop(new CropOptions.Builder()
                        .setWithOwnCrop(true)
                        .create())
                .setCompressConfig(new com.sl.utakephoto.compress.CompressConfig.Builder()
                        .create())
                .build(new com.sl.utakephoto.manager.ITakePhotoResult() {
                    @Override
                    public void takeSuccess(List<Uri> list) {
                        try {
                            // Only the first returned Uri is read.
                            ParcelFileDescriptor parcelFileDescriptor =
                                    getContentResolver().openFileDescriptor(list.get(0), "r");
                            if (parcelFileDescriptor != null) {
                                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

                                // 加载 Bitmap 并保存到文件
                                Bitmap bitmap;
                                // The descriptor is closed in finally once decoding ends, whether
                                // or not decoding succeeded; the bitmap is already in memory by
                                // then.
                                try {
                                    bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                                } finally {
                                    parcelFileDescriptor.close();
                                }
                                // A null bitmap makes saveBitmapToFile return null, and the File
                                // built from it in uploadFaceImage then throws; the outer catch
                                // only prints that exception and coverUrl stays unchanged.
                                String imagePath = saveBitmapToFile(bitmap);
                                uploadFaceImage(CreateCircleActivity.this, imagePath, new CallBackFunction() {
                                    @Override
                                    public void onCallBack(String param) {
                                        Log.e("CreateCircle", " ++++++++++++++  url = " + param);
                                        // coverUrl changes only after a successful upload, while
                                        // the preview shows the local file rather than the remote
                                        // URL.
                                        coverUrl = param;
                                        loadCoverImage(imagePath);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Camera failures and cancels are ignored, leaving any previous cover in
                    // place.
                    @Override
                    public void takeFailure(TakeException e) {

                    }

                    @Override
                    public void takeCancel() {

                    }
                });
    }

    @OnClick({R.id.v_circle_image_holder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_circle_image_holder: {
                pickCoverImage();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitCircle();
            }
        });

        // When editing, an existing cover URL is reused as is, so saving does not require a new
        // upload.
        circleInfo = (CircleInfo) getIntent().getSerializableExtra("mCircleInfo");
        if (circleInfo != null) {
            if (!TextUtils.isEmpty(circleInfo.circleName)) {
                et_title.setText(circleInfo.circleName);
            }
            if (!TextUtils.isEmpty(circleInfo.content)) {
                et_desc.setText(circleInfo.content);
            }
            if (!TextUtils.isEmpty(circleInfo.fileUrl)) {
                coverUrl = circleInfo.fileUrl;
                loadCoverImage(coverUrl);
            }
        }

        // This listener is added after the pre-fill above, so pre-filled text updates the counter
        // only on the next edit.
        et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count uses trimmed length and only displays it against 200. For example, "
                // ab " shows "2/200".
                String desc = editable.toString().trim();
                if (!TextUtils.isEmpty(desc)) {
                    tv_desc_count.setText(desc.length() + "/200");
                } else {
                    tv_desc_count.setText("0/200");
                }
            }
        });
    }

    /**
     * Uploads the file as a multipart part named "file" under its own file name with a wildcard
     * media type. On success the callback gets the returned url; on failure only a log line is
     * written and the callback is not called.
     */
    public static void uploadFaceImage(Activity activity, String imagePath, final CallBackFunction callback) {
        Log.e("uploadFaceImage", " ++++++++++++++++  uploadFaceImage = " + imagePath);

        File file = new File(imagePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("*/*"), file);

        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        ApiProvider.getScalarApi()
                .uploadFile(part)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<UploadFilesBean>(activity) {
                    @Override
                    public void onSuccess(@NonNull UploadFilesBean baseResponse) {
                        Log.e("uploadFaceImage", " ++++++++++++++++  uploadFaceImage baseResponse.url = " + baseResponse.url);
                        if (callback != null)
                            callback.onCallBack(baseResponse.url);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        Log.e("uploadFaceImage", " ++++++++++++++++  uploadFaceImage e = " + e.getMessage());
                    }
                });

    }

    /**
     * Writes the bitmap into the cache folder under the current time in milliseconds, returning
     * null only for a null bitmap.
     */
    public static String saveBitmapToFile(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        String imagePath = FileUtils.getCacheFolder().getPath() + "/" + System.currentTimeMillis() + ".jpg";
        Log.e("CreateCircle", " +++++++++++++++++++++++++++++++++  saveBitmapFiles imagePath = " + imagePath);
        File file = new File(imagePath);
        try (BufferedOutputStream bs = new BufferedOutputStream(new FileOutputStream(file))) {
            // Compresses to JPEG at quality 50 of 100, which trades image detail for a smaller
            // upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bs);
            bs.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even if writing threw, because the IOException is only printed.
        return file.getAbsolutePath();
    }
}
