package com.api.common.zjz.module

import android.content.Context
import com.api.common.init.Init
import com.api.common.zjz.util.zjzAlbumPhotoDir
import com.api.common.zjz.util.zjzColorCacheDir

/**
 * Run by CommonInit after the user agrees: makes sure the album photo folder exists and drops the
 * colour images cached by earlier runs (they are rebuilt on demand).
 */
class ZjzInit : Init {
    /**
     * Only the derived colour cache is removed; album portraits are kept.
     */
    override fun init(context: Context) {
        zjzAlbumPhotoDir(context).mkdirs()
        zjzColorCacheDir(context).deleteRecursively()
    }
}
