package com.dorvatra.colors.common.activity;

import android.os.Build;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.jess.arms.utils.PermissionUtil;

import java.util.List;

/**
 * onRequestPermissionSuccess() starts the video download. Both list callbacks show the same storage-permission toast, so
 * the user sees no difference between their cases.
 */
class VideoPlayPermissionListener implements PermissionUtil.RequestPermission {
    final VideoPlayActivity activity;

    VideoPlayPermissionListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * The annotation restricts this call to API level N and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onRequestPermissionSuccess() {
        activity.downloadVideo();
    }

    @Override
    public void onRequestPermissionFailure(List<String> never) {
        Toast.makeText(activity, "无法使用该功能，请去设置开启存储权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionFailureWithAskNeverAgain(List<String> denied) {
        Toast.makeText(activity, "无法使用该功能，请去设置开启存储权限", Toast.LENGTH_SHORT).show();
    }
}
