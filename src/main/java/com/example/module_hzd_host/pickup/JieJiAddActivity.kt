/*
 * Adds a new entry made of a title, a time and an address, then closes the screen. Tapping the
 * save icon checks that all three fields are filled in. On an IO coroutine it then asks JieJiModel
 * for records with the same trimmed title, and inserts a MyJieJiBean only when none come back. The
 * time field is not typed. Tapping it opens a date-time picker panel, whose latest timestamp is
 * kept in a local variable shared by the picker listener and the confirm button.
 */
package com.example.module_hzd_host.pickup

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityJiejiAddBinding
import com.example.module_hzd_host.db.JieJiModel
import com.example.module_hzd_host.db.MyJieJiBean
import com.example.module_ui_compose.adapter.hide
import com.example.module_ui_compose.adapter.show
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.BaseUtils
import com.torvato.lib_base.viewModel.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JieJiAddActivity : BaseMvvmActivity<ActivityJiejiAddBinding, BaseViewModel>() {
    /**
     * Created in initView before any click handler can run; every call goes through ?. so a null
     * model simply skips the database work.
     */
    var jiejimodel: JieJiModel? = null
    override fun initLayout(): Int {
        return R.layout.activity_jieji_add
    }

    override fun initView() {
        BaseUtils.setStatusBarLucency(this)
        binding.ivBack.setOnClickListener { finish() }
        jiejimodel = JieJiModel(this)
        binding.ivAdd.setOnClickListener {
            // Each value is trimmed before the check, so a field holding only spaces counts as
            // empty and leads to the incomplete-info toast instead.
            if (binding.etTitle.text.toString().trim() != "" && binding.tvTime.text.toString().trim() != "" && binding.etAddress.text.toString().trim() != "") {
                // The title lookup and the insert run off the main thread, inside a scope bound to
                // this activity's lifecycle.
                lifecycleScope.launch(Dispatchers.IO){
                    val sameTitle =
                        jiejimodel?.findJieJiTitleFun(binding.etTitle.text.toString().trim())
                    // The title works as a unique key here: a non-empty result means a record with
                    // that title already exists, and nothing is inserted; a null or empty result
                    // takes the insert path.
                    if (sameTitle != null && sameTitle.isNotEmpty()) {
                        ToastUtils.showShort("此标题日程已存在，换一个吧~")
                    } else {
                        // The fields are read and trimmed again, the same way as in the check, so
                        // the stored values are exactly the validated ones.
                        jiejimodel?.insertFun(MyJieJiBean(
                            title = binding.etTitle.text.toString().trim(),
                            time = binding.tvTime.text.toString().trim(),
                            address = binding.etAddress.text.toString().trim(),
                        ))
                        ToastUtils.showShort("添加成功~")
                        finish()
                    }
                }
            } else {
                ToastUtils.showShort("请输入完整信息")
            }

        }
        binding.tvTime.setOnClickListener {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the soft keyboard only if some view currently has focus; otherwise nothing is
            // dismissed.
            currentFocus?.let { focused ->
                imm.hideSoftInputFromWindow(
                    focused.windowToken,
                    0
                )
            }
            binding.llSeletTime.show()
            // The picker columns are set again each time the panel opens.
            binding.dateTimePicker.setDisplayType(
                intArrayOf(
                    0,
                    1,
                    2,
                    3,
                    4
                )
            )

        }
        // The picker reports its shown time here at once and on every change; only confirm writes it to the field.
        var pickedTime = 0L
        binding.dateTimePicker.setOnDateTimeChangedListener { timestamp -> pickedTime = timestamp }
        binding.tvSure.setOnClickListener {

            // The pattern has minute precision, so seconds in the timestamp are dropped; the
            // default locale and time zone are used.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            binding.tvTime.text =
                (simpleDateFormat.format(Date(pickedTime)))
            binding.llSeletTime.hide()

        }
        // Cancelling closes the panel and leaves the field text as it was, even though pickedTime
        // still holds the last value the picker reported.
        binding.tvCanel.setOnClickListener {
            binding.llSeletTime.hide()
        }
    }

    override fun initBR(): Int {
        return 0
    }

}
