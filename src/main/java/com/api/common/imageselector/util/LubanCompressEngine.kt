/*
 * Compresses picked images for the picture selector: onStartCompress turns each LocalMedia into
 * its URI, has Luban compress the local image ones, skipping files under the ignoreBy threshold,
 * and renames outputs with a generated CMP_ name. Results go through an OnStartCompressListener
 * built from the original list and the caller's listener.
 */
package com.api.common.imageselector.util

import android.content.Context
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.utils.DateUtils
import top.zibin.luban.Luban

class LubanCompressEngine(val ignoreBy: Int = 100) : CompressEngine {
    override fun onStartCompress(
        context: Context?,
        list: ArrayList<LocalMedia>?,
        listener: OnCallbackListener<ArrayList<LocalMedia>>?
    ) {
        // A null or empty list answers the listener at once with a new empty list, and Luban is
        // never started.
        if (list.isNullOrEmpty()) {
            listener?.onCall(ArrayList())
            return
        }
        val source: MutableList<Any?> = ArrayList()
        for (media in list) {
            source.add(media.getUri())
        }
        Luban.with(context)
            .ignoreBy(ignoreBy)
            .load(source)
            .filter { s: String ->
                PictureMimeType.isUrlHasImage(s) && !PictureMimeType.isHasHttp(s)
            }
            .setRenameListener { s: String ->
                val indexOf = s.lastIndexOf(".")
                // The output keeps the source extension, so "a.png" ends in ".png"; a name without
                // a dot gets ".jpg".
                val ext = if (indexOf != -1) s.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + ext
            }
            .setCompressListener(OnStartCompressListener(list, listener))
            .launch()
    }
}
