/*
 * Extracts a zip archive entry by entry into a target folder, resolving each entry's path against
 * that folder and skipping any whose canonical path lands outside it; file contents are streamed
 * through one shared buffer by copy.
 */
package com.dorvatra.colors.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip file.
 */
public class ZipUtils {

    /**
     * Writes every entry of the zip under dir, creating folders as needed. An entry whose path would leave dir
     * (such as "../x") is skipped.
     */
    public static void unzip(String zipPath, String dir) throws IOException {
        File folder = new File(dir);
        // The trailing separator stops a sibling folder such as out2 from passing the prefix check
        // meant for out.
        String base = folder.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(folder, entry.getName());
                if (!file.getCanonicalPath().startsWith(base)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made here because a zip need not list directory entries
                // before the files inside them.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    copy(in, out, buffer);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
