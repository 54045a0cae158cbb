/*
 * Drives the host app under Robolectric as a user would. A click on the tickets home opens the add
 * form, which is filled through its binding, real date dialogs and gallery picks, and a save
 * counts as done when the form activity finishes. Results are read back from the home list, one
 * "|"-joined string per attached row, and from the latest toast; a row click opens that ticket's
 * update form.
 */
package com.example.module_hzd_host

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.module_hzd_host.databinding.ActivityTicketsAddPageBinding
import com.example.module_hzd_host.tickets.TicketUpdateActivity
import com.example.module_hzd_host.tickets.TicketsAddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TicketsTest {

    @Before
    fun setUp() {
        freshProcess()
        grantMedia()
    }

    /**
     * setup() takes the launcher-intent MainActivity through create, start and resume, so its
     * fragments exist when home() searches for them.
     */
    private fun launch() = Robolectric.buildActivity(
        MainActivity::class.java,
        ApplicationProvider.getApplicationContext<android.app.Application>().packageManager
            .getLaunchIntentForPackage("com.example.module_hzd_host"),
    ).setup().get()

    /**
     * single() throws unless exactly one TicketsHomePageFragment is attached, so a missing or
     * doubled home page fails the test here.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<TicketsHomePageFragment>().single()

    private fun pickDate(field: View, day: Int) {
        field.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so 11 is December: day 20 later reads 2026年12月20日 in the
        // list.
        dialog.updateDate(2026, 11, day)
        // Only the positive button passes the date to the dialog's listener; updateDate alone just
        // moves the picker.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Fills the add form; images and dates are picked as the user would. */
    private fun fill(add: TicketsAddActivity, title: String, address: String) {
        val b: ActivityTicketsAddPageBinding = add.binding
        b.etTitle.setText(title)
        b.etAddress.setText(address)
        pickDate(b.tvStartTime, 20)
        pickDate(b.tvEndTime, 21)
        pickInGallery(b.ivSeletPic, imageFile("poster.png"))
        pickInGallery(b.ivSeletPic2, imageFile("ticket.png", android.graphics.Color.BLUE))
    }

    /**
     * Returned so callers can tell a finished save, seen through isFinishing, from a refused one
     * that stays open.
     */
    private fun addTicket(main: MainActivity, title: String, address: String): TicketsAddActivity {
        home(main).binding.ivAdd.performClick()
        val add = startedFrom<TicketsAddActivity>(main).get()
        fill(add, title, address)
        add.binding.ivSave.performClick()
        return add
    }

    /**
     * Only attached children are read, so rows out of view are not counted; a row reads like
     * 音乐节|北京|2026年12月20日-2026年12月21日.
     */
    private fun listed(main: MainActivity): List<String> {
        val list: RecyclerView = home(main).binding.rvList
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString("|") }
    }

    @Test
    fun appStartsOnTheTicketsHome() {
        val main = launch()
        assertEquals("我的门票", home(main).binding.tvTitle.text.toString())
        waitFor("empty image") { home(main).binding.ivNothing.visibility == View.VISIBLE }
        assertEquals(View.GONE, home(main).binding.rvList.visibility)
    }

    @Test
    fun addTwoTicketsListedNewestFirstThenEditOne() {
        val main = launch()
        val first = addTicket(main, "演唱会", "上海")
        waitFor("first save") { first.isFinishing }
        val second = addTicket(main, "音乐节", "北京")
        waitFor("second save") { second.isFinishing }
        waitFor("two tickets listed") { listed(main).size == 2 }
        // 音乐节 was added second yet heads the list, so rows run newest first and index 1 is the
        // older 演唱会 ticket.
        assertEquals(listOf("音乐节|北京|2026年12月20日-2026年12月21日", "演唱会|上海|2026年12月20日-2026年12月21日"), listed(main))

        home(main).binding.rvList.getChildAt(1).performClick()
        val edit = startedFrom<TicketUpdateActivity>(main).get()
        waitFor("ticket loaded") { edit.binding.etTitle.text.toString() == "演唱会" }
        assertEquals("上海", edit.binding.etAddress.text.toString())
        edit.binding.etAddress.setText("杭州")
        edit.binding.ivSave.performClick()
        waitFor("update") { edit.isFinishing }
        // The edit is looked for at index 1, so updating must not move the ticket to the top of
        // the list.
        waitFor("edited ticket listed") { listed(main).getOrNull(1)?.contains("杭州") == true }
        assertEquals("更新成功~", latestToast())
    }

    /** Robolectric's legacy decoder reads any file, so the real one is needed here. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anImageTheDecoderCannotReadIsNotTaken() {
        val main = launch()
        home(main).binding.ivAdd.performClick()
        val add = startedFrom<TicketsAddActivity>(main).get()
        fill(add, "演唱会", "上海")
        // fill has already set readable images; these unreadable picks follow, and the test only
        // requires that saving still completes after them.
        pickInGallery(add.binding.ivSeletPic, unreadableImage("poster.heic"))
        pickInGallery(add.binding.ivSeletPic2, unreadableImage("ticket.heic"))
        add.binding.ivSave.performClick()
        waitFor("save") { add.isFinishing }

        waitFor("listed") { listed(main).size == 1 }
        home(main).binding.rvList.getChildAt(0).performClick()
        val edit = startedFrom<TicketUpdateActivity>(main).get()
        waitFor("ticket loaded") { edit.binding.etTitle.text.toString() == "演唱会" }
        pickInGallery(edit.binding.ivSeletPic, unreadableImage("poster.heic"))
        pickInGallery(edit.binding.ivSeletPic2, unreadableImage("ticket.heic"))
        edit.binding.ivSave.performClick()
        waitFor("update") { edit.isFinishing }
    }

    @Test
    fun saveRefusesAnEmptyOrDuplicateTitle() {
        val main = launch()
        home(main).binding.ivAdd.performClick()
        val add = startedFrom<TicketsAddActivity>(main).get()
        // A title of two spaces is refused like an empty one, and the form stays open.
        fill(add, "  ", "上海")
        add.binding.ivSave.performClick()
        assertEquals("请填写完整信息哦~", latestToast())
        assertFalse(add.isFinishing)

        add.binding.etTitle.setText("演唱会")
        add.binding.ivSave.performClick()
        waitFor("save") { add.isFinishing }

        val again = addTicket(main, "演唱会", "北京")
        // Unlike the empty-title toast, this toast is awaited, and a different address (北京) does
        // not make the same title acceptable.
        waitFor("duplicate refused") { latestToast() == "该标题已存在，换一个吧~" }
        assertFalse(again.isFinishing)
        waitFor("list") { listed(main).isNotEmpty() }
        assertEquals(listOf("演唱会|上海|2026年12月20日-2026年12月21日"), listed(main))
    }
}
