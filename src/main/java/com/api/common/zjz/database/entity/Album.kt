package com.api.common.zjz.database.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An ID photo. Its portrait (background removed) is the file zjzAlbumPhotoFile(context, id), so
 * the row needs no path.
 */
@Entity(tableName = "t_zjz_album")
class Album(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @Embedded(prefix = "photoSize_")
    var photoSize: PhotoSize? = null
)
