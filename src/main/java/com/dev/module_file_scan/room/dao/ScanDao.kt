/*
 * Declares the Room queries on scan_record: all records or only one day's, each as a one-shot
 * suspend call or as a Flow that emits again when the table changes, plus insert and delete by
 * uid.
 */
package com.dev.module_file_scan.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dev.module_file_scan.room.entity.ScanRecord
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate

@Dao
interface ScanDao {

    @Query("SELECT * FROM scan_record ORDER BY record_date DESC ,uid DESC")
    fun loadAllRecordsFlow(): Flow<List<ScanRecord>>

    @Query("SELECT * FROM scan_record ORDER BY record_date DESC ,uid DESC")
    suspend fun loadAllRecords(): List<ScanRecord>

    @Query("SELECT * FROM scan_record where record_date=:today ORDER BY record_date DESC ,uid DESC")
    fun loadRecordsForTodayFlow(today: LocalDate): Flow<List<ScanRecord>>

    @Query("SELECT * FROM scan_record where record_date=:today ORDER BY record_date DESC ,uid DESC")
    suspend fun loadRecordsForToday(today: LocalDate): List<ScanRecord>

    /**
     * With REPLACE, a record whose uid already exists overwrites that row. A uid of 0 lets Room
     * generate a new key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecord(vararg scanRecord: ScanRecord)

    @Query("DELETE FROM scan_record where uid=:id")
    suspend fun deleteRecordById(id: Int)

}
