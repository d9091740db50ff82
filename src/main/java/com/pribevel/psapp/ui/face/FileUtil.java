/*
 * Reads files into bytes, shrinks photos into JPEG copies under the app's files/face folder, turns
 * bitmaps into Base64 and Base64 back into files, and picks new result paths in the pictures
 * folder. changePhotoResolutionRatio first reads only the image bounds, decodes with a
 * power-of-two sample size, scales to the exact size and writes through saveBitmap2file. No state
 * is shared between calls. Most helpers print the stack trace and return null or false on failure;
 * readFileByBytes instead throws IOException.
 */
package com.pribevel.psapp.ui.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File and image helpers of the face screens.
 */
public final class FileUtil {
    private FileUtil() {
    }

    public static byte[] readFileByBytes(String path) throws IOException {
        // A null path raises the same IOException as an unreadable file.
        if (path == null) throw new IOException("no file");
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the stream in 8 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    /**
     * A JPEG copy of the image at path that fits maxWidth x maxHeight (either way round), kept in
     * the app's files; its path, or null when the image can't be read or written.
     */
    public static String changePhotoResolutionRatio(Context context, String path, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            // The bounds-only decode leaves the size at 0 or -1 for anything that isn't a
            // decodable image, so such files give null.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
            int longSide = Math.max(maxWidth, maxHeight);
            int shortSide = Math.min(maxWidth, maxHeight);
            int w = bounds.outWidth;
            int h = bounds.outHeight;
            // The long side is fitted to the larger limit and the short side to the smaller one,
            // and the image is never enlarged. For example, 4000x3000 into 1080x1920 gives
            // min(1920/4000, 1080/3000) = 0.36, so the result is 1440x1080.
            float scale = Math.min(1f, Math.min(longSide / (float) Math.max(w, h), shortSide / (float) Math.min(w, h)));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size while half the current step still stays at or above the
            // target. For 4000x3000 at 0.36, step 2 gives 2000x1500, which is still large enough,
            // and step 4 gives 1000, which is too small, so the image is decoded at 2.
            while (w / (options.inSampleSize * 2) >= w * scale && h / (options.inSampleSize * 2) >= h * scale) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) return null;
            // Math.max keeps a tiny scale from asking for a zero-sized bitmap.
            int targetW = Math.max(1, Math.round(w * scale));
            int targetH = Math.max(1, Math.round(h * scale));
            // The sampled decode rarely lands on the exact size, so it is rescaled only when it
            // differs.
            if (bitmap.getWidth() != targetW || bitmap.getHeight() != targetH) {
                bitmap = Bitmap.createScaledBitmap(bitmap, targetW, targetH, true);
            }
            File dir = new File(context.getFilesDir(), "face");
            if (!dir.exists() && !dir.mkdirs()) return null;
            // createTempFile gives each call a unique name, so earlier copies are not overwritten.
            File out = File.createTempFile("IMG_", ".jpg", dir);
            return saveBitmap2file(bitmap, out.getAbsolutePath()) ? out.getAbsolutePath() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The bitmap as PNG in Base64, or null for no bitmap. */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect; Base64.DEFAULT wraps the output in
        // lines.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        if (fileName == null) return null;
        try (InputStream in = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A new path for a result photo in the app's pictures folder (the file is not created). */
    public static String getPhotoFilePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir can return null when external storage is unavailable, so internal
        // files/Pictures is used instead.
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Locale.US keeps the digits ASCII; two calls in the same millisecond get the same path.
        String name = "PS_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        return new File(dir, name).getAbsolutePath();
    }

    /** Writes the decoded Base64 bytes to savePath; false when nothing could be written. */
    public static boolean decoderBase64File(String base64Code, String savePath) {
        if (base64Code == null || savePath == null) return false;
        try {
            byte[] bytes = Base64.decode(base64Code, Base64.DEFAULT);
            // Empty decoded data creates no file; malformed Base64 throws, and the exception is
            // caught and returns false.
            if (bytes.length == 0) return false;
            File file = new File(savePath);
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Saves the bitmap as JPEG at path. */
    public static boolean saveBitmap2file(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) return false;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // Returns compress's own result, so an encoding failure also gives false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
