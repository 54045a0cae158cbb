/*
 * Hosts the settings screen. On view setup it puts a new DangMuFragment into the flContainer frame
 * with a replace transaction and commits it.
 */
package com.example.module_hzd_host.dangmu

import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityDangmuContainerBinding
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.viewModel.BaseViewModel

class DangMuContainerActivity : BaseMvvmActivity<ActivityDangmuContainerBinding, BaseViewModel>() {
    override fun initLayout() = R.layout.activity_dangmu_container
    override fun initView() {
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, DangMuFragment()).commit()
    }

    override fun initBR(): Int {
        return 0
    }
}
