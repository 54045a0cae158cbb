/*
 * Opens the matters screen from the host's star page and tests its add dialog, per-tab lists and
 * row buttons. The ViewPager page chosen before adding decides which list gets the matter: page 0
 * feeds the list whose index argument is 1, and page 1 feeds the list with 2. Results are read
 * from row texts, from toasts and from what MattersManager stores for type 1. The membership flag
 * on UserInfoUtils decides whether a valid matter may be saved.
 */
package com.galtalio.module_matters

import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import com.example.module_hzd_host.MainActivity
import com.example.module_hzd_host.freshProcess
import com.example.module_hzd_host.latestToast
import com.example.module_hzd_host.starPage
import com.example.module_hzd_host.startedFrom
import com.example.module_hzd_host.texts
import com.example.module_hzd_host.waitFor
import com.galtalio.module_matters.dialogfragment.AddMattersDialogFragment
import com.galtalio.module_matters.fragment.MattersItemFragment
import com.jtkj.common.MyDb.database.manager.MattersManager
import com.torvato.lib_base.user.UserInfoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MattersTest {
    private lateinit var matters: MattersActivity

    @Before
    fun setUp() {
        freshProcess()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        starPage(main).binding.tvTab2.performClick()
        matters = startedFrom<MattersActivity>(main).get()
    }

    /**
     * single() throws unless exactly one tab fragment has this index argument, and requireView()
     * throws if that tab's view does not exist yet.
     */
    private fun list(type: Int) = matters.supportFragmentManager.fragments.filterIsInstance<MattersItemFragment>()
        .single { it.requireArguments().getInt("index") == type }.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)

    /**
     * Only the first two texts of each attached row are kept, e.g. 写周报|2026-12-20 09:00 ~
     * 2026-12-20 18:30.
     */
    private fun rows(type: Int) = list(type).let { l -> (0 until l.childCount).map { texts(l.getChildAt(it)).take(2).joinToString("|") } }

    /** The user turns the picker's wheels (year, month 1-12, day, hour, minute, second) and confirms. */
    private fun pickTime(field: View, vararg wheels: Int) {
        field.performClick()
        val picker = ShadowDialog.getLatestDialog()
        // Setting NumberPicker.value in code fires no change listener and clamps to the wheel's
        // range; fewer than six values make wheels[i] throw.
        listOf(R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second)
            .forEachIndexed { i, id -> picker.findViewById<NumberPicker>(id).value = wheels[i] }
        picker.findViewById<View>(R.id.tv_confirm).performClick()
    }

    private fun addDialog(page: Int, name: String, start: IntArray?, end: IntArray?): View {
        matters.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager).currentItem = page
        matters.findViewById<View>(R.id.iv_add).performClick()
        // DialogFragment.show commits asynchronously, so the fragment is awaited before its view
        // is read.
        waitFor { matters.supportFragmentManager.fragments.any { it is AddMattersDialogFragment } }
        val view = matters.supportFragmentManager.fragments.filterIsInstance<AddMattersDialogFragment>().single().requireView()
        view.findViewById<TextView>(R.id.et_name).text = name
        view.findViewById<TextView>(R.id.et_desc).text = "$name 的说明"
        start?.let { pickTime(view.findViewById(R.id.tv_start_time), *it) }
        end?.let { pickTime(view.findViewById(R.id.tv_end_time), *it) }
        view.findViewById<View>(R.id.tv_complete).performClick()
        return view
    }

    private fun add(page: Int, name: String) {
        // Both times are on 20 December 2026, from 09:00 to 18:30; the save is done once the
        // dialog fragment is gone.
        addDialog(page, name, intArrayOf(2026, 12, 20, 9, 0, 0), intArrayOf(2026, 12, 20, 18, 30, 0))
        waitFor("$name saved") { matters.supportFragmentManager.fragments.none { it is AddMattersDialogFragment } }
    }

    @Test
    fun mattersFromTheStarPage_addCompleteDelete() {
        UserInfoUtils.getInstance().isVip = true
        add(0, "写周报")
        add(1, "买菜")
        waitFor("each in its tab") { rows(1).size == 1 && rows(2).size == 1 }
        assertEquals(listOf("写周报|2026-12-20 09:00 ~ 2026-12-20 18:30"), rows(1))
        assertEquals(listOf("买菜|2026-12-20 09:00 ~ 2026-12-20 18:30"), rows(2))

        // Checking the 写周报 row marks it complete in store type 1 and swaps its icon to
        // ic_shixiang_done.
        list(1).getChildAt(0).findViewById<View>(R.id.iv_check).performClick()
        waitFor("done") { MattersManager.getInstance().getMattersData(1).single().is_complete }
        waitFor("shown done") { shadowOf(list(1).getChildAt(0).findViewById<ImageView>(R.id.iv_check).drawable).createdFromResId == R.drawable.ic_shixiang_done }

        list(2).getChildAt(0).findViewById<View>(R.id.iv_delete).performClick()
        // Deleting first asks through an AlertDialog; only its positive button removes 买菜, and the
        // other tab keeps its row.
        waitFor { ShadowDialog.getLatestDialog() is android.app.AlertDialog }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("deleted") { rows(2).isEmpty() }
        assertEquals(1, rows(1).size)
    }

    @Test
    fun addDialogRefusesBadInputAndNonMembers() {
        UserInfoUtils.getInstance().isVip = true
        // Checks run in order: name, start time, end time, then end after start; each toast is
        // asserted right after its click.
        val dialog = addDialog(0, " ", null, null)
        assertEquals("请输入事项名称", latestToast())
        dialog.findViewById<TextView>(R.id.et_name).text = "开会"
        dialog.findViewById<View>(R.id.tv_complete).performClick()
        assertEquals("请选择开始时间", latestToast())
        pickTime(dialog.findViewById(R.id.tv_start_time), 2026, 12, 20, 9, 0, 0)
        dialog.findViewById<View>(R.id.tv_complete).performClick()
        assertEquals("请选择结束时间", latestToast())
        pickTime(dialog.findViewById(R.id.tv_end_time), 2026, 12, 20, 9, 0, 0)
        dialog.findViewById<View>(R.id.tv_complete).performClick()
        // Equal start and end, both 09:00, count as a wrong range.
        assertEquals("请选择正确的开始时间和结束时间!", latestToast())

        UserInfoUtils.getInstance().isVip = false
        // With times from 09:00 to 10:00 now valid, only the membership check remains, so it runs
        // after all input checks.
        pickTime(dialog.findViewById(R.id.tv_end_time), 2026, 12, 20, 10, 0, 0)
        dialog.findViewById<View>(R.id.tv_complete).performClick()
        assertEquals("该功能需要开通会员", latestToast())
        waitFor { true }
        assertTrue(MattersManager.getInstance().getMattersData(1).isEmpty())
    }
}
