/*
 * Room generates the SQL for db_fanpai_table from these signatures; insert replaces a row whose id
 * already exists, and an id of 0 gets a newly generated one.
 */
package com.example.module_hzd_host.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface FanPaiDao {
    //只添加一条数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(fanPaiiBean: FanPaiiBean)  //@Insert 表示添加操作

    @Query("DELETE FROM db_fanpai_table WHERE title == :title")
    fun deleteFun(title: String)

    /**
     * Ordering is by the text value of time.
     */
    @Query("SELECT * FROM db_fanpai_table  order by time desc")
    fun findAllFanPai(): Flow<List<FanPaiiBean>>

    @Query("SELECT * FROM db_fanpai_table  WHERE title  == :title")
    fun findFanPaiTitleFun(title: String): List<FanPaiiBean>


}
