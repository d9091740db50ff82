/*
 * Row type for face_auth_table that can also be passed between Android components, either
 * serialized or as a Parcel whose field order the write and read sides must share.
 */
package com.pribevel.ps.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "face_auth_table")
class FaceAuthBean(
    @ColumnInfo(index = true)
    var path:String = "",
    var status:Int= 0,
    var name:String = "",
    var idNumber:String = "",
    @ColumnInfo(defaultValue = "0")
    var createTime:Long = 0
):Serializable,Parcelable{
    /**
     * Starts at 0 so Room assigns a value on insert; it is not written to the Parcel, so a copy
     * rebuilt from one has id 0 and the DAO's REPLACE writes would add it as a new row.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeInt(status)
        parcel.writeString(name)
        parcel.writeString(idNumber)
        parcel.writeLong(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads back in writeToParcel's order: path, status, name, idNumber, createTime; a null string
     * becomes empty.
     */
    companion object CREATOR : Parcelable.Creator<FaceAuthBean> {
        override fun createFromParcel(parcel: Parcel): FaceAuthBean {
            return FaceAuthBean(
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<FaceAuthBean?> {
            return arrayOfNulls(size)
        }
    }

}
