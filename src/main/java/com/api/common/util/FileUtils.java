/*
 * Turns a Uri into a File by trying, in order, the uri's own path, the path the provider reports
 * in its data column, and a byte copy into the cache under uri_files. query reads one column of
 * the first row and returns null on any failure, so each step falls through to the next.
 */
package com.api.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    private FileUtils() {
    }

    /**
     * The file behind uri: the path of a file:// uri, the MediaStore file of a content:// uri when
     * it is readable, otherwise a copy of the content in the cache dir. Null when nothing can be read.
     */
    public static File getFile(Context context, Uri uri) {
        // A uri with no scheme is read as a plain path, e.g. "/sdcard/a.jpg".
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        String path = query(context, uri, MediaStore.MediaColumns.DATA);
        if (path != null) {
            File file = new File(path);
            // A reported path the app cannot read falls through to copying the content.
            if (file.canRead()) {
                return file;
            }
        }
        String name = query(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) {
            name = uri.getLastPathSegment() == null ? "file" : uri.getLastPathSegment();
        }
        File dir = new File(context.getCacheDir(), "uri_files");
        dir.mkdirs();
        // The time prefix keeps copies of one name apart, and getName() strips directories from
        // the provider's name, e.g. "a/b.jpg" at time 123 gives "123_b.jpg".
        File copy = new File(dir, System.currentTimeMillis() + "_" + new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return copy;
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the partly written copy so no truncated file stays in the cache.
            copy.delete();
            return null;
        }
    }

    private static String query(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex gives -1 when the column is absent.
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (RuntimeException e) {
            // a provider without this column
        }
        return null;
    }
}
