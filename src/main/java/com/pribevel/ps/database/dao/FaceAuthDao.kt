/*
 * Suspend Room queries and writes for face_auth_table; callers run them from coroutines and get
 * plain lists or row ids back.
 */
package com.pribevel.ps.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pribevel.ps.database.entity.FaceAuthBean

@Dao
interface FaceAuthDao {
    @Query("SELECT * FROM face_auth_table ORDER BY id DESC")
    suspend fun getAll(): List<FaceAuthBean>

    @Query("SELECT COUNT(*) FROM face_auth_table")
    suspend fun getCount():Int

    /**
     * An empty array matches nothing and yields an empty list.
     */
    @Query("SELECT * FROM face_auth_table WHERE id IN (:ids)")
    suspend fun getAllByIds(ids: IntArray): List<FaceAuthBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: FaceAuthBean): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inserts(faceAuthBeans:List<FaceAuthBean>)

    /**
     * This is an insert with REPLACE, so it upserts: a bean whose id is still 0 is stored as a new
     * row instead of changing an existing one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(vararg bean: FaceAuthBean)

    @Delete(entity = FaceAuthBean::class)
    suspend fun delete(vararg bean: FaceAuthBean)
}
