/*
 * Wraps the tickets DAO from the AppDatabase singleton so callers can insert, delete, list, look
 * up and update tickets by title. Only the Context constructor sets the DAO, so an instance built
 * with the no-arg constructor does nothing on each call and returns null from both queries.
 */
package com.example.module_hzd_host.db

import android.content.Context
import com.torvato.lib_base.viewModel.BaseViewModel
import kotlinx.coroutines.flow.Flow

class TicketsModel() : BaseViewModel() {
    /**
     * Null until the Context constructor runs.
     */
    private var  ticketsDao: TicketsDao? = null

    constructor(context: Context) : this() {
        ticketsDao = AppDatabase.getInstance(context).ticketsDao()
    }


    fun insertFun(ticketsBean: TicketsBean){
        ticketsDao?.insert(ticketsBean)
    }

    fun deleteFun(title: String){
        ticketsDao?.deleteFun(title)
    }

    fun findAllTicket():Flow<List<TicketsBean>>?{
        return ticketsDao?.findAllTicket()
    }

    fun findTicketsWithTitle(title: String): List<TicketsBean>? {
        return ticketsDao?.findTicketTitleFun(title)
    }

    fun updateTicketsFun(
        oldTitle: String,
        newTitle: String,
        newaddress: String,
        newstarttime: String,
        newendtime: String,
        newimgposterarry: ByteArray,
        newimgticketarry: ByteArray,
    ) {
        ticketsDao?.updateTicketsFun(oldTitle,newTitle,newaddress,newstarttime,newendtime, newimgposterarry, newimgticketarry)
    }


}
