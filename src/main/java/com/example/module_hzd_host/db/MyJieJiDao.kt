/*
 * Declares the SQL Room runs against db_jieji_table. Title acts as the key for the delete and both
 * updates, so each of them touches every row with a matching title.
 */
package com.example.module_hzd_host.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface MyJieJiDao {
    //只添加一条数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(jieJiBean: MyJieJiBean)  //@Insert 表示添加操作

    @Query("DELETE FROM db_jieji_table WHERE title == :title")
    fun deleteFun(title: String)

    /**
     * Sorting is by string comparison, so "10:00" comes before "9:00".
     */
    @Query("SELECT * FROM db_jieji_table  order by time asc")
    fun findAllJieJi(): Flow<List<MyJieJiBean>>

    @Query("SELECT * FROM db_jieji_table WHERE time  == :time")
    fun findJieJiTimeFun(time: String): List<MyJieJiBean>

    @Query("SELECT * FROM db_jieji_table  WHERE title  == :title")
    fun findJieJiTitleFun(title: String): List<MyJieJiBean>

    @Query("UPDATE  db_jieji_table SET title = :newtitle,time = :newtime,address = :newaddress WHERE title == :oldtitle")
    fun updateJieJiFun(oldtitle: String, newtitle: String, newtime : String, newaddress : String)

    /**
     * Changes only state, leaving title, time and address as they were.
     */
    @Query("UPDATE  db_jieji_table SET state = :state WHERE title == :oldtitle")
    fun updateJieJiStateFun(oldtitle: String, state : String)

}
