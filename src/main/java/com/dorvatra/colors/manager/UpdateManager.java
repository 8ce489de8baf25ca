/*
 * Takes an update description the caller has already fetched, shows an update dialog, downloads
 * the new APK in the background and hands it to the system installer. checkUpdate is the entry
 * point: it holds the activity weakly, reads the installed version and posts the UpdateInfo to a
 * local main-thread handler. That handler builds the UpdateDialog, sets the local file paths
 * through prepareApkFile and wires the dialog listeners in showUpdateDialog. A download runs
 * downloadTask on a single-thread executor; it enqueues an OkHttp call whose callback streams into
 * a .tmp file and reports progress, completion or failure to the instance handler. The instance
 * handler drives the dialog, and on completion it offers installation through requestInstall.
 */
package com.dorvatra.colors.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.dorvatra.colors.bean.UpdateInfo;
import com.dorvatra.colors.dialog.UpdateDialog;
import com.dorvatra.colors.utils.FileUtils;
import com.dorvatra.colors.view.ToastIos;
import com.jess.arms.utils.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A single instance from getInstance is reused for every check, so paths, flags and dialogs from
 * one check stay in place until the next check replaces them.
 */
public class UpdateManager {
    /**
     * Created lazily in getInstance; checkUpdate writes cancelled through this field, so
     * getInstance must have run before checkUpdate is called.
     */
    private static UpdateManager instance = null;
    /**
     * 更新提示框
     */
    UpdateDialog downloadDialog;

    /**
     * 网络连接服务
     */

    Call downloadCall;
    /**
     * A new client is created on every checkUpdate; downloadTask and getRemoteSize both send their
     * requests through it.
     */
    OkHttpClient httpClient;
    /**
     * 后台下载服务
     */
    ExecutorService executor;

    /**
     * 手动检测更新时显示的进度框
     */
    private ProgressDialog progressDialog;

    /**
     * 服务器app版本信息对象
     */
    private UpdateInfo updateInfo;

    /**
     * 服务器上app下载路径
     */
    private String downloadUrl = "";

    /**
     * 本地存放下载apk的路径
     */
    private String saveDir = "";

    /**
     * 本地存放下载apk的完整路径
     */
    private String apkPath = "";

    //本地存放下载缓存文件的完整路径
    private String tempPath = "";

    /**
     * app当前版本名
     */
    private String versionName = "";

    /**
     * app当前版本号
     */
    private int versionCode;

    /**
     * 保存当前上下文对象的弱引用
     */
    private WeakReference<Activity> activityRef;

    /**
     * 是否是通过手动方式检测更新
     */
    private boolean manualCheck;

    /*
     * handler使用的消息代号
     */
    private static final int MSG_ERROR = 0;
    private static final int MSG_UPDATE = 1;
    /**
     * Shares the value 1 with MSG_UPDATE, so progress messages are handled by the MSG_UPDATE case
     * of the instance handler.
     */
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_INSTALL = 2;
    /**
     * Shares the value 0 with MSG_ERROR.
     */
    private static final int MSG_IDLE = 0;

    /**
     * 下载过程中发生错误
     */
    private static final int MSG_FAILED = 3;

    /**
     * Built in the instance initializer with no Looper argument, so it binds to the looper of the
     * thread that first calls getInstance; that must be the main thread, because its callback
     * touches dialogs.
     */
    private Handler handler;
    /**
     * The .tmp file the download streams into; it is renamed to apkFile only after the whole body
     * has been read.
     */
    File tempFile;
    /**
     * The finished APK for the reported version, set by prepareApkFile; its existence is what
     * marks a download as complete.
     */
    File apkFile;
    /**
     * 下载文件当前大小(MB)
     */
    private String downloadedSize;

    /**
     * 下载文件总大小(MB)
     */
    private String totalSize;

    /**
     * 下载进度百分比
     */
    private int progressPercent;

    /**
     * 下载完成，apk文件以准备完毕
     */
    private boolean downloadFinished;

    /**
     * Set by the dialog's close listener and cleared by checkUpdate; the download callback and the
     * instance handler check it so that a closed dialog neither writes a file nor shows a failure.
     */
    private boolean cancelled; //取消下载

    /**
     * 下载线程任务
     */
    private Runnable downloadTask = new Runnable() {
        @Override
        public void run() {
            try {
                //目标文件已准备完毕，不需要下载
                if (downloadFinished) return;
                // Built from tempPath, so prepareApkFile must have run before this task starts.
                tempFile = new File(tempPath);
                Log.d("jjjjjTAG","run: 下载APk"+tempPath);
                // A malformed or empty downloadUrl throws here and is only logged below; no
                // message reaches the handler, so the dialog keeps its downloading state.
                URL downloadUrl = new URL(UpdateManager.this.downloadUrl);
                final Request request = new Request.Builder().url(downloadUrl).build();
                downloadCall = httpClient.newCall(request);
                // enqueue returns at once and runs the request on OkHttp's own threads, so the
                // callbacks below run off the main thread and reach the UI only through handler.
                downloadCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        // Covers network errors and cancelled calls alike; the handler drops the
                        // message when cancelled is true.
                        handler.sendEmptyMessage(MSG_FAILED);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        //写入文件时的缓冲
                        byte[] buffer = new byte[2048];
                        int read = 0;
                        long sum = 0;
                        // Checked before the output file is opened, so a cancelled or non-2xx
                        // response creates no temp file; only the non-2xx case reports a failure.
                        if (cancelled || !response.isSuccessful()) {
                            response.close();
                            if (!cancelled) handler.sendEmptyMessage(MSG_FAILED);
                            return;
                        }
                        // Opening the stream truncates any earlier partial .tmp file, so every
                        // download starts again from byte zero.
                        FileOutputStream fos = new FileOutputStream(tempFile);
                        InputStream is = null;
                        try {
                            if (!cancelled) {
                                is = response.body().byteStream();
                                // contentLength is -1 when the server sends no length;
                                // progressPercent then stays at 0 for the whole download.
                                long total = response.body().contentLength();
                                while (true) {
                                    read = is.read(buffer);
                                    if (read != -1) {
                                        fos.write(buffer, 0, read);
                                        sum += read;
                                        //计算文件大小并通知handler设置progressBar
                                        DecimalFormat df = new DecimalFormat("0.00");
                                        totalSize = df.format((float) total / 1024 / 1024) + "M";
                                        downloadedSize = df.format((float) sum / 1024 / 1024) + "M";
                                        // For example, total 5242880 and sum 2621440 give
                                        // totalSize "5.00M", downloadedSize "2.50M" and a
                                        // percentage of (int)(0.5 * 100) = 50.
                                        progressPercent = total > 0 ? (int) ((float) sum / total * 100) : 0;
                                        // Sent after every chunk of up to 2048 bytes, so the
                                        // dialog is updated many times per megabyte.
                                        handler.sendEmptyMessage(MSG_PROGRESS);
                                    } else if (read <= 0) {
                                        //文件下载完成,重命名文件并通知handler设置安装按钮
                                        if(tempFile.renameTo(apkFile)){
                                            // Only a successful rename posts MSG_INSTALL; if
                                            // renameTo fails, no message is sent and the .tmp file
                                            // stays on disk.
                                            handler.sendEmptyMessage(MSG_INSTALL);
                                        }
                                        break;
                                    }
                                }
                            }
                            fos.flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while streaming, including one raised when the call is
                            // cancelled mid-body, posts MSG_FAILED; the handler drops it when
                            // cancelled is set.
                            handler.sendEmptyMessage(MSG_FAILED);
                        }  finally {
                            //关闭连接
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                }
                            }
                            try {
                                fos.close();
                            } catch (IOException e) {

                            }
                        }
                    }
                });

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

    };
    UpdateCallback listener;

    {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_UPDATE:
                        // Reached by MSG_PROGRESS messages, which share this value.
                        downloadDialog.setProgress(progressPercent);
                        downloadDialog.setProgressText(progressPercent + "%");
                        break;
                    case MSG_INSTALL:
                        // Shows the dialog again for the install step, which matters after a
                        // silent Wi-Fi download where the dialog was dismissed.
                        if (!downloadDialog.isShowing() && !activityRef.get().isFinishing())
                            downloadDialog.show();
                        downloadDialog.setProgressText("马上安装");
                        // Replaces the dialog's button action so that it installs instead of
                        // downloading; a dialog that was closed (cancelled) does not install.
                        downloadDialog.setUpdateListener(new UpdateDialog.OnUpdateListener() {
                            @Override
                            public void onUpdate() {
                                if(!cancelled){
                                    requestInstall();
                                }
                            }
                        });
                        break;
                    // Puts the dialog back in its initial state with zero progress so the user can
                    // start the download again.
                    case MSG_FAILED:
                        //下载失败
                        if (!cancelled) {
                            ToastIos.getInstance().show("下载失败，请检查网络后重试");
                            downloadDialog.setProgress(0);
                            downloadDialog.resetDownload();
                            downloadDialog.setProgressText("马上更新");
                        }
                        break;
                    case MSG_ERROR:
                        ToastIos.getInstance().show("无法下载安装文件，请检查SD卡是否挂载");
                        break;
                    default:
                        break;
                }
                return false;
            }

        });
    }

    /**
     * Not synchronized; the first call also fixes the looper that handler is bound to.
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * 安装.apk文件
     * 安装前确保赋予权限（8.0起，提示用户授予权限）
     */
    public void requestInstall() {
        // From Android 8.0 the app needs permission to install packages; without it, this opens
        // the unknown-sources settings screen for this package and does not install, so the user
        // has to trigger installation again after granting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activityRef.get().getPackageManager().canRequestPackageInstalls()) {
                installApk();
            } else {
                Uri packageURI = Uri.parse("package:" + activityRef.get().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                activityRef.get().startActivity(intent);
            }
        } else {
            installApk();
        }

    }

    /**
     * info is the server's version description; manualCheck decides whether a progress dialog and
     * result toasts are shown and whether a Wi-Fi auto-download may start.
     */
    public void checkUpdate(Activity activity, boolean manualCheck, final UpdateInfo info) {
        httpClient = new OkHttpClient();
        // Clearing the flag lets a new check download again after a previous dialog was closed.
        instance.cancelled = false;
        //设置上下文与检查方式
        activityRef = new WeakReference<Activity>(activity);
        this.manualCheck = manualCheck;
        FileUtils.getRootDir();
        //获取当前版本信息
        loadVersionInfo();
        // Drops a progress dialog that is no longer showing, so a manual check creates a fresh one
        // below.
        if (progressDialog != null && !progressDialog.isShowing()) progressDialog = null;
        //通过手动方式侦测版本更新时给出提示对话框
        if (this.manualCheck) {
            if (progressDialog == null) {
                // Indeterminate and cancelable; if the user cancels it, the result below is
                // dropped.
                progressDialog = ProgressDialog.show(activityRef.get(), null, "正在检测，请稍后...", true, true);
            } else if (progressDialog.isShowing()) {
                // An earlier manual check whose progress dialog is still open makes this call
                // return without doing anything.
                return;
            }
        }
        // A local handler, separate from the field, processes the result as a later message on
        // this looper, after the progress dialog has been shown.
        Handler handler = new Handler(msg -> {
            // Runs only when there is no progress dialog or it is still open, so a result that
            // arrives after the user cancelled the progress dialog is ignored.
            if (progressDialog == null || progressDialog.isShowing()) {
                if (this.manualCheck && progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                switch (msg.what) {
                    case MSG_UPDATE:
                        updateInfo = (UpdateInfo) msg.obj;
                        //检测版本信息成功
                        if (updateInfo != null) {
                            // An empty version means there is no update: a manual check shows an
                            // up-to-date toast, while an automatic check notifies the listener and
                            // deletes the update directory to remove old downloads.
                            if (TextUtils.isEmpty(updateInfo.getVersion())) {
                                if (this.manualCheck) {
                                    showCheckResult(0);
                                } else {
                                    if (listener != null) {
                                        listener.onDismissed();
                                    }
                                    File file = new File(FileUtils.getUpdateDir());
                                    if(file.exists())FileUtils.deleteDirectory(file);
                                }
                                return false;
                            }
                            // A new single-thread executor is created for each reported version;
                            // startDownload depends on it.
                            executor = Executors.newSingleThreadExecutor();
                            //获取下载地址(包括文件名)
                            downloadUrl = updateInfo.getUrl();
                            //准备更新提示框
                            downloadDialog = new UpdateDialog(activityRef.get());
                            if (!activityRef.get().isFinishing()) {
                                //wifi环境下自动检测时不弹出更新框
                                if (NetworkUtils.NetworkType.NETWORK_WIFI == NetworkUtils.getNetworkType(activityRef.get())&&!this.manualCheck) {
                                    downloadDialog.dismiss();
                                } else {
                                    downloadDialog.show();
                                }
                                downloadDialog.setContentHtml(updateInfo.getRemarks());
                                downloadDialog.setVersion(updateInfo.getVersion());
                                //准备下载文件的本地路径，并判断是否已经下载过了，若是则直接执行安装操作。
                                if (!prepareApkFile()) {
                                    Log.d("jjjjjTAG","isDownloaded:... "+tempPath);
                                    downloadDialog.setProgress(0);
                                    downloadDialog.setProgressText("马上更新");
                                }
                                // An update type of "2" makes the update mandatory.
                                if ("2".equals(updateInfo.getUpdateType())) {
                                    //强制升级
                                    Log.d("jjjjjTAG","必须更新");
                                    showUpdateDialog(true);
                                } else {
                                    showUpdateDialog(false);
                                }
                            }
                        } else if (this.manualCheck) {
                            // A manual check with no info shows the same up-to-date toast.
                            showCheckResult(0);
                        }
                        break;
                    case MSG_ERROR:
                    default:
                        if (this.manualCheck) {
                            // Errors also map to result type 0 for manual checks; automatic checks
                            // stay silent.
                            showCheckResult(0);
                        }
                        break;
                }

            }
            return false;
        });
        // An automatic check with null info posts nothing, so no dialog appears and the listener
        // is not called.
        if (info != null || this.manualCheck) {
            Message message = new Message();
            message.what = MSG_UPDATE;
            message.obj = info;
            handler.sendMessage(message);
        }
    }

    /**
     * 本地缓存apk文件是否存在，如果存在则准备安装
     */
    private boolean prepareApkFile() {
        // For example, version "1.2.0" gives "appupdate1.2.0.apk" and "appupdate1.2.0.tmp"; they
        // are appended to saveDir directly, so the update directory path has to end with a
        // separator.
        String title = "appupdate" + updateInfo.getVersion() + ".apk";
        String tempTitle = "appupdate"  + updateInfo.getVersion() + ".tmp";
        saveDir = FileUtils.getUpdateDir();
        File file = new File(saveDir);
        if (!file.exists()) file.mkdirs();
        apkPath = saveDir +  title;
        tempPath = saveDir  +  tempTitle;
        Log.d("jjjjjTAG","isDownloaded: "+tempPath);
        apkFile = new File(apkPath);
        // A finished APK for this version skips the download: progress is set to 100, MSG_INSTALL
        // is queued, and downloadFinished makes downloadTask return at once.
        if (apkFile.exists()) {
            downloadDialog.setProgress(100);
            handler.sendEmptyMessage(MSG_INSTALL);
            downloadFinished = true;
            return true;
        }
        downloadFinished = false;
        return false;
    }



    /**
     * Requires the executor created in checkUpdate; the dialog switches to its downloading look as
     * soon as the task is queued.
     */
    private void startDownload() {
        executor.execute(downloadTask);
        downloadDialog.showDownloading();
    }

    /**
     * 获取当前apk的版本信息
     */
    private void loadVersionInfo() {
        try {
            //获取packagemanager的实例
            PackageManager packageManager = activityRef.get().getPackageManager();
            PackageInfo packInfo = null;
            // Uses activityRef, so checkUpdate has to set it before calling this.
            packInfo = packageManager.getPackageInfo(activityRef.get().getPackageName(), 0);
            versionName = packInfo.versionName;
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
    }


    /**
     * Result type 0 selects the up-to-date message and 1 the no-info message; any other value
     * shows an empty toast.
     */
    private void showCheckResult(int resultType) {
        String message = "";
        switch (resultType){
            case 0:
                message = "您当前已经是最新版本";
                break;
            case 1:
                message = "无法获取版本更新信息";
                break;
                default:
                    message = "";
                    break;
        }
        ToastIos.getInstance().show(message);
    }

    private void showUpdateDialog(final boolean mandatory) {
        // A mandatory update is passed to the dialog before the listeners are attached.
        downloadDialog.setForceUpdate(mandatory);
        downloadDialog.setCloseListener(new UpdateDialog.OnCloseListener() {
            @Override
            public void onClose() {
                // Set before the call is cancelled so that the callback's failure paths and the
                // handler's MSG_FAILED case stay silent.
                cancelled = true;
                if (downloadCall != null && downloadCall.isExecuted()) {
                    downloadCall.cancel();
                    handler.sendEmptyMessage(MSG_FAILED);
                }

                // The listener is told the dialog was dismissed whether or not a download was
                // running.
                if (listener != null) listener.onDismissed();
            }
        });
        downloadDialog.setStartListener(new UpdateDialog.OnStartListener() {
            @Override
            public void onStart() {
                startDownload();
            }
        });

        // A silent download starts only for automatic checks on Wi-Fi when no finished APK exists.
        if (NetworkUtils.NetworkType.NETWORK_WIFI == NetworkUtils.getNetworkType(activityRef.get())&&!manualCheck&&!downloadFinished) {
            //自动更新
            startDownload();
        }

    }

    /**
     * Set to 1 whenever installApk runs, even if the APK file is missing.
     */
    int installStarted = 0;

    /**
     * 安装apk文件
     */
    public void installApk() {
        installStarted = 1;

        File file = new File(apkPath);
        // Returns silently when the APK is missing, for example after a failed rename.
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(activityRef.get(), activityRef.get().getPackageName() + ".fileProvider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        activityRef.get().startActivity(intent);
    }

    /**
     * 获取服务器端的文件的大小
     */
    private String getRemoteSize(String finishUrl) {

        Request request = null;
        try {
            request = new Request.Builder().url(finishUrl).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // execute blocks the calling thread, so this must not run on the main thread.
            Call call = httpClient.newCall(request);
            Response response = call.execute();
            if (response != null && response.isSuccessful()) {
                //计算文件大小
                long total = response.body().contentLength();
                DecimalFormat df = new DecimalFormat("0.00");
                // Overwrites the totalSize field that the download progress also writes.
                totalSize = df.format((float) total / 1024 / 1024) + "M";
                response.close();
                if(!call.isCanceled()){
                    call.cancel();
                }
                return totalSize;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A single space is returned when the request fails or the response is not successful.
        return " ";
    }

    public void setUpdateListener(UpdateCallback listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the caller to learn when the update flow ends without installing: the dialog
     * was closed or an automatic check found no new version.
     */
    public interface UpdateCallback {
        void onDismissed();
    }
}
