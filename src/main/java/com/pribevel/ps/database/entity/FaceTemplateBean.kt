/*
 * Row type for face_template_table, Parcelable and Serializable; path is indexed and the two
 * numeric columns default to 0 in the schema.
 */
package com.pribevel.ps.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "face_template_table")
class FaceTemplateBean(
    @ColumnInfo(index = true)
    var path:String = "",
    @ColumnInfo(defaultValue = "0")
    var createTime:Long = 0,
    @ColumnInfo(defaultValue = "0")
    var defaultTemplate:Int = 0
):Serializable,Parcelable{
    /**
     * Room fills this on insert; writeToParcel leaves it out, so an unparcelled copy has id 0 and
     * is inserted as a new row by the DAO's REPLACE writes.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeLong(createTime)
        parcel.writeInt(defaultTemplate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaceTemplateBean> {
        /**
         * Must read path, createTime and defaultTemplate in exactly the order they were written; a
         * new field has to be added at the same position on both sides.
         */
        override fun createFromParcel(parcel: Parcel): FaceTemplateBean {
            return FaceTemplateBean(
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FaceTemplateBean?> {
            return arrayOfNulls(size)
        }
    }

}
