package com.pribevel.psapp.ui.bean

import com.pribevel.ps.database.entity.PsAlbum

/**
 * The album images of one day ("yyyy-MM-dd"), newest first.
 */
data class PsAlbumList(val day: String, val albums: List<PsAlbum>)
