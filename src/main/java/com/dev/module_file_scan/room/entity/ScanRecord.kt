package com.dev.module_file_scan.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDate

/**
 * uid defaults to 0 so Room assigns the key on insert; recordDate is kept as text through
 * LocalDateTimeConverter.
 */
@Entity(tableName = "scan_record")
data class ScanRecord(
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,
    @ColumnInfo(name = "uri")
    val uri: String, // 文件uri
    @ColumnInfo(name = "record_date")
    val recordDate: LocalDate // 记录时间
)
