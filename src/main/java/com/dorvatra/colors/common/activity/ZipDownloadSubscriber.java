/*
 * Writes a downloaded response body to a .zip file in the app cache folder, then opens a share
 * chooser for it. It runs as the success handler of a LoadingObserver that receives
 * loadingContext. The WebUrl2Activity is used both for the FileProvider URI and to start the
 * chooser.
 */
package com.dorvatra.colors.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dorvatra.colors.api.client.observer.LoadingObserver;
import com.dorvatra.colors.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

class ZipDownloadSubscriber extends LoadingObserver<ResponseBody> {
    final WebUrl2Activity activity;
    final String fileName;

    ZipDownloadSubscriber(WebUrl2Activity activity, Activity loadingContext, String fileName) {
        super(loadingContext);
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        // Try-with-resources closes the response body on every exit, including the early return
        // after a failed path check and any thrown exception.
        try (ResponseBody body = responseBody) {
            responseBody.contentLength();
            InputStream inputStream = responseBody.byteStream();

            String dir = FileUtils.getCacheFolder().getPath();
            String dst;
            // A null or empty fileName falls back to the current millisecond timestamp. Either way
            // ".zip" is appended, so a name "pack" becomes "<cache>/pack.zip".
            if (TextUtils.isEmpty(fileName)) {
                dst = dir + "/" + System.currentTimeMillis() + ".zip";
            } else {
                dst = dir + "/" + fileName + ".zip";
            }
            File dstFile = new File(dst);
            // Rejects names that resolve outside the cache folder, such as "../pack". The method
            // then returns with nothing written and nothing shared.
            if (!isInsideFolder(FileUtils.getCacheFolder(), dstFile)) {
                return;
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(dstFile)) {

                // The body is copied in 1 KB chunks until read() returns -1. An existing file with
                // the same name is overwritten.
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                }
            }
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            File file = new File(dst);
            // Throws if no FileProvider with this authority covers the cache folder. That
            // exception lands in the catch below, so no chooser appears.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.dorvatra.colors.fileProvider", file));
            Intent chooser = Intent.createChooser(intent, "增材云资源");
            activity.startActivity(chooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(Throwable e) {
        super.onFailed(e);
    }

    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            // The separator suffix rejects the folder itself and prefix-sharing siblings such as
            // "cache2" next to "cache". A canonicalisation failure counts as outside.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
