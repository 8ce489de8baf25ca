/*
 * Extracts a zip archive bundled in the app's assets into a folder on disk. unzipAsset opens the
 * asset, wraps it in a ZipInputStream and walks the entries in archive order: directory entries
 * become folders under outputDir, and file entries are streamed into files at the same relative
 * path.
 */
package com.dorvatra.colors.common.fragment;

import android.content.Context;
import android.os.Build;

import com.dorvatra.colors.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AssetUnzipper {


    /**
     * 解压assets的zip压缩文件到指定目录
     *
     * @param context   上下文对象
     * @param assetName 压缩文件名
     * @param outputDir 输出目录
     * @throws Exception
     */
    public static void unzipAsset(Context context, String assetName, String outputDir) throws Exception {
        // 创建解压目标目录
        File file = new File(outputDir);
        // 如果目标目录不存在，则创建
        if (!file.exists()) {
            file.mkdirs();
        }
        // 打开压缩文件
        InputStream inputStream = context.getAssets().open(assetName);
        ZipInputStream zipInputStream = null;
        // The constructor that takes a Charset exists only from API level 24 (N), where entry
        // names are decoded as UTF-8; older releases use the one-argument constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            zipInputStream = new ZipInputStream(inputStream, Charset.forName("UTF-8"));
        } else {
            zipInputStream = new ZipInputStream(inputStream);
        }
        // The finally closes the zip stream, and with it the asset stream it wraps, even when an
        // entry fails part way.
        try {
        // 读取一个进入点
        ZipEntry zipEntry = zipInputStream.getNextEntry();
        // 使用1K buffer
        byte[] buffer = new byte[1024];
        // 解压时字节计数
        int count = 0;
        // 如果进入点为空说明已经遍历完所有压缩包中文件和目录
        while (zipEntry != null) {
            // 如果是一个目录
            String expandtedFileName = zipEntry.getName();
            // Directory names end in a slash, so the last character is dropped: for "img/" the
            // folder created is outputDir + separator + "img".
            if (zipEntry.isDirectory()) {
                // 删除与ZIP条目相反的斜线"/"
                expandtedFileName = expandtedFileName.substring(0, expandtedFileName.length() - 1);
                // 获取的当前zipEntry是目录
                // 按照指定的路径创建文件夹
                expandtedFileName = outputDir + File.separator + expandtedFileName;
                file = new File(expandtedFileName);
                file.mkdirs();
            } else {
                // 获取的当前zipEntry是文件
                // 创建解压文件
                Logger.logDebug(outputDir + File.separator + expandtedFileName);
                file = new File(outputDir + File.separator + expandtedFileName);
                // An existing file is not deleted here; opening the FileOutputStream below
                // truncates it, so its old contents are replaced.
                if (!file.exists()) {
                    // 创建该文件
                    Logger.logDebug("Create the file:" + outputDir + File.separator + expandtedFileName);
                    // Parent folders are made first because a file entry can come before, or
                    // without, an entry for its own directory.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // 打开文件输出流
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so each file gets only its own bytes, copied in chunks of up to 1024.
                    while ((count = zipInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, count);
                        fileOutputStream.flush();
                    }
                } finally {
                    // 关闭文件输出流
                    fileOutputStream.close();
                }
            }
            // 定位到下一个文件入口
            zipEntry = zipInputStream.getNextEntry();
        }
        } finally {
            // 关闭压缩输入流
            zipInputStream.close();
        }
    }

}
