/*
 * Tests the launcher's second tab, the star page, under Robolectric. The third-tab tile opens
 * FanFanRecordActivity for adding and deleting records; the fourth-tab tile opens
 * DangMuContainerActivity, whose DangMuFragment designs text shown full screen by DangMuActivity.
 * setUp resets statics, grants media permissions before MainActivity is built, then builds it;
 * tests reach the page through starPage. Record forms get their date from a DatePickerDialog and
 * their image through PictureSelector's result callback; colors are chosen from an AlertDialog
 * swatch found by content description.
 */
package com.example.module_hzd_host

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.example.module_hzd_host.dangmu.DangMuActivity
import com.example.module_hzd_host.dangmu.DangMuContainerActivity
import com.example.module_hzd_host.dangmu.DangMuFragment
import com.example.module_hzd_host.ffRecord.FanFanRecordActivity
import com.example.module_hzd_host.ffRecord.FanFanRecordAddActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StarPageTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        freshProcess()
        // Granted before the activity is built, so gallery picks are not blocked.
        grantMedia()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun starPage() = starPage(main)

    /**
     * Fills title and content, sets the date and optionally an image, then taps save without
     * waiting; the caller decides whether to wait for finishing.
     */
    private fun addRecord(records: FanFanRecordActivity, title: String, withImage: Boolean = true): FanFanRecordAddActivity {
        records.binding.ivAdd.performClick()
        val add = startedFrom<FanFanRecordAddActivity>(records).get()
        add.binding.etTitle.setText(title)
        add.binding.etContent.setText("$title 的签名")
        add.binding.tvTime.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 11, 20) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        if (withImage) pickInGallery(add.binding.ivSeletPic, imageFile("sign.png"))
        add.binding.ivSave.performClick()
        return add
    }

    private fun rows(records: FanFanRecordActivity) =
        (0 until records.binding.rvList.childCount).map { texts(records.binding.rvList.getChildAt(it)).take(3).joinToString("|") }

    private fun pickColor(button: View, hex: String) {
        button.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // single fails unless exactly one view has hex as its content description.
        val swatch = ArrayList<View>().also { dialog.window!!.decorView.findViewsWithText(it, hex, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        swatch.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for the dialog to close before the next color is picked.
        waitFor { !dialog.isShowing }
    }

    @Test
    fun recordsFromTheStarPage_addTwoListedThenDeleteOne() {
        starPage().binding.tvTab3.performClick()
        val records = startedFrom<FanFanRecordActivity>(main).get()
        waitFor("empty image") { records.binding.ivNoting.visibility == View.VISIBLE }
        for (title in listOf("签售会", "见面会")) {
            val add = addRecord(records, title)
            // Each save finishes before the next add, so every add starts from the records list.
            waitFor("$title saved") { add.isFinishing }
        }
        waitFor("two listed") { rows(records).size == 2 }
        // Sorted on both sides, since only the rows, not their order, are checked.
        assertEquals(listOf("签售会|2026年12月20日|签售会 的签名", "见面会|2026年12月20日|见面会 的签名").sorted(), rows(records).sorted())

        records.binding.rvList.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        waitFor("one left") { rows(records).size == 1 }
    }

    @Test
    fun scrollTextFromTheStarPage_showsFullScreenWithItsSettings() {
        starPage().binding.tvTab4.performClick()
        val container = startedFrom<DangMuContainerActivity>(main).get()
        val designer = container.supportFragmentManager.fragments.filterIsInstance<DangMuFragment>().single().binding
        designer.editText.setText("加油")
        designer.radioNormal.performClick()
        assertEquals(View.VISIBLE, designer.textColorSet.visibility)
        // Black background and yellow text, checked as Color.BLACK and Color.YELLOW on the full
        // screen.
        pickColor(designer.btBackColor, "#000000")
        pickColor(designer.btTextColor, "#FFFF00")
        // Progress 120 is expected to become a 120 sp text size.
        designer.seekBar.progress = 120
        designer.btSubmit.performClick()

        val full = startedFrom<DangMuActivity>(container).get().binding
        assertEquals("加油", full.textNormal.text.toString())
        assertEquals(View.VISIBLE, full.textNormal.visibility)
        assertEquals(View.GONE, full.textRainbow.visibility)
        assertEquals(Color.BLACK, (full.rootLayout.background as ColorDrawable).color)
        assertEquals(Color.YELLOW, full.textNormal.currentTextColor)
        val sp = ApplicationProvider.getApplicationContext<android.app.Application>().resources.displayMetrics.scaledDensity
        // textSize is in pixels; dividing by scaledDensity gives sp, e.g. 240 px at 2.0 is 120.
        assertEquals(120f, full.textNormal.textSize / sp, 0.01f)
    }

    /** The native decoder, as Robolectric's legacy one reads any file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun formsRefuseMissingInput() {
        starPage().binding.tvTab3.performClick()
        val records = startedFrom<FanFanRecordActivity>(main).get()
        val noImage = addRecord(records, "签售会", withImage = false)
        assertEquals("请填写完整信息哦~", latestToast())
        pickInGallery(noImage.binding.ivSeletPic, unreadableImage("sign.heic"))
        // An image no decoder can read leaves imageBytes null.
        assertNull(noImage.imageBytes)
        // A blank title is refused even once a readable image is set.
        noImage.binding.etTitle.setText(" ")
        pickInGallery(noImage.binding.ivSeletPic, imageFile("sign.png"))
        noImage.binding.ivSave.performClick()
        assertEquals("请填写完整信息哦~", latestToast())
        assertFalse(noImage.isFinishing)

        // The star page hosts its own DangMuFragment, found through childFragmentManager rather
        // than the container.
        val designer = starPage().childFragmentManager.fragments.filterIsInstance<DangMuFragment>().single()
        designer.binding.btSubmit.performClick()
        // Read straight from ShadowToast rather than through latestToast.
        assertEquals("显示的文本内容不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // An empty text starts no DangMuActivity.
        assertTrue(startedIntents(main).none { it.component?.className == DangMuActivity::class.java.name })
    }
}
