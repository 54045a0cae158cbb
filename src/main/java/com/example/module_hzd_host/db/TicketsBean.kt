/*
 * One row of db_tickets_table; Room stores the two ByteArray images as BLOBs, and Serializable
 * lets whole instances pass through Java serialization.
 */
package com.example.module_hzd_host.db

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "db_tickets_table")
data class TicketsBean(

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0, //把数据库行号作为key
    var title: String,
    var address: String,
    val starttime: String,
    val endtime: String,
    val imgposterarry: ByteArray,
    val imgticketarry: ByteArray
) :Serializable {
}
