package com.pribevel.psapp.ui.event

import com.pribevel.psapp.ui.bean.PsAlbumList

/**
 * Posted on EventBus when the image at position of a day's album list is tapped.
 */
class PsAlbumClickEvent(val position: Int, val psAlbumList: PsAlbumList)
