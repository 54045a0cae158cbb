/*
 * Tests the pickup screens under Robolectric: GoJieJiActivity lists pickups in two fragments'
 * RecyclerViews, upcoming and history, while JieJiAddActivity adds and JieJiUpdateActivity edits
 * them. Each test calls freshProcess, then builds a new GoJieJiActivity; saves and list refreshes
 * run in the background, so checks poll with waitFor. A time is entered by turning the date-time
 * picker's wheels and then tapping confirm or cancel. A row's state is set by tapping its state
 * icon and choosing an option in the dialog that opens.
 */
package com.example.module_hzd_host

import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.module_hzd_host.fragment.HistoryScheduleFragment
import com.example.module_hzd_host.fragment.ZuiJiScheduleFragment
import com.example.module_hzd_host.pickup.GoJieJiActivity
import com.example.module_hzd_host.pickup.JieJiAddActivity
import com.example.module_hzd_host.pickup.JieJiUpdateActivity
import com.loper7.date_time_picker.DateTimePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PickupTest {
    /**
     * Built anew in setUp for every test.
     */
    private lateinit var pickups: GoJieJiActivity

    @Before
    fun setUp() {
        freshProcess()
        pickups = Robolectric.buildActivity(GoJieJiActivity::class.java).setup().get()
    }

    /**
     * Getters look the fragment up on each access; single fails if the fragment is missing or
     * duplicated.
     */
    private val upcoming get() = pickups.supportFragmentManager.fragments.filterIsInstance<ZuiJiScheduleFragment>().single().binding.rvList
    private val history get() = pickups.supportFragmentManager.fragments.filterIsInstance<HistoryScheduleFragment>().single().binding.rvList

    /**
     * Joins every TextView text of each laid-out row with '|', e.g. "2020-01-02
     * 08:00|接机B|地址：|车站|编辑|删除", so one comparison covers time, title, address and button labels.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString("|") }

    /** The user turns the picker's wheels: year, month (1-12), day, hour, minute. */
    private fun pickTime(timeField: View, picker: DateTimePicker, sure: View, vararg wheels: Int) {
        timeField.performClick()
        // Turned as by a swipe, so the wheel tells its listener.
        val turn = NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java).apply { isAccessible = true }
        // The i-th value goes to the picker's i-th child, so values follow the wheel order above;
        // wheels not given keep their values.
        wheels.forEachIndexed { i, v -> turn.invoke(picker.getChildAt(i), v, true) }
        // sure may be the confirm or the cancel view; the second test passes tvCanel.
        sure.performClick()
    }

    /**
     * With no time values the picker is never touched, which the incomplete-input test relies on;
     * returns the form so callers can check toasts or isFinishing.
     */
    private fun add(title: String, address: String, vararg time: Int): JieJiAddActivity {
        pickups.binding.ivAdd.performClick()
        val add = startedFrom<JieJiAddActivity>(pickups).get()
        add.binding.etTitle.setText(title)
        add.binding.etAddress.setText(address)
        if (time.isNotEmpty()) pickTime(add.binding.tvTime, add.binding.dateTimePicker, add.binding.tvSure, *time)
        add.binding.ivAdd.performClick()
        return add
    }

    private fun saved(title: String, address: String, vararg time: Int) {
        val add = add(title, address, *time)
        // The form finishing is taken as the save having gone through.
        waitFor("$title saved") { add.isFinishing }
    }

    /**
     * Compares state icons by the mipmap id their drawable was created from.
     */
    private fun stateImage(row: View) = shadowOf((row.findViewById<ImageView>(R.id.ivState)).drawable).createdFromResId

    private fun setState(row: View, option: Int) {
        row.findViewById<View>(R.id.ivState).performClick()
        // The dialog option is chosen by its view id, e.g. R.id.tvJieJiFinish.
        ShadowDialog.getLatestDialog().findViewById<TextView>(option).performClick()
    }

    @Test
    fun addPastAndUpcomingPickupsThenEditMarkDoneAndDelete() {
        // The 2099 pickup lands in the upcoming list and the 2020 one in history.
        saved("接机A", "机场", 2099, 5, 1, 10, 30)
        saved("接机B", "车站", 2020, 1, 2, 8, 0)
        waitFor("upcoming listed") { rows(upcoming) == listOf("2099-05-01 10:30|接机A|地址：|机场|编辑|删除") }
        waitFor("history listed") { rows(history) == listOf("2020-01-02 08:00|接机B|地址：|车站|编辑|删除") }

        upcoming.getChildAt(0).findViewById<View>(R.id.ivEdit).performClick()
        val edit = startedFrom<JieJiUpdateActivity>(pickups).get()
        // The edit form starts with the saved time.
        assertEquals("2099-05-01 10:30", edit.binding.tvTime.text.toString())
        edit.binding.etAddress.setText("虹桥机场")
        edit.binding.ivModify.performClick()
        waitFor("edit saved") { edit.isFinishing }
        waitFor("edit listed") { rows(upcoming).single().contains("虹桥机场") }

        setState(upcoming.getChildAt(0), R.id.tvJieJiFinish)
        // Marking done only changes the icon; the row stays in the upcoming list, as the last
        // check confirms.
        waitFor("marked done") { stateImage(upcoming.getChildAt(0)) == R.mipmap.a_jiejiwancheng_ban_2 }

        history.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        // Deleting the only past row leaves the placeholder row as the list's one child.
        waitFor("history emptied") { rows(history) == listOf("暂无记录") }
        assertEquals(1, upcoming.childCount)
    }

    @Test
    fun aPickCancelledAfterAConfirmedOneLeavesTheTime() {
        pickups.binding.ivAdd.performClick()
        val add = startedFrom<JieJiAddActivity>(pickups).get()
        with(add.binding) {
            pickTime(tvTime, dateTimePicker, tvSure, 2099, 5, 1, 10, 30)
            pickTime(tvTime, dateTimePicker, tvCanel, 2099, 6, 2, 11, 0)
            // The cancelled second pick leaves the confirmed 2099-05-01 10:30 in place.
            assertEquals("2099-05-01 10:30", tvTime.text.toString())
            etTitle.setText("接机A")
            etAddress.setText("机场")
            ivAdd.performClick()
        }
        waitFor("listed") { upcoming.childCount == 1 }

        upcoming.getChildAt(0).findViewById<View>(R.id.ivEdit).performClick()
        val edit = startedFrom<JieJiUpdateActivity>(pickups).get()
        with(edit.binding) {
            pickTime(tvTime, dateTimePicker, tvSure, 2099, 7, 3, 12, 0)
            pickTime(tvTime, dateTimePicker, tvCanel, 2099, 8, 4, 13, 0)
            // The edit form keeps the confirmed time the same way.
            assertEquals("2099-07-03 12:00", tvTime.text.toString())
        }
    }

    @Test
    fun addRefusesIncompleteInputAndADuplicateTitle() {
        val incomplete = add("接机A", "机场")
        assertEquals("请输入完整信息", latestToast())
        // With no time chosen, the form shows a toast and stays open.
        assertFalse(incomplete.isFinishing)

        saved("接机A", "机场", 2099, 5, 1, 10, 30)
        val duplicate = add("接机A", "车站", 2099, 6, 1, 9, 0)
        // The duplicate check runs in the background, so the toast is polled for.
        waitFor("duplicate refused") { latestToast() == "此标题日程已存在，换一个吧~" }
        assertFalse(duplicate.isFinishing)
        // The refused duplicate adds no row.
        waitFor("one listed") { rows(upcoming).size == 1 }
    }

    @Test
    fun aChosenStateStaysAndAPastPickupIsNotRewritten() {
        saved("接机A", "机场", 2099, 5, 1, 10, 30)
        saved("接机B", "车站", 2020, 1, 2, 8, 0)
        waitFor("listed") { upcoming.childCount == 1 && history.childCount == 1 }
        // A new upcoming pickup starts with the a_jiejijilu_ban_6 icon.
        assertEquals(R.mipmap.a_jiejijilu_ban_6, stateImage(upcoming.getChildAt(0)))

        setState(upcoming.getChildAt(0), R.id.tvJieJiCancel)
        waitFor("cancelled") { stateImage(upcoming.getChildAt(0)) == R.mipmap.a_xcqvxiao_ban_2 }
        setState(upcoming.getChildAt(0), R.id.tvJieJiYanWu)
        waitFor("delayed") { stateImage(upcoming.getChildAt(0)) == R.mipmap.a_xcyanwu_ban_2 }
        // Each call idles the main looper once and returns at once since the condition holds; ten
        // rounds let pending posts run before the icon is checked again.
        repeat(10) { waitFor { true } }
        assertEquals(R.mipmap.a_xcyanwu_ban_2, stateImage(upcoming.getChildAt(0)))
        // The past pickup keeps its state, so it stays in the history.
        assertEquals(listOf("2020-01-02 08:00|接机B|地址：|车站|编辑|删除"), rows(history))
    }
}
