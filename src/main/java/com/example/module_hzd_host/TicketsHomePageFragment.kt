/*
 * Lays out the tickets home, opens TicketsAddActivity from the add button and collects the tickets
 * flow of TicketsModel into a TicketsHomePageCollector; TicketsBindCallback fills a row's views
 * and TicketsItemClickCallback handles a tapped row.
 */
package com.example.module_hzd_host

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.module_hzd_host.databinding.FragmentTicketsHomepageBinding
import com.example.module_hzd_host.databinding.ItemTicketStyle1Binding
import com.example.module_hzd_host.db.TicketsBean
import com.example.module_hzd_host.db.TicketsModel
import com.example.module_hzd_host.tickets.TicketUpdateActivity
import com.example.module_hzd_host.tickets.TicketsAddActivity
import com.example.module_ui_compose.widget.GlideRoundTransform
import com.bumptech.glide.Glide
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The tickets home: the saved tickets, newest first, and the add button.
 */
class TicketsHomePageFragment : BaseMvvmFragment<FragmentTicketsHomepageBinding, BaseViewModel>() {

    override fun initLayout(): Int = R.layout.fragment_tickets_homepage

    override fun initBR(): Int = 0

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        binding.ivAdd.setOnClickListener { navigateTo(TicketsAddActivity::class.java) }
        // Collecting in the view lifecycle's scope stops it when the view is destroyed; when
        // findAllTicket returns null nothing is collected.
        viewLifecycleOwner.lifecycleScope.launch {
            TicketsModel(mContext).findAllTicket()?.collect(TicketsHomePageCollector(this@TicketsHomePageFragment))
        }
    }
}

/**
 * Fills one ticket row from a TicketsBean; the position argument is not used.
 */
internal class TicketsBindCallback(private val fragment: TicketsHomePageFragment) :
    (ItemTicketStyle1Binding, TicketsBean, Int) -> Unit {
    override fun invoke(item: ItemTicketStyle1Binding, ticket: TicketsBean, position: Int) {
        item.tvTitle.text = ticket.title
        item.tvCity.text = ticket.address
        // Start and end are joined by a dash: starttime A and endtime B show as A-B.
        item.tvTime.text = "${ticket.starttime}-${ticket.endtime}"
        // Glide.with(fragment) ties both loads to the fragment's lifecycle; each image goes
        // through GlideRoundTransform.
        Glide.with(fragment).load(ticket.imgposterarry).transform(GlideRoundTransform(fragment.mContext)).into(item.ivPoster)
        Glide.with(fragment).load(ticket.imgticketarry).transform(GlideRoundTransform(fragment.mContext)).into(item.ivTicket)
    }
}

/** Opens the ticket's edit screen, which looks the ticket up by its title. */
internal class TicketsItemClickCallback(private val fragment: TicketsHomePageFragment) :
    (View, TicketsBean, Int) -> Unit {
    override fun invoke(view: View, ticket: TicketsBean, position: Int) {
        // Despite the key name, the value is the title string, not the bean.
        fragment.navigateToWithBundle(TicketUpdateActivity::class.java, Bundle().apply { putString("ticketsBean", ticket.title) })
    }
}
