/*
 * Passes each call straight through to the FanPaiDao taken from the shared AppDatabase.
 */
package com.example.module_hzd_host.db

import android.content.Context

import com.torvato.lib_base.viewModel.BaseViewModel

import kotlinx.coroutines.flow.Flow

/**
 * With the no-argument constructor, fanPaiDao stays null, so inserts and deletes do nothing and
 * both finders return null.
 */
class FanPaiModel() : BaseViewModel() {

    private var fanPaiDao: FanPaiDao?=null

    constructor(context: Context) : this() {
        fanPaiDao = AppDatabase.getInstance(context).fanpaiDao()
    }
     fun insertFun(fanPaiiBean: FanPaiiBean) {
        fanPaiDao?.insert(fanPaiiBean)
    }
     fun deleteFun(title : String) {
        fanPaiDao?.deleteFun(title)
    }
     fun findAllFanPai(): Flow<List<FanPaiiBean>>? {
        return fanPaiDao?.findAllFanPai()
    }

    fun findFanPaiWithTitle(title: String): List<FanPaiiBean>?{
        return fanPaiDao?.findFanPaiTitleFun(title)
    }

}
