/*
 * Keeps one shared Room database for the scan_record table and registers the date converters so
 * that LocalDate columns are stored as text. Callers reach the table through scanDao().
 */
package com.dev.module_file_scan.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dev.module_file_scan.room.converter.LocalDateTimeConverter
import com.dev.module_file_scan.room.dao.ScanDao
import com.dev.module_file_scan.room.entity.ScanRecord

/**
 * 数据库，单例
 */
@Database(entities = [ScanRecord::class], version = 1, exportSchema = false)
@TypeConverters(LocalDateTimeConverter::class)
abstract class ScanDatabase : RoomDatabase() {
    abstract fun scanDao(): ScanDao

    companion object {

        private var instance: ScanDatabase? = null

        /**
         * The method is synchronized on the companion, so concurrent first calls build only one
         * database. The application context is passed to the builder so the cached instance never
         * holds on to an Activity.
         */
        @Synchronized
        fun getDatabase(context: Context): ScanDatabase {
            instance?.let {
                return it
            }
            return Room.databaseBuilder(
                context.applicationContext,
                ScanDatabase::class.java, "db_scan_manage"
            ).build().apply {
                instance = this
            }
        }
    }
}
