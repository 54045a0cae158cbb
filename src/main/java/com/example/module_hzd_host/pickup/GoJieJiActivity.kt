/*
 * Hosts two schedule fragments in a ViewPager with a tab row, loads an information-flow ad into
 * its container, and opens JieJiAddActivity from the add button. The ad is loaded in initView and
 * destroyed in onDestroy, and both calls go through the same AdUtils instance.
 */
package com.example.module_hzd_host.pickup

import android.content.Intent
import androidx.fragment.app.FragmentPagerAdapter
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityGojiejiBinding
import com.example.module_hzd_host.fragment.HistoryScheduleFragment
import com.example.module_hzd_host.fragment.ZuiJiScheduleFragment
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.BaseUtils
import com.torvato.lib_base.viewModel.BaseViewModel

/**
 * Pickup schedules: the upcoming and the past pickups in two tabs, and the add button.
 */
class GoJieJiActivity : BaseMvvmActivity<ActivityGojiejiBinding, BaseViewModel>() {
    override fun initLayout(): Int = R.layout.activity_gojieji

    override fun initBR(): Int = 0

    override fun initView() {
        BaseUtils.setStatusBarLucency(this)
        AdUtils.getInstance().loadInformationFlowAd(this, binding.informationFlowContainer)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivAdd.setOnClickListener { startActivity(Intent(this, JieJiAddActivity::class.java)) }
        val pages = listOf(ZuiJiScheduleFragment(), HistoryScheduleFragment())
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; the other
        // page stays started.
        binding.viewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size

            override fun getItem(position: Int) = pages[position]
        }
        // The titles match the pages by index, so the first title labels ZuiJiScheduleFragment and
        // the second labels HistoryScheduleFragment.
        binding.tablayout.setViewPager(binding.viewpager, listOf("最近接机", "接机记录"))
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyInformationFlowAd()
    }
}
