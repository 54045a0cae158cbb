/*
 * Forwards calls to the MyJieJiDao from the shared AppDatabase; without the Context constructor
 * each method does nothing or returns null.
 */
package com.example.module_hzd_host.db

import android.content.Context

import com.torvato.lib_base.viewModel.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class JieJiModel() : BaseViewModel() {
    private var jieJiDao: MyJieJiDao? = null

    constructor(context: Context) : this() {
        jieJiDao = AppDatabase.getInstance(context).jieJiDao()
    }

    /**
     * Room re-emits the list when db_jieji_table changes; flowOn runs the upstream work on the IO
     * dispatcher.
     */
    fun findAllJieJi(): Flow<List<MyJieJiBean>>? {
        return jieJiDao?.findAllJieJi()?.flowOn(Dispatchers.IO)
    }

    /**
     * Blocking, like the methods below; the builder forbids main-thread queries, so call these off
     * the main thread.
     */
    fun insertFun(jieJiBean: MyJieJiBean) {
        jieJiDao?.insert(jieJiBean)
    }

    fun deleteFun(title: String) {
        jieJiDao?.deleteFun(title)
    }

    fun findJieJiTimeFun(time: String): List<MyJieJiBean>? {
        return jieJiDao?.findJieJiTimeFun(time)
    }

    fun findJieJiTitleFun(title: String): List<MyJieJiBean>? {
        return jieJiDao?.findJieJiTitleFun(title)
    }

    /**
     * Every row titled oldTitle is rewritten, and state keeps its value.
     */
    fun updateJieJiFun(oldTitle: String, newTitle: String, newtime: String, newaddress: String) {
        jieJiDao?.updateJieJiFun(oldTitle, newTitle, newtime, newaddress)
    }

    fun updateJieJiStateFun(oldTitle: String, state: String) {
        jieJiDao?.updateJieJiStateFun(oldTitle, state)
    }


}
