package com.dorvatra.colors.utils;

import android.content.Context;

import com.jess.arms.integration.AppManager;

import java.io.File;
import java.util.Locale;

/**
 * The app's folders and file helpers. The cache folder is the app's cache dir (H5 bundles, downloads, Glide's
 * cache), so clearing the cache also drops the H5 bundles, which are downloaded again. The root dir (saved
 * pictures, videos, the update and image temp folders) is the app's external files dir, or its files dir when
 * there is no external storage. Dir paths returned as Strings end with "/".
 */
public class FileUtils {

    private static Context context() {
        return AppManager.getAppManager().getApplication();
    }

    public static File getCacheFolder() {
        return context().getCacheDir();
    }

    public static String getRootDir() {
        File root = context().getExternalFilesDir(null);
        if (root == null) {
            root = context().getFilesDir();
        }
        return mkdirs(root.getPath() + "/");
    }

    public static String getUpdateDir() {
        return mkdirs(getRootDir() + "update/");
    }

    public static String getImageTempDir() {
        return mkdirs(getRootDir() + "image_temp/");
    }

    public static void clearImageTempDir() {
        deleteDirectory(new File(getImageTempDir()));
    }

    /**
     * Deletes everything inside the cache folder; the folder itself stays.
     */
    public static void clearCache() {
        File[] files = getCacheFolder().listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDirectory(file);
            }
        }
    }

    /**
     * Size of the cache folder in megabytes, e.g. "1.50M".
     */
    public static String getCacheSize() {
        return String.format(Locale.US, "%.2fM", sizeOf(getCacheFolder()) / 1024f / 1024f);
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteDirectory(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteDirectory(child);
            }
        }
        file.delete();
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    private static long sizeOf(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += sizeOf(child);
        }
        return size;
    }

    private static String mkdirs(String dir) {
        new File(dir).mkdirs();
        return dir;
    }
}
