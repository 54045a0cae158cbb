/*
 * Shows the records from FanPaiModel by collecting its flow in lifecycleScope. Each emission
 * either shows the empty image or binds a fresh adapter with the new records. The add button opens
 * FanFanRecordAddActivity. Each row's delete button removes its record on the IO dispatcher, and
 * any later emission of the flow redraws the list.
 */
package com.example.module_hzd_host.ffRecord

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityFanfanRecordBinding
import com.example.module_hzd_host.databinding.ItemPanpaiStyle1Binding
import com.example.module_hzd_host.db.FanPaiModel
import com.example.module_hzd_host.db.FanPaiiBean
import com.example.module_ui_compose.adapter.bindAdapter
import com.example.module_ui_compose.adapter.hide
import com.example.module_ui_compose.adapter.show
import com.example.module_ui_compose.widget.GlideRoundTransform
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.BaseUtils
import com.torvato.lib_base.viewModel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fan-sign records: the saved records, newest date first, or the empty image; add and delete.
 */
class FanFanRecordActivity : BaseMvvmActivity<ActivityFanfanRecordBinding, BaseViewModel>() {
    /**
     * The model is lazy, so it is built with this activity only on first use, inside initView.
     */
    private val model by lazy { FanPaiModel(this) }

    override fun initLayout() = R.layout.activity_fanfan_record

    override fun initBR() = 0

    override fun initView() {
        BaseUtils.setStatusBarLucency(this)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivAdd.setOnClickListener { startActivity(Intent(this, FanFanRecordAddActivity::class.java)) }
        lifecycleScope.launch {
            // The safe call skips collecting when findAllFanPai returns null, which leaves both
            // views as the layout sets them.
            model.findAllFanPai()?.collect { records ->
                if (records.isEmpty()) {
                    binding.rvList.hide()
                    binding.ivNoting.show()
                } else {
                    binding.ivNoting.hide()
                    binding.rvList.show()
                    // A new adapter is bound on each emission; for example, two records give two
                    // rows, and a later emission of one record replaces the whole adapter.
                    binding.rvList.bindAdapter<FanPaiiBean, ItemPanpaiStyle1Binding>(records.toMutableList()) {
                        onBindView { item, record, _ ->
                            item.tvTitle.text = record.title
                            item.tvTime.text = record.time
                            item.tvContent.text = record.content
                            Glide.with(item.ivPic).load(record.imgarry).transform(GlideRoundTransform(this@FanFanRecordActivity)).into(item.ivPic)
                            item.ivDelete.setOnClickListener {
                                lifecycleScope.launch(Dispatchers.IO) {
                                    // The record is deleted by its title, not its position, and
                                    // the call runs on Dispatchers.IO, off the main thread.
                                    model.deleteFun(record.title)
                                    ToastUtils.showShort("删除成功~")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
