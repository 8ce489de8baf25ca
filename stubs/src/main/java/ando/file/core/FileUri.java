// Stand-in for FileUri (ando.file.core, javakam FileOperator, not served by any registry): turns a Uri into a file
// path. A file: Uri gives its path; any other Uri is copied, under its display name, into the cache folder of the
// Application given to FileOperator.init, and the copy's path is given; null when it cannot be read.
package ando.file.core;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUri {
    public static final FileUri INSTANCE = new FileUri();

    public String getPathByUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Application application = FileOperator.INSTANCE.getApplication();
        if (application == null) {
            return null;
        }
        ContentResolver resolver = application.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
            // no display name: a made-up one is used below
        }
        if (name == null || name.isEmpty()) {
            name = "file_" + System.currentTimeMillis();
        }
        File dir = new File(application.getCacheDir(), "file_uri");
        dir.mkdirs();
        File file = new File(dir, new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            return null;
        }
        return file.getPath();
    }
}
