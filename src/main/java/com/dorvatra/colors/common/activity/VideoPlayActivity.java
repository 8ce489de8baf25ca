/*
 * Plays one video whose URL comes from the "url" intent extra, looping it in a MyJzvdStd player
 * backed by JZMediaExo, and lets the user save it. The download icon asks PermissionUtil for
 * external storage through VideoPlayPermissionListener. downloadVideo saves the file under
 * FileUtils.getRootDir(), named after the last segment of the URL, and then broadcasts a media
 * scan. Pausing releases every Jzvd player, and both ways back out close the screen with the same
 * fade animation.
 */
package com.dorvatra.colors.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.dorvatra.colors.R;
import com.dorvatra.colors.dialog.LoadingDialog;
import com.dorvatra.colors.utils.FileUtils;
import com.dorvatra.colors.view.ToastIos;
import com.dorvatra.colors.view.video.JZMediaExo;
import com.dorvatra.colors.view.video.MyJzvdStd;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.dorvatra.colors.utils.Logger;

import java.io.File;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.jzvd)
    MyJzvdStd jzvd;
    String videoUrl;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.act_video_play;
    }

    @Override
    public void onBackPressed() {
        // Jzvd handles the back press first; when it reports that it used the press, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        finish();
        overridePendingTransition(R.anim.activity_alph_in, R.anim.activity_alph_out);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here stops playback and frees the player whenever the screen goes into the
        // background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        videoUrl = getIntent().getStringExtra("url");
        Logger.d("VideoPlay-->", "url:" + videoUrl);
        jzvd.setOnVideoClickListener(new MyJzvdStd.OnVideoClickListener() {
            @Override
            public void onBackClick() {
                finish();
                overridePendingTransition(R.anim.activity_alph_in, R.anim.activity_alph_out);
            }
        });
        // If the URL is empty or missing, the player is not set up; the back and download controls
        // still work.
        if (!TextUtils.isEmpty(videoUrl)) {
            jzvd.setUp(videoUrl, null, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
            jzvd.jzDataSource.looping = true;
            jzvd.startPreloading();
            jzvd.startVideoAfterPreloading();
        }
        findViewById(R.id.iv_down).setOnClickListener(v -> {
            // The permission result goes to VideoPlayPermissionListener, which is given this
            // activity when it is created.
            PermissionUtil.externalStorage(new VideoPlayPermissionListener(VideoPlayActivity.this), new RxPermissions(this), RxErrorHandler.builder().with(this).responseErrorListener((context, t) -> {

            }).build());
        });
    }

    /**
     * Returns at once when no URL was given. Declared final and package-visible, so code in the
     * same package can call it.
     */
    final void downloadVideo() {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        // The file name is the text after the last '/', so a path such as a/b/clip.mp4 gives
        // clip.mp4.
        String[] split = videoUrl.split("/");
        String fileName = split[split.length - 1];
        Logger.d("startDownload-->", "fileName:" + fileName);
        // The result of getRootDir is joined directly to the file name, so it must end with a
        // separator for the file to go inside that directory.
        File file = new File(FileUtils.getRootDir() + fileName);
        Logger.d("startDownload-->", "filePath:" + file.getPath());
        // A file with that name that already exists counts as saved: the toast and scan broadcast
        // run without downloading again.
        if (file.exists()) {
            ToastIos.getInstance().show("保存成功");
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            sendBroadcast(intent);
        } else {
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // The loading dialog is shown before the download starts, and FileDownloader is set up
            // again on each call before the task is created.
            FileDownloader.setup(this);
            FileDownloader.getImpl().create(videoUrl)
                    .setPath(file.getPath())
                    .addFinishListener(t -> {
                        // Only a completed status shows the toast and triggers the scan; the
                        // dialog is dismissed for any finish status.
                        if (t.getStatus() == FileDownloadStatus.completed) {
                            ToastIos.getInstance().show("保存成功");
                            Uri uri = Uri.fromFile(file);
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                            sendBroadcast(intent);
                        }
                        loadingDialog.dismiss();
                    }).start();
        }
    }
}
