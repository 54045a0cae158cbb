/*
 * Declares the Room operations that store, remove and read conversion history rows; the reading
 * queries return Flows that emit again whenever the convert_history table changes.
 */
package com.dev.module_file_scan.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ConvertHistoryDao {

    /**
     * With REPLACE, inserting an entity whose id already exists overwrites that row, while a null
     * id lets Room generate a new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ConvertHistoryEntity)

    @Delete
    suspend fun delete(entities: List<ConvertHistoryEntity>)

    /**
     * Only rows matching both formats are returned, newest first by time_m.
     */
    @Query("SELECT * FROM convert_history where ori_format=:oriFormat and dest_format=:destFormat ORDER BY time_m DESC")
    fun getHistory(oriFormat: String, destFormat: String): Flow<List<ConvertHistoryEntity>>

    @Query("SELECT * FROM convert_history where id=:id")
    fun getHistoryById(id: Int): Flow<ConvertHistoryEntity>

}
