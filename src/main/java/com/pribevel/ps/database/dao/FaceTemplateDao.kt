/*
 * Suspend Room access to face_template_table, with the same query and write set as the face auth
 * DAO.
 */
package com.pribevel.ps.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pribevel.ps.database.entity.FaceTemplateBean

@Dao
interface FaceTemplateDao {
    @Query("SELECT * FROM face_template_table ORDER BY id DESC")
    suspend fun getAll(): List<FaceTemplateBean>

    @Query("SELECT COUNT(*) FROM face_template_table")
    suspend fun getCount():Int

    @Query("SELECT * FROM face_template_table WHERE id IN (:ids)")
    suspend fun getAllByIds(ids: IntArray): List<FaceTemplateBean>

    /**
     * Returns the new row id; with REPLACE, a bean carrying an existing id overwrites that row
     * rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: FaceTemplateBean): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inserts(faceTemplateBeans:List<FaceTemplateBean>)

    /**
     * Same REPLACE insert as insert, so a bean with id 0 adds a row; only a bean read back from
     * the table, with its real id, overwrites one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(vararg bean: FaceTemplateBean)

    /**
     * Rows are matched by primary key only, so a bean with id 0 deletes nothing.
     */
    @Delete(entity = FaceTemplateBean::class)
    suspend fun delete(vararg bean: FaceTemplateBean)
}
