package com.xinlan.imageeditlibrary.editimage.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public final class FileUtil {
    private FileUtil() {
    }

    /** Tells the media store about the photo at path, so galleries list it. */
    public static void ablumUpdate(Context context, String path) {
        if (context == null || path == null) return;
        // A null MIME type lets the scanner infer the type from the file; no completion callback
        // is used.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
