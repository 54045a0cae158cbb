/*
 * Hosts a scan entry screen where both the scan image and the start text pass a callback to
 * AdUtils' reward video popup, and that callback opens ScanMainActivity, so neither view navigates
 * directly.
 */
package com.example.module_hzd_host

import android.os.Bundle
import android.view.View

import com.dev.module_zqc_tool.activity.ScanMainActivity
import com.example.module_hzd_host.databinding.FragmentTicketsScanpageBinding
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel

class TicketsScanPageFragment :BaseMvvmFragment<FragmentTicketsScanpageBinding, BaseViewModel>(){
    override fun initLayout(): Int {
        return R.layout.fragment_tickets_scanpage
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        binding.ivScan.setOnClickListener {
            AdUtils.getInstance().loadRewardVideoAdPop(requireActivity()) {
                navigateTo(ScanMainActivity::class.java)
            }
        }

        // Repeats the scan image's ad-then-navigate flow, so both entry points lead to the same
        // place.
        binding.tvStart.setOnClickListener {
            AdUtils.getInstance().loadRewardVideoAdPop(requireActivity()) {
                navigateTo(ScanMainActivity::class.java)
            }
        }
    }

    override fun initBR(): Int {
     return 0
    }



}
