/*
 * Lets the user scan a QR code by taking a photo with a camera app or by choosing a gallery
 * picture. The picture is decoded with ZXing, and the text is handed to the result screen before
 * this screen closes. For the camera, a cache file is exposed through a FileProvider URI kept in
 * photoUri. That field is saved with the instance state, so it survives a recreation while the
 * camera is in front. Both paths meet in onActivityResult, which picks the URI by request code and
 * passes it to decodeQrCode.
 */
package com.dorvatra.colors.zxing.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.OnClick;

import com.dorvatra.colors.R;
import com.dorvatra.colors.manager.ActivityNavigator;
import com.dorvatra.colors.utils.BitmapLuminanceSource;
import com.dorvatra.colors.view.ToastIos;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * 扫一扫：用相机拍下二维码或从相册选一张二维码图片，识别出的文字交给CaptureResultActivity（"codedContent"）
 */
public class CaptureActivity extends BaseActivity {

    /**
     * The request codes let onActivityResult tell a camera result from a gallery result.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    /**
     * Where the camera writes the photo.
     */
    private Uri photoUri;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Status bar text and icons are drawn dark.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_capture;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Restores the camera's target URI after recreation; without it the camera result would
        // decode a null URI and show the not-found toast.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @OnClick({R.id.iv_back, R.id.tv_camera, R.id.tv_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_camera:
                // The same cache file is reused, so each new photo overwrites the last one.
                // getUriForFile needs the file to lie under a path configured for this provider
                // authority.
                File file = new File(getCacheDir(), "capture.jpg");
                photoUri = FileProvider.getUriForFile(this, "com.dorvatra.colors.fileProvider", file);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The camera app must be allowed to write into this app-private URI, or the photo
                // cannot be saved.
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(cameraIntent, REQUEST_CAMERA);
                break;
            case R.id.tv_album:
                // For an ACTION_PICK on the image collection, the chosen picture's URI comes back
                // in the result's data.
                Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pickIntent, REQUEST_ALBUM);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery just returns, with no toast.
        if (resultCode != RESULT_OK) {
            return;
        }
        // With EXTRA_OUTPUT the camera may return no data intent, so its picture is read from the
        // saved photoUri; the gallery's comes from data.
        Uri uri = requestCode == REQUEST_CAMERA ? photoUri : (data == null ? null : data.getData());
        String text = decodeQrCode(uri);
        // Every failure (no URI, an unreadable picture, no code, any exception) comes back as "",
        // shows the toast and keeps this screen open for another try.
        if (TextUtils.isEmpty(text)) {
            ToastIos.getInstance().show("未识别到二维码");
            return;
        }
        ActivityNavigator.openCaptureResult(this, text);
        // Closes the scanner, so back from the result screen does not return here.
        finish();
    }

    /**
     * Reads the picture and decodes the QR code in it; "" when there is no picture or no code.
     */
    private String decodeQrCode(Uri uri) {
        if (uri == null) {
            return "";
        }
        // The stream is closed by try-with-resources; a URI that cannot be opened throws and ends
        // in the catch below as "".
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return "";
            }
            // CHARACTER_SET tells ZXing how to read byte-mode text; TRY_HARDER spends more time
            // searching the image.
            Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            // Bitmap → luminance → HybridBinarizer black and white → QRCodeReader. decode throws
            // when no code is found, and that exception is turned into "".
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(bitmap)));
            return new QRCodeReader().decode(binaryBitmap, hints).getText();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
