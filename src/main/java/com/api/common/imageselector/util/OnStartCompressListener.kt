package com.api.common.imageselector.util

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * Takes Luban's per-image results for list (index = position in list) and hands the whole list
 * back to PictureSelector once every image has answered. A failed image keeps its original file.
 */
class OnStartCompressListener(
    private val list: ArrayList<LocalMedia>,
    private val listener: OnCallbackListener<ArrayList<LocalMedia>>?
) : OnCompressListener {
    /**
     * Counts successes and failures alike.
     */
    private var answered = 0

    override fun onStart() {}

    override fun onSuccess(index: Int, compressFile: File) {
        // An index outside list is still counted but changes no item.
        list.getOrNull(index)?.let {
            it.isCompressed = true
            it.compressPath = compressFile.absolutePath
        }
        answer()
    }

    /** index -1: Luban had nothing to compress; the list goes back as it is. */
    override fun onError(index: Int, e: Throwable) {
        if (index < 0) {
            listener?.onCall(list)
            return
        }
        list.getOrNull(index)?.let {
            it.isCompressed = false
            it.compressPath = null
        }
        answer()
    }

    private fun answer() {
        answered++
        if (answered == list.size) {
            listener?.onCall(list)
        }
    }
}
