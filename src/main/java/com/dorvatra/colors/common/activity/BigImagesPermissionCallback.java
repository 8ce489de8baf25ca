/*
 * Handles a storage permission request for BigImagesActivity: when permission is granted it passes
 * the captured image path list to the activity's saveImage, and on a plain refusal or a
 * never-ask-again refusal it shows the same short toast asking the user to enable storage
 * permission in settings.
 */
package com.dorvatra.colors.common.activity;

import android.os.Build;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.jess.arms.utils.PermissionUtil;

import java.util.List;

class BigImagesPermissionCallback implements PermissionUtil.RequestPermission {
    final BigImagesActivity activity;
    /**
     * Raw List handed unchanged to saveImage; its element type is whatever the caller put in.
     */
    final List imagePaths;
    BigImagesPermissionCallback(BigImagesActivity activity, List imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onRequestPermissionSuccess() {
        // The API 24 annotation is a lint contract, so the code that starts this request must only
        // run on Android N or later.
        activity.saveImage(imagePaths);
    }

    @Override
    public void onRequestPermissionFailure(List<String> permissions) {
        Toast.makeText(activity, "无法使用该功能，请去设置开启存储权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
        Toast.makeText(activity, "无法使用该功能，请去设置开启存储权限", Toast.LENGTH_SHORT).show();
    }
}
