/*
 * Defines one convert_history row: file name, source and target formats, source and output paths,
 * and a millisecond time that the history query sorts on.
 */
package com.dev.module_file_scan.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because id defaults to null, Room generates the key on insert; the property oriUri is stored in
 * the column origin_path.
 */
@Entity(tableName = "convert_history")
data class ConvertHistoryEntity(
    @ColumnInfo(name = "filename")
    val filename: String,
    @ColumnInfo(name = "ori_format")
    val oriFormat: String,
    @ColumnInfo(name = "dest_format")
    val destFormat: String,
    @ColumnInfo(name = "origin_path")
    val oriUri: String,
    @ColumnInfo(name = "dest_path")
    val destPath: String,
    @ColumnInfo(name = "time_m")
    val timeMillis: Long,
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int? = null
)
