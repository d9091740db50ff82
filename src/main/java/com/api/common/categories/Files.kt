package com.api.common.categories

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.api.common.R
import java.io.File
import java.io.IOException

/**
 * A uri other apps can read for this file: from the app's FileProvider (authority
 * "<packageName>.fileprovider", paths in res/xml/file_paths.xml), with read permission granted
 * through intent; a file:// uri before Android 7.
 */
fun File.getUri(context: Context, intent: Intent): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // The flag goes on the caller's intent, so whoever receives it may read this uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", this)
    } else {
        Uri.fromFile(this)
    }
}

/**
 * Opens the system share sheet for the images; an empty list does nothing.
 */
fun Context.shareImageFiles(files: List<File>) {
    if (files.isEmpty()) return
    val intent = Intent()
    // Every uri is built against the same intent, so the one read flag covers all files.
    val uris = ArrayList(files.map { it.getUri(this, intent) })
    if (uris.size == 1) {
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, uris[0])
    } else {
        intent.action = Intent.ACTION_SEND_MULTIPLE
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    }
    intent.type = "image/*"
    val chooser = Intent.createChooser(intent, getString(R.string.share))
    // Starting an activity from a non-activity context needs a new task.
    if (this !is Activity) {
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(chooser)
}

@JvmName("shareImages")
fun shareImageFiles(context: Context, files: List<File>) = context.shareImageFiles(files)

/**
 * Copies this image into the shared Pictures collection as fileName (under Pictures/dir when dir
 * is given), so the gallery shows it. Returns the new image's uri, or null when it could not be
 * written.
 */
fun File.copyToAlbum(context: Context, fileName: String, dir: String?): Uri? {
    val relativePath = if (dir.isNullOrEmpty()) {
        Environment.DIRECTORY_PICTURES
    } else {
        Environment.DIRECTORY_PICTURES + File.separator + dir
    }
    val mimeType = MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(fileName.substringAfterLast('.', "").lowercase()) ?: "image/jpeg"
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
            }
            val resolver = context.contentResolver
            // A null insert means no MediaStore row was made, so there is nothing to remove.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            val out = resolver.openOutputStream(uri)
            if (out == null) {
                // Removes the row just inserted, so the gallery shows no empty entry.
                resolver.delete(uri, null, null)
                return null
            }
            out.use { o -> inputStream().use { it.copyTo(o) } }
            return uri
        }
        // Before Android 10 the file goes straight into public storage, and the media scanner is
        // told so the gallery indexes it.
        @Suppress("DEPRECATION")
        val target = File(Environment.getExternalStoragePublicDirectory(relativePath), fileName)
        target.parentFile?.mkdirs()
        // true overwrites an earlier file of the same name.
        copyTo(target, true)
        MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), arrayOf(mimeType), null)
        return Uri.fromFile(target)
    } catch (e: IOException) {
        e.printStackTrace()
        return null
    }
}

/**
 * Copies the content of src (content:// or file://) into dest, creating dest's folder.
 */
fun Context.copy(src: Uri, dest: File) {
    dest.parentFile?.mkdirs()
    // When the resolver gives no stream, nothing is copied and no error is raised.
    contentResolver.openInputStream(src)?.use { input ->
        dest.outputStream().use { input.copyTo(it) }
    }
}
