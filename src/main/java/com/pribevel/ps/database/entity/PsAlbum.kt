package com.pribevel.ps.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored image of the works album (table t_ps_album). createDay is the "yyyy-MM-dd" day the
 * image was added; cut marks cut-out results and faceSwapper marks face swap / age-gender results.
 */
@Entity(tableName = "t_ps_album")
class PsAlbum {
    /**
     * Left at 0 before insert so SQLite assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var path: String = ""
    var createTime: Long = 0
    var createDay: String? = null
    var updateTime: Long = 0
    var cut: Boolean = false
    var faceSwapper: Boolean = false
}
