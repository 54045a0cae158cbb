/*
 * Shows each ticket list that a flow emits in the fragment's rvList, switching to the main thread
 * first. A non-empty list is bound with bind and click callbacks that hold the fragment. An empty
 * list hides rvList and shows ivNothing.
 */
package com.example.module_hzd_host

import com.example.module_hzd_host.databinding.ItemTicketStyle1Binding
import com.example.module_hzd_host.db.TicketsBean
import com.example.module_ui_compose.adapter.bindAdapter
import com.example.module_ui_compose.adapter.hide
import com.example.module_ui_compose.adapter.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class TicketsHomePageCollector(private val fragment: TicketsHomePageFragment) : FlowCollector<List<TicketsBean>> {

    override suspend fun emit(value: List<TicketsBean>): Unit = withContext(Dispatchers.Main) {
        if (value.isNotEmpty()) {
            fragment.binding.rvList.show()
            fragment.binding.ivNothing.hide()
            // reversed() builds a new list, so the emitted list stays as it is: for [a, b, c] the
            // rows show c, b, a.
            fragment.binding.rvList.bindAdapter<TicketsBean, ItemTicketStyle1Binding>(value.reversed().toMutableList()) {
                onBindView(TicketsBindCallback(fragment))
                onItemClick(TicketsItemClickCallback(fragment))
            }
        } else {
            fragment.binding.rvList.hide()
            fragment.binding.ivNothing.show()
        }
    }

}
