/*
 * Declares the SQL Room runs against db_tickets_table, matching rows by title for delete, lookup
 * and update; insert replaces a row with the same id.
 */
package com.example.module_hzd_host.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface TicketsDao {
    //只添加一条数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ticketsBean: TicketsBean)  //@Insert 表示添加操作

    @Query("DELETE FROM db_tickets_table WHERE title == :title")
    fun deleteFun(title: String)

    /**
     * With no ORDER BY, SQLite returns the rows in no guaranteed order.
     */
    @Query("SELECT * FROM db_tickets_table ")
    fun findAllTicket(): Flow<List<TicketsBean>>

    @Query("SELECT * FROM db_tickets_table  WHERE title  == :title")
    fun findTicketTitleFun(title: String): List<TicketsBean>

    /**
     * Overwrites every column except id, both image BLOBs included, on all rows titled oldtitle.
     */
    @Query("UPDATE db_tickets_table SET title = :newtitle,address = :newaddress,starttime = :newstartime,endtime = :newendtime, imgposterarry = :newimgposterarry, imgticketarry = :newimgticketarry WHERE title == :oldtitle")
    fun updateTicketsFun(oldtitle: String, newtitle: String, newaddress: String, newstartime: String,newendtime: String,newimgposterarry: ByteArray,
        newimgticketarry: ByteArray)
}
