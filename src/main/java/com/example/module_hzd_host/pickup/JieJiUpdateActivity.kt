/*
 * Edits an existing entry. It takes the title, time and address from the intent extras and
 * pre-fills the three fields with them. On modify, once all trimmed fields are non-empty, it calls
 * JieJiModel.updateJieJiFun on an IO coroutine. The original title is passed as the lookup key
 * along with the edited values, after which the screen shows a toast and closes. The time is
 * chosen the same way as on the add screen: a picker panel reports timestamps into a shared local,
 * and confirm formats it into the field.
 */
package com.example.module_hzd_host.pickup

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityJiejiUpdateBinding
import com.example.module_hzd_host.db.JieJiModel
import com.example.module_ui_compose.adapter.hide
import com.example.module_ui_compose.adapter.show
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.BaseUtils
import com.torvato.lib_base.viewModel.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JieJiUpdateActivity : BaseMvvmActivity<ActivityJiejiUpdateBinding, BaseViewModel>() {
    var jiejimodel: JieJiModel? = null
    override fun initLayout(): Int {
        return R.layout.activity_jieji_update
    }

    override fun initView() {
        BaseUtils.setStatusBarLucency(this)
        binding.ivBack.setOnClickListener { finish() }
        // This is kept as the record's key for the update, so changing the title field renames the
        // record instead of losing track of it.
        val title = intent.getStringExtra("title")
        val time = intent.getStringExtra("time")
        val address = intent.getStringExtra("address")
        jiejimodel = JieJiModel(this)
        binding.etTitle.setText(title)
        binding.tvTime.setText(time)
        binding.etAddress.setText(address)
        binding.ivModify.setOnClickListener {
            // Whitespace-only values count as empty after trimming and lead to the incomplete-info
            // toast.
            if (binding.etTitle.text.toString().trim() != "" && binding.tvTime.text.toString().trim() != "" && binding.etAddress.text.toString().trim() != "") {
                lifecycleScope.launch(Dispatchers.IO){
                    // The first argument is the title from the intent; the other three are the
                    // current trimmed field values.
                    jiejimodel?.updateJieJiFun(title!!,binding.etTitle.text.toString().trim(),binding.tvTime.text.toString().trim(),binding.etAddress.text.toString().trim())
                    ToastUtils.showShort("修改成功~")
                    finish()
                }
            } else {
                ToastUtils.showShort("请输入完整信息")
            }

        }
        binding.tvTime.setOnClickListener {
            binding.llSeletTime.show()
            binding.dateTimePicker.setDisplayType(
                intArrayOf(
                    0,
                    1,
                    2,
                    3,4))

        }
        // The picker reports its shown time here at once and on every change; only confirm writes it to the field.
        var pickedTime = 0L
        binding.dateTimePicker.setOnDateTimeChangedListener{ timestamp -> pickedTime = timestamp }
        binding.tvSure.setOnClickListener {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            // The time is formatted to the minute with the default locale and time zone, using the
            // last timestamp the picker reported.
            binding.tvTime.text = simpleDateFormat.format(Date(pickedTime))


            binding.llSeletTime.hide()

        }

        // Cancelling only hides the panel; the time field keeps its previous text.
        binding.tvCanel.setOnClickListener {
            binding.llSeletTime.hide()
        }
    }

    override fun initBR(): Int {
        return 0
    }

}
