/*
 * Builds one Room database file, db_jieji, with three tables; callers get it from getInstance,
 * then take the DAO for the table they need.
 */
package com.example.module_hzd_host.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [FanPaiiBean::class, MyJieJiBean::class, TicketsBean::class], version = 4)
abstract class AppDatabase : RoomDatabase() {

    abstract fun fanpaiDao(): FanPaiDao

    abstract fun jieJiDao(): MyJieJiDao

    abstract fun ticketsDao(): TicketsDao

    companion object {
        private var instance: AppDatabase? = null

        /**
         * Returns the stored instance once it is set; otherwise builds the database inside a lock
         * on the companion and stores it.
         */
        fun getInstance(context: Context): AppDatabase {
            return instance ?: synchronized(this) {
                Room.databaseBuilder(
                    context, AppDatabase::class.java, "db_jieji"
                ).build().also { instance = it }
            }
        }
    }
}
