/*
 * Lists pickup records that are still in state "0" (or have no state) and whose scheduled time is
 * not in the future, and lets the user delete, edit or change the state of each one. initView
 * creates a JieJiModel and collects its flow of all records in lifecycleScope. Each emission
 * splits the records into futurelist and a new display list, then rebinds the RecyclerView through
 * setListItem. Row actions call the same model: delete and state updates run on Dispatchers.IO,
 * and the state choices come from a dialog built in showStateDialog.
 */
package com.example.module_hzd_host.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.FragmentZuijiScheduleBinding
import com.example.module_hzd_host.databinding.ItemJiejiStyle1Binding
import com.example.module_hzd_host.db.JieJiModel
import com.example.module_hzd_host.db.MyJieJiBean
import com.example.module_hzd_host.pickup.JieJiUpdateActivity
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 接机记录
 */
class HistoryScheduleFragment: BaseMvvmFragment<FragmentZuijiScheduleBinding, BaseViewModel>(){
    /**
     * Created in initView and used by the collector, the row buttons and the dialog, so initView
     * must run before any of them.
     */
    private var jiejimodel: JieJiModel? = null
    override fun initLayout(): Int  {
        return R.layout.fragment_zuiji_schedule
    }
    override fun initBR(): Int  {
        return 0
    }
    /**
     * Holds the records not shown: any state other than "0", plus "0" records whose time is still
     * ahead.
     */
    private val futurelist = mutableListOf<MyJieJiBean>()
    override fun initView(view: View?, savedInstanceState: Bundle?) {

        jiejimodel = JieJiModel(requireContext())

        lifecycleScope.launch() {
            // 查询并读取所有接机记录
            jiejimodel?.findAllJieJi()?.collect { jiejiList ->
                val list = mutableListOf<MyJieJiBean>()
                // Cleared on every emission so it reflects only the latest list, while the display
                // list is created fresh for each emission.
                futurelist.clear()
                jiejiList?.forEach {
                    // This is false for a null state, so those records fall through to the time
                    // check. The time string is read by position: characters 0–3 are the year, 5–6
                    // the month (minus 1 for Calendar's zero-based month), 8–9 the day, 11–12 the
                    // hour and 14–15 the minute. A shorter string throws an index error, and a
                    // non-digit in those positions throws a NumberFormatException.
                    if(it.state?.equals("0") == false){
                        //如果不是准备中，放到未来列表中
                        futurelist.add(it)
                    }else if(isTimeInTheFuture(it.time.substring(0, 4).toInt(), it.time.substring(5, 7).toInt() - 1,
                            it.time.substring(8, 10).toInt(), it.time.substring(11, 13).toInt(),
                        it.time.substring(14, 16).toInt()
                        )){
                        //如果是准备中，但是还没到时间 放到未来列表中
                        futurelist.add(it)
                    }else{
                        list.add(it)
                    }
                }
                // Rebinds with this emission's list, and shows layout_empty when the list has no
                // items.
                setListItem<MyJieJiBean, ItemJiejiStyle1Binding>(
                    items = list,
                    emptyLayout = R.layout.layout_empty,
                    binder = { itemViewHolder: ItemJiejiStyle1Binding, itemData: MyJieJiBean, position: Int ->
                        itemViewHolder.tvTitle.text  = itemData.title
                        itemViewHolder.tvTime.text  = itemData.time
                        itemViewHolder.tvAddress.text  = itemData.address
                        when(itemData.state){
                            "0"->{//接机中
                                itemViewHolder.ivState.setImageResource(R.mipmap.a_jiejijilu_ban_6)
                            }
                            "1"->{//完成
                                itemViewHolder.ivState.setImageResource(R.mipmap.a_jiejiwancheng_ban_2)
                                itemViewHolder.ivBg.setImageResource(R.mipmap.a_jiejiwancheng_ban_1)
                            }
                            "2"->{//延误
                                itemViewHolder.ivState.setImageResource(R.mipmap.a_xcyanwu_ban_2)
                                itemViewHolder.ivBg.setImageResource(R.mipmap.a_xcyanwu_ban_1)
                            }
                            "3"->{//取消
                                itemViewHolder.ivState.setImageResource(R.mipmap.a_xcqvxiao_ban_2)
                                itemViewHolder.ivBg.setImageResource(R.mipmap.a_xcqvxiao_ban_1)
                            }
                        }

                        itemViewHolder.ivDelete.setOnClickListener {
                            lifecycleScope.launch(Dispatchers.IO) {
                                // The record is deleted by title, so every record that shares the
                                // title is affected.
                                jiejimodel?.deleteFun(itemData.title)
                                ToastUtils.showShort("删除成功~")
                            }
                        }
                        itemViewHolder.ivEdit.setOnClickListener {
                            // Only title, time and address go to the edit screen; the state is not
                            // passed.
                            val bundle = Bundle().apply {
                                putString("title", itemData.title)
                                putString("time", itemData.time)
                                putString("address", itemData.address)
                            }
                            navigateToWithBundle(JieJiUpdateActivity::class.java, bundle)
                        }
                        itemViewHolder.ivState.setOnClickListener { showStateDialog(itemData.title) }
                        itemViewHolder.ivZhiDing.setOnClickListener {  }
                    },
                    itemClick = { view, record, position ->

                    },
                    itemLongClick = { view, record, position ->

                    }
                )
                binding.rvList.adapter?.notifyDataSetChanged()
            }
        }
    }
    /**
     * The target keeps the seconds and milliseconds of the moment it was created, which are at or
     * after currentCal's. So for a target in the current minute, such as hour 9 and minute 30 at
     * 9:30:15, the targets match to the minute and the result depends on those leftover fields.
     */
    fun isTimeInTheFuture(year: Int, month: Int, day: Int, hour: Int, minute: Int): Boolean {
        val currentCal = Calendar.getInstance()

        // Calendar is lenient by default, so an out-of-range field rolls over. For example, month
        // 12 becomes January of the next year.
        val targetCal = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month) // 注意月份是从0开始
            set(Calendar.DAY_OF_MONTH, day)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }

        return targetCal.after(currentCal)
    }
    /**
     * Each button sets the state by title, to "1", "2" or "3". The dialog closes immediately
     * without waiting for the IO write.
     */
    private fun showStateDialog(title : String) {
            val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val width = wm.defaultDisplay.width
            val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_jieji_state, null)
            val dialog = Dialog(requireContext(), R.style.AlertDialogStyle).apply {
                setContentView(dialogView)
                setCanceledOnTouchOutside(false)
            }
            // Sets the dialog to 85% of the display width. For example, a width of 1080 px gives
            // 918 px.
            dialogView.findViewById<LinearLayout>(R.id.lLayout_bg).layoutParams =
                FrameLayout.LayoutParams((width * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.show()

        val tvJieJiFinish = dialogView.findViewById<TextView>(R.id.tvJieJiFinish)
        val tvJieJiYanWu = dialogView.findViewById<TextView>(R.id.tvJieJiYanWu)
        val tvJieJiCancel = dialogView.findViewById<TextView>(R.id.tvJieJiCancel)
        tvJieJiFinish.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                jiejimodel?.updateJieJiStateFun(title,"1")
            }
            dialog.dismiss()
        }
        tvJieJiYanWu.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                jiejimodel?.updateJieJiStateFun(title,"2")
            }
            dialog.dismiss()
        }
        tvJieJiCancel.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                jiejimodel?.updateJieJiStateFun(title,"3")
            }
            dialog.dismiss()
        }

    }

}
