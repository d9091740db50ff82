package com.api.common.imageselector.util

import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * The uri of the media's usable file (the compressed one once compressed): content uris as they
 * are, paths as file uris.
 */
fun LocalMedia.getUri(): Uri {
    val path = availablePath
    return if (PictureMimeType.isContent(path)) Uri.parse(path) else Uri.fromFile(File(path))
}
