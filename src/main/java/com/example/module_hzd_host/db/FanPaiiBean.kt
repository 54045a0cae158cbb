/*
 * One row of db_fanpai_table with one column per property; imgarry's bytes are stored as a BLOB,
 * and an id left at 0 is assigned by Room.
 */
package com.example.module_hzd_host.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "db_fanpai_table")
data class FanPaiiBean(

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0, //把数据库行号作为key
    var title: String,
    val time: String,
    val content: String,

    @ColumnInfo(name = "imgarry", typeAffinity = ColumnInfo.BLOB)
    val imgarry: ByteArray
)
