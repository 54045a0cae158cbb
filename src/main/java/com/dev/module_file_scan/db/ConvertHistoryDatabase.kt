/*
 * Provides one shared Room database holding the convert_history table, built from the application
 * context on first use and reused afterwards.
 */
package com.dev.module_file_scan.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.torvato.lib_base.BaseApplication

/**
 * Version 1 with no migrations declared, so any change to the entity's columns needs a version
 * change before Room will open the file.
 */
@Database(entities = [ConvertHistoryEntity::class], version = 1)
abstract class ConvertHistoryDatabase :RoomDatabase() {
    abstract fun  dao(): ConvertHistoryDao

    companion object{

        private var instance: ConvertHistoryDatabase?=null

        /**
         * Synchronized so that concurrent first calls build only one database; every later call
         * returns the cached instance.
         */
        @Synchronized
        fun getInstance():ConvertHistoryDatabase {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    BaseApplication.getApplication(),
                    ConvertHistoryDatabase::class.java,
                    "convert_history.db"
                ).build()
            }
            return instance!!
        }

    }
}
