/*
 * Opens a system file picker, uploads a chosen file as multipart form data, and downloads a file
 * described by a web bean into the app cache folder before offering it through a share chooser.
 * The three public static methods share no state. The host Activity handles the result for
 * REQUEST_CODE_SELECT_FILE itself, because uploadFaceImage takes a file path rather than the Uri
 * the picker returns. The upload reply reaches the JS bridge as a JSON string.
 */
package com.dorvatra.colors.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.dorvatra.colors.api.client.ApiProvider;
import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.api.client.scheduler.RxSchedulers;
import com.dorvatra.colors.bean.UploadFilesBean;
import com.dorvatra.colors.bean.WebDownloadBean;
import com.dorvatra.colors.utils.FileUtils;
import com.dorvatra.colors.dialog.LoadingDialog;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * describe ：文件选择 & 上传
 */
public class FilePicker {
    /**
     * Passed to startActivityForResult so the host can tell this picker's result apart from its
     * other requests.
     */
    public static final int REQUEST_CODE_SELECT_FILE = 1001;

    /**
     * ☆☆☆☆注意 onActivityResult 的 requestCode = 1001☆☆☆☆
     */
    public static void startSelectFile(Activity activity) {
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // On API 19 and later the Storage Access Framework action is used with an explicit
        // wildcard MIME list. Older devices fall back to ACTION_GET_CONTENT with a comma-joined
        // type string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Log.e("uploadFaceImage", " ++++++++++++++++  startSelectFile up ===== ");
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("*/*");//无类型限制
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"*/*"});
            // Single selection, so the result carries at most one Uri.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        } else {
            Log.e("uploadFaceImage", " ++++++++++++++++  startSelectFile down ===== ");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*, video/*,stl/*");
        }
        // Wrapping the intent in createChooser shows the picker dialog every time instead of
        // jumping to a remembered default app.
        activity.startActivityForResult(Intent.createChooser(intent, "choose file"), REQUEST_CODE_SELECT_FILE);
    }

    /**
     * 上传选择的文件
     *
     * @param activity 宿主 Activity
     * @param filePath 选择文件路径
     */
    public static void uploadFaceImage(Activity activity, String filePath, CallBackFunction callback) {
        Log.e("uploadFaceImage", " ++++++++++++++++  uploadFaceImage = " + filePath);
        File file = new File(filePath);
        // OkHttp reads the file when the request body is written, not here, so the file must still
        // exist when the upload actually runs.
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        // The server receives the form field "file" with the file's own name, for example
        // "scan.stl" for the path ".../scan.stl".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        ApiProvider.getScalarApi().uploadFile(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingObserver<UploadFilesBean>(activity) {
                    @Override
                    public void onSuccess(UploadFilesBean baseResponse) {
                        Log.e("uploadFaceImage", " ++++++++++++++++  uploadFaceImage baseResponse.url = " + baseResponse.url);
                        // The upload succeeds and logs even when no JS callback was given. When
                        // there is one, the whole response bean is serialized with fastjson.
                        if (callback != null) {
                            callback.onCallBack(JSON.toJSONString(baseResponse));
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        // Failure handling is left to LoadingObserver. The JS callback is not
                        // called on this path, so the page gets no reply.
                        super.onFailed(t);
                        Log.e("uploadFaceImage", " ++++++++++++++++  uploadFaceImage e = " + t.getMessage());
                    }
                });
    }

    public static void downloadAndShare(Activity activity, WebDownloadBean webDownloadBean, CallBackFunction callback) {
        // The dialog is created first but shown only after the path check passes, so the early
        // returns never leave a dialog on screen.
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage("正在下载...");
        if (webDownloadBean != null) {
            // A null bean or an empty data list makes the method do nothing. Only the first entry
            // is downloaded.
            if (webDownloadBean.data != null && webDownloadBean.data.size() > 0) {
                // The downloader is set up with the activity context here, before getImpl() is
                // used below.
                FileDownloader.setup(activity);
                // The file name is the entry's name if it is non-empty, otherwise the URL's last
                // path segment. For example, an empty name with url "a/b/report.pdf" gives
                // "<cache>/report.pdf". A URL with no "/" gives lastIndexOf -1, so substring(0)
                // keeps the whole URL as the name.
                String localPath = FileUtils.getCacheFolder().getPath() + "/" + (!TextUtils.isEmpty(webDownloadBean.data.get(0).name) ? webDownloadBean.data.get(0).name : webDownloadBean.data.get(0).url.substring(webDownloadBean.data.get(0).url.lastIndexOf("/") + 1));
                Log.e("ocean", " +++++++++ localPath = " + localPath);
                Log.e("ocean", " +++++++++ url = " + webDownloadBean.data.get(0).url);
                // Names that resolve outside the cache folder are rejected silently. For example,
                // the name "../x" canonicalises to the cache's parent directory and fails the
                // check.
                if (!isInsideFolder(FileUtils.getCacheFolder(), new File(localPath))) {
                    return;
                }
                loadingDialog.show();
                FileDownloader.getImpl()
                        .create(webDownloadBean.data.get(0).url)
                        .setPath(localPath)
                        .setListener(new FileDownloadLargeFileListener() {
                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                Log.e("ocean", " +++++++++ url = " + webDownloadBean.data.get(0).url + " === error");
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }

                            @Override
                            protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                            }

                            @Override
                            protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                            }

                            @Override
                            protected void completed(BaseDownloadTask task) {
                                Log.e("ocean", " +++++++++ url = " + webDownloadBean.data.get(0).url + " === completed");
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                final Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                File file = new File(localPath);
                                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.dorvatra.colors.fileProvider", file));
                                Intent chooser = Intent.createChooser(intent, "增材云资源");
                                activity.startActivity(chooser);
                            }

                            @Override
                            protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                                Log.e("ocean", " +++++++++ totalBytes = " + totalBytes);
                                Log.e("ocean", " +++++++++ soFarBytes = " + soFarBytes);
                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {

                            }
                        }).start();
            }
        }
    }

    /**
     * Appending the separator before the prefix test rejects the folder itself and any sibling
     * whose name starts the same way, such as "cache2" next to "cache". An IOException during
     * canonicalisation counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
