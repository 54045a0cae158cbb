/*
 * One row of db_jieji_table; state is text that defaults to "0", and an id of 0 lets Room assign
 * one.
 */
package com.example.module_hzd_host.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "db_jieji_table")
data class MyJieJiBean(

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0, //把数据库行号作为key
    var title: String,
    val time: String,
    val address: String,
    val state : String = "0"
)
