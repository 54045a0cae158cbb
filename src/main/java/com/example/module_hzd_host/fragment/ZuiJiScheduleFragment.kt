/*
 * Shows the upcoming pickup records in a list and lets each one be deleted, edited or given a new
 * state. initView collects the model's findAllJieJi flow. On each emission it parses every
 * record's time, keeps those later than now in futurelist, and installs a fresh adapter whose row
 * binder draws the record and wires its buttons. Deletes and state changes run on the IO
 * dispatcher through the same JieJiModel and name a record only by its title. The list on screen
 * changes only when the collector runs again.
 */
package com.example.module_hzd_host.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.FragmentZuijiScheduleBinding
import com.example.module_hzd_host.databinding.ItemJiejiStyle1Binding
import com.example.module_hzd_host.db.JieJiModel
import com.example.module_hzd_host.db.MyJieJiBean
import com.example.module_hzd_host.pickup.JieJiUpdateActivity
import com.example.module_ui_compose.adapter.BindViewAdapter
import com.example.module_ui_compose.adapter.ItemViewBinder
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ZuiJiScheduleFragment  : BaseMvvmFragment<FragmentZuijiScheduleBinding, BaseViewModel>() {

    /**
     * Set once in initView; every click handler reaches it through ?., so a call made before it is
     * set is skipped without notice.
     */
    var jiejimodel : JieJiModel?=null
    /**
     * Refilled on every emission and handed by reference to the adapter, so clearing it also
     * empties what the current adapter holds until the new adapter is set.
     */
    val futurelist= mutableListOf<MyJieJiBean>()


    /**
     * The collector runs in lifecycleScope, so it is on the main thread and stops with the
     * fragment's lifecycle.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        jiejimodel= JieJiModel(requireContext())

        lifecycleScope.launch {
            // Each emission is treated as the full set of records, and the whole list is rebuilt
            // from it.
            jiejimodel?.findAllJieJi()?.collect{

                Log.e("ouou","it:"+it.toString())
                futurelist.clear()

                for(i in it){

                    val timeStr = i.time
                    // Stored times must match this pattern exactly, for example "2024-03-05
                    // 14:30", as the add and edit screens write them. A string that does not
                    // parse makes parse throw, which ends this collector.
                    val pattern = "yyyy-MM-dd HH:mm"
                    val simpleDateFormat = SimpleDateFormat(pattern)
                    val targetDate: Date = simpleDateFormat.parse(timeStr)

                    // Calendar months are zero-based: "2024-03-05 14:30" gives year 2024, month 2,
                    // day 5, hour 14 and minute 30. isTimeInTheFuture puts the month back into
                    // Calendar.MONTH, so the offset cancels out.
                    val calendar = Calendar.getInstance()
                    calendar.setTime(targetDate)
                    val year = calendar.get(Calendar.YEAR)
                    val month = calendar.get(Calendar.MONTH)
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    val minute = calendar.get(Calendar.MINUTE)

                    val isFuture: Boolean = isTimeInTheFuture(year, month, day, hour, minute)
                    Log.e("ouou", "isFuture:$isFuture")

                    // Records whose time has passed are left to the history tab.
                    if(!isFuture){
                        //过去
                    }else{
                        //未来
                        futurelist.add(i)
                    }

                }



                // Built anew for each emission; its lambda runs once per visible row with that
                // row's record and position.
                var binder:ItemViewBinder<MyJieJiBean,ItemJiejiStyle1Binding> = ItemViewBinder<MyJieJiBean, ItemJiejiStyle1Binding>(
                    ItemJiejiStyle1Binding::class,
                ) {view,itemData,position->
                    view.tvTitle.setText(itemData.title)
                    view.tvTime.setText(itemData.time)
                    view.tvAddress.setText(itemData.address)

                    // "1", "2" and "3" are the codes showStateDialog writes. Any value not listed
                    // here sets neither image, so the row keeps whatever a recycled view last
                    // showed.
                    when(itemData.state){
                        "0"->{
                            view.ivState.setImageResource(R.mipmap.a_jiejijilu_ban_6)
                            // A recycled row may still hold another state's background.
                            view.ivBg.setImageDrawable(null)
                        }
                        "1"->{
                            view.ivState.setImageResource(R.mipmap.a_jiejiwancheng_ban_2)
                            view.ivBg.setImageResource(R.mipmap.a_jiejiwancheng_ban_1)
                        }
                        "2"->{
                            view.ivState.setImageResource(R.mipmap.a_xcyanwu_ban_2)
                            view.ivBg.setImageResource(R.mipmap.a_xcyanwu_ban_1)
                        }
                        "3"->{
                            view.ivState.setImageResource(R.mipmap.a_xcqvxiao_ban_2)
                            view.ivBg.setImageResource(R.mipmap.a_xcqvxiao_ban_1)
                        }
                    }

                    // Deletes by title on the IO dispatcher; the row stays visible until the
                    // collector receives a new list.
                    view.ivDelete.setOnClickListener {
                        lifecycleScope.launch (Dispatchers.IO){
                            jiejimodel?.deleteFun(itemData.title)
                            ToastUtils.showShort("删除成功~")
                        }

                    }
                    // Sends only the title, time and address under those keys; the state is not
                    // passed to the edit screen.
                    view.ivEdit.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("title", itemData.title)
                        bundle.putString("time", itemData.time)
                        bundle.putString("address", itemData.address)
                        navigateToWithBundle(JieJiUpdateActivity::class.java,bundle)
                    }

                    view.ivState.setOnClickListener {
                        showStateDialog(itemData.title)
                    }

                    view.ivZhiDing.setOnClickListener {

                    }
                }

                // Replaces both the adapter and the layout manager on every emission rather than
                // updating the existing ones.
                binding.rvList.apply {
                    adapter =  BindViewAdapter<ItemJiejiStyle1Binding,MyJieJiBean>(
                        mContext = requireContext()){
                        setItem(futurelist)
                    }.addItemViewBinder(
                        binder
                    )

                    layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
                }
            }

        }

    }

    /**
     * Opens a modal choice of three states for the record with this title; touching outside the
     * dialog does not close it.
     */
    fun showStateDialog(title:String){

        val display: Display = (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val dialogView: View = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_jieji_state, null)
        val dialog = Dialog(requireContext(), R.style.AlertDialogStyle)
        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(false)

        // The content is 85% of the display width, for example 1080 px gives 918 px, and its
        // height wraps the content.
        dialogView.findViewById<LinearLayout>(R.id.lLayout_bg).layoutParams =
            FrameLayout.LayoutParams((display.width * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()

        val tvJieJiFinish = dialogView.findViewById<TextView>(R.id.tvJieJiFinish)
        val tvJieJiYanWu = dialogView.findViewById<TextView>(R.id.tvJieJiYanWu)
        val tvJieJiCancel = dialogView.findViewById<TextView>(R.id.tvJieJiCancel)


        tvJieJiFinish.setOnClickListener{
            // The update is launched on IO and the dialog is dismissed at once, without waiting
            // for the write to finish.
            lifecycleScope.launch(Dispatchers.IO) {
                jiejimodel?.updateJieJiStateFun(title,"1")
            }
            dialog.dismiss()
        }
        tvJieJiYanWu.setOnClickListener{
            lifecycleScope.launch(Dispatchers.IO) {
                jiejimodel?.updateJieJiStateFun(title,"2")
            }
            dialog.dismiss()
        }
        tvJieJiCancel.setOnClickListener{
            lifecycleScope.launch(Dispatchers.IO) {
                jiejimodel?.updateJieJiStateFun(title,"3")
            }
            dialog.dismiss()
        }

    }



    override fun initLayout(): Int {
        return R.layout.fragment_zuiji_schedule
    }

    override fun initBR(): Int {
        return 0
    }




    /**
     * 判断一个时间,是否在当前时间之后
     */
    fun isTimeInTheFuture(year: Int, month: Int, day: Int, hour: Int, minute: Int):Boolean{
        // Seconds and milliseconds keep their current values in both calendars. A time inside the
        // current minute is therefore decided by the few milliseconds between these two
        // getInstance calls. For example, at 14:30:20 a record at 14:30 counts as future only if
        // the clock moved between them. Any earlier minute is past, and any later one is future.
        val nowCalendar = Calendar.getInstance()
        val futureCalendar = Calendar.getInstance()
        futureCalendar.set(Calendar.YEAR, year)
        futureCalendar.set(Calendar.MONTH, month)
        futureCalendar.set(Calendar.DAY_OF_MONTH, day)
        futureCalendar.set(Calendar.HOUR_OF_DAY, hour)
        futureCalendar.set(Calendar.MINUTE, minute)

        // 比较当前时间和未来时间
        return futureCalendar.after(nowCalendar)
    }

}
