/*
 * An offline-payment dialog. The user supplies a payment voucher image, its uploaded URL becomes
 * payTicket, and submitting sends that ticket with the order identifiers to payOffline. Tapping
 * the image area asks the PayBridgeActivity to open its picker. The ticket arrives through
 * ticketListener or through the upload callback in pickPhoto. Submit refuses while payTicket is
 * empty. On a successful response it sets awaitingPayResult on the activity, finishes the
 * activity, posts a LoginEvent and dismisses the dialog. The static uploadImage and saveBitmap
 * helpers need no dialog instance.
 */
package com.dorvatra.colors.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.BaseResponse;
import com.dorvatra.colors.bean.UploadFilesBean;
import com.dorvatra.colors.bean.event.LoginEvent;
import com.dorvatra.colors.common.activity.PayBridgeActivity;
import com.dorvatra.colors.account.GlideLoader;
import com.dorvatra.colors.manager.UserManager;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.utils.FileUtils;
import com.dorvatra.colors.utils.ScreenUtils;
import com.dorvatra.colors.view.ToastIos;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.exception.TakeException;
import com.sl.utakephoto.manager.ITakePhotoResult;
import com.sl.utakephoto.manager.UTakePhoto;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class PayDialog extends Dialog implements View.OnClickListener {
    /**
     * Stores whatever string it receives as payTicket. It is public, so code holding the dialog
     * can pass it wherever a CallBackFunction is expected.
     */
    public CallBackFunction ticketListener;
    View contentHolder;
    ImageView contentImage;
    ImageView plusImage;
    TextView cancelButton;
    TextView submitButton;
    PayBridgeActivity activity;
    String orderNo;
    String orderBaseUuid;
    /**
     * It stays null until a ticket is delivered. submitPayTicket reads it at tap time, so the last
     * value delivered is the one sent.
     */
    private String payTicket = null;

    /**
     * The views are built here, so loadContentImage works before the dialog is shown.
     */
    public PayDialog(@NonNull PayBridgeActivity context, String orderNo, String orderBaseUuid) {
        super(context, R.style.UpdateDialog);
        this.activity = context;
        this.orderNo = orderNo;
        this.orderBaseUuid = orderBaseUuid;

        ticketListener = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                payTicket = data;
            }
        };

        initViews();
    }

    //获取图片并上传为打款凭证
    private void pickPhoto() {
        // Opens the camera with a default compression config. Cancel and failure callbacks are
        // empty, so the dialog just stays as it was.
        UTakePhoto.with(activity)
                .openCamera()
                .setCompressConfig(new CompressConfig.Builder()
                        .create()
                )
                .build(new ITakePhotoResult() {
                    @Override
                    public void takeSuccess(List<Uri> resultList) {
                        ParcelFileDescriptor parcelFileDescriptor;
                        try {
                            // Only the first returned Uri is used, opened read-only.
                            parcelFileDescriptor = activity.getContentResolver().openFileDescriptor(resultList.get(0), "r");
                            if (parcelFileDescriptor != null) {
                                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

                                Bitmap bitmap;
                                try {
                                    bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                                } finally {
                                    // The descriptor is closed in finally even if decoding throws.
                                    // The bitmap is fully decoded before the close.
                                    parcelFileDescriptor.close();
                                }

                                // A null bitmap gives a null path. new File(null) in uploadImage
                                // then throws a NullPointerException, which the outer catch
                                // prints.
                                String path = saveBitmap(bitmap);

                                PayDialog.uploadImage(activity, path, new CallBackFunction() {
                                    @Override
                                    public void onCallBack(String url) {
                                        Log.e("ocean", " ++++++++++++++  url = " + url);
                                        // The remote URL becomes the ticket, while the preview is
                                        // loaded from the local file, so nothing is downloaded.
                                        payTicket = url;
                                        loadContentImage(path);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void takeCancel() {

                    }

                    @Override
                    public void takeFailure(TakeException ex) {

                    }
                });
    }

    private void submitPayTicket() {
        // isEmpty covers both null and the empty string. The toast asks the user to choose a
        // voucher.
        if (TextUtils.isEmpty(payTicket)) {
            ToastIos.getInstance().show("请选择打款凭证");
            return;
        }

        // The fastjson body carries four fields: the current user's uuid from UserManager, the
        // ticket and the two order identifiers from the constructor.
        JSONObject object = new JSONObject();
        object.put("uuid", UserManager.getInstance().getUserUuid());
        object.put("payTicket", payTicket);
        object.put("orderNo", orderNo);
        object.put("orderBaseUuid", orderBaseUuid);
        ApiProvider.getScalarApi().payOffline(object)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<BaseResponse<Boolean>>(activity) {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> booleanBaseResponse) {
                        Log.e("ocean", " ++++++++++++ _onNext success = " + booleanBaseResponse.isSuccess());
                        Log.e("ocean", " ++++++++++++ _onNext data= " + booleanBaseResponse.getData());
                        if (booleanBaseResponse.isSuccess()) {
                            // The flag is set on the activity before it finishes, then the event
                            // is posted and this dialog is dismissed.
                            PayDialog.this.activity.awaitingPayResult = true;
                            PayDialog.this.activity.finish();
                            EventBus.getDefault().post(new LoginEvent());
                            PayDialog.this.dismiss();
                        }
                        // The server message is shown after both successful and unsuccessful
                        // responses. Only when it is empty does the fixed "submit failed" text
                        // appear.
                        if (!TextUtils.isEmpty(booleanBaseResponse.getMessage())) {
                            ToastIos.getInstance().show(booleanBaseResponse.getMessage());
                        } else {
                            ToastIos.getInstance().show("提交失败");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // The base observer's failure handling runs first, then the generic
                        // failure toast is shown.
                        super.onFailed(e);
                        Log.e("ocean", " ++++++++++++ _onError = " );
                        ToastIos.getInstance().show("提交失败");
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                //点击取消
                dismiss();
                break;
            case R.id.tv_submit:
                submitPayTicket();
                break;
            case R.id.v_content_holder:
                // Picking is handed to the activity rather than to pickPhoto, so the ticket then
                // comes back through ticketListener if the activity uses it.
                activity.openImagePicker();
                break;
        }
    }

    private void initViews() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pay_outline, null);

        contentHolder = view.findViewById(R.id.v_content_holder);
        contentHolder.setOnClickListener(this);
        contentImage = view.findViewById(R.id.iv_content);
        plusImage = view.findViewById(R.id.iv_plus);
        cancelButton = view.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(this);
        submitButton = view.findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(this);

        setContentView(view);
        // The window is set to full width, with height that wraps the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void loadContentImage(String uri) {
        // Loads the image with 5dp rounded corners. The same grey drawable serves as placeholder
        // and error image.
        GlideLoader.loadFileRounded(activity, uri, contentImage, R.drawable.bg_dadada_r5, R.drawable.bg_dadada_r5, ScreenUtils.dpToPx(5.0f));
    }

    /**
     * Sends the file as a multipart part named "file" with a wildcard media type. The callback
     * receives the returned url only on success. A failure is only logged, so the callback is
     * never called.
     */
    public static void uploadImage(Activity context, String uriPath, CallBackFunction callback) {
        Log.e("uploadFaceImage", " ++++++++++++++++  uploadFaceImage = " + uriPath);

        File file = new File(uriPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        ApiProvider
                .getScalarApi()
                .uploadFile(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<UploadFilesBean>(context) {
                    @Override
                    public void onSuccess(UploadFilesBean uploadFilesBean) {
                        Log.e("uploadFaceImage", " ++++++++++++++++  uploadFaceImage baseResponse.url = " + uploadFilesBean.url);
                        if (callback != null) {
                            callback.onCallBack(uploadFilesBean.url);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        Log.e("uploadFaceImage", " ++++++++++++++++  uploadFaceImage e = " + e.getMessage());
                    }
                });
    }

    /**
     * Writes the bitmap as a JPEG at quality 50 into the cache folder, named after the current
     * milliseconds, as in <cache>/<millis>.jpg. A null bitmap returns null. Otherwise the absolute
     * path is returned even if an IOException was caught. Two saves in the same millisecond share
     * one name.
     */
    public static String saveBitmap(Bitmap bitmap) {

        if (bitmap == null) {
            return null;
        }

        String imagePath = FileUtils.getCacheFolder().getPath() + "/" + System.currentTimeMillis() + ".jpg";
        Log.e("ocean", " +++++++++++++++++++++++++++++++++  saveBitmapFiles imagePath = " + imagePath);
        File f = new File(imagePath);
        try {
            // try-with-resources closes the buffered stream and then the file stream, even when
            // compress throws.
            try (FileOutputStream fout = new FileOutputStream(f);
                 BufferedOutputStream bos = new BufferedOutputStream(fout)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                bos.flush();
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f.getAbsolutePath();
    }


}
