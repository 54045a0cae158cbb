/*
 * Tests the launcher's scan tab under Robolectric, with a Compose rule hosting MainActivity.
 * Before each test, open taps the scan tab's start button and builds the ScanMainActivity it
 * queued; each test then clicks Compose nodes and checks which activities were queued. The rule
 * chain runs freshProcess ahead of the activity rule. The records test seeds ScanDatabase rows and
 * a MediaStore image, opens the records page, then deletes one row and shares two others through
 * the row sheet.
 */
package com.dev.module_zqc_tool

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dev.module_file_scan.room.ScanDatabase
import com.dev.module_file_scan.room.entity.ScanRecord
import com.dev.module_file_scan.base.WhatReco
import com.dev.module_file_scan.tradition.ui.activity.TakePhotoActivity
import com.dev.module_zqc_tool.activity.PdfScanActivity
import com.dev.module_zqc_tool.activity.ScanMainActivity
import com.dev.module_zqc_tool.activity.ScanRecordActivity
import com.example.module_hzd_host.MainActivity
import com.example.module_hzd_host.TicketsScanPageFragment
import com.example.module_hzd_host.freshProcess
import com.example.module_hzd_host.homeTab
import com.example.module_hzd_host.latestToast
import com.example.module_hzd_host.startedFrom
import com.example.module_hzd_host.startedIntents
import com.example.module_hzd_host.tabs
import com.torvato.lib_base.user.UserInfoUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate
import java.io.File

/** The launcher's scan tab: the scan home's tiles, the tool home's members-only tiles, the scan records. */
@RunWith(RobolectricTestRunner::class)
class ScanPageTest {
    /**
     * Not a rule by itself: it runs only because chain wraps it with around, which puts
     * freshProcess before the activity launch.
     */
    private val rule = createAndroidComposeRule<MainActivity>()

    /** A fresh process comes before the launcher starts, so no closed database is left under its home page. */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() { override fun evaluate() { freshProcess(); base.evaluate() } }
    }.around(rule)
    /**
     * Set in open before every test; tab and opened both read it.
     */
    private lateinit var scan: ScanMainActivity

    @Before
    fun open() {
        // Position 2 is the third launcher tab; homeTab waits until its fragment exists. The start
        // button only queues an intent, so startedFrom builds the activity itself with setup.
        homeTab<TicketsScanPageFragment>(rule.activity, 2).binding.tvStart.performClick()
        scan = startedFrom<ScanMainActivity>(rule.activity).get()
    }

    /**
     * Finds the first TabLayout in the scan window and selects the one tab whose text matches;
     * single throws if no tab or more than one matches.
     */
    private fun tab(text: String) {
        val tabs = tabs(scan.window.decorView)!!
        (0 until tabs.tabCount).map(tabs::getTabAt).single { it!!.text == text }!!.select()
        rule.waitForIdle()
    }

    /**
     * startedIntents empties Robolectric's started-activity queue, so each call returns only what
     * was started since the previous call. That is why each loop round below expects exactly one
     * entry.
     */
    private fun opened() = startedIntents(scan).map { it.component?.className }

    @Test
    fun scanTilesOpenTheirScreens() {
        // Each tile is paired with the value WhatReco.WHAT must hold after its click, e.g. the
        // third tile expects 2, while all three open TakePhotoActivity.
        for ((tile, what) in listOf("文字识别" to 1, "拍照识别" to 3, "表格识别" to 2)) {
            rule.onNodeWithText(tile).performClick()
            assertEquals(listOf(TakePhotoActivity::class.java.name), opened())
            assertEquals(what, WhatReco.WHAT)
        }
        rule.onNodeWithText("文件扫描").performClick()
        // This is module_file_scan's MainActivity, not the launcher's, hence the qualified name.
        assertEquals(listOf(com.dev.module_file_scan.ui.main.MainActivity::class.java.name), opened())
    }

    @Test
    fun toolTilesAreForMembersOnly() {
        tab("工具")
        // Takes the third clickable node next to the section heading; the test treats it as the
        // PDF-to-Word tile, so reordering that section changes which tile is hit.
        val pdfToWord = rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("文档转换")))[2]
        // Runs the node's click action directly rather than through a touch gesture.
        pdfToWord.performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
        // freshProcess reset the VIP flag to false, so the click only shows the members-only toast
        // and starts nothing.
        assertEquals("该功能需要开通会员", latestToast())
        assertTrue(opened().isEmpty())

        UserInfoUtils.getInstance().isVip = true
        pdfToWord.performSemanticsAction(SemanticsActions.OnClick)
        // single also checks that the click started exactly one activity.
        val intent = startedIntents(scan).single()
        assertEquals(PdfScanActivity::class.java.name, intent.component?.className)
    }

    @Test
    fun recordsListShareAndDelete() {
        val dir = scan.getExternalFilesDir(null)!!
        // kept.pdf is written with a PDF header; gone.jpg below is never written, so its record
        // points at a missing file.
        val kept = File(dir, "kept.pdf").apply { writeText("%PDF-1.4") }
        val dao = ScanDatabase.getDatabase(scan).scanDao()
        runBlocking {
            // Dates 12-02, 12-01 and 11-30 give the order gone.jpg, kept.pdf, photo when rows are
            // sorted newest first.
            dao.insertRecord(ScanRecord(uri = Uri.fromFile(kept).toString(), recordDate = LocalDate.of(2026, 12, 1)))
            dao.insertRecord(ScanRecord(uri = Uri.fromFile(File(dir, "gone.jpg")).toString(), recordDate = LocalDate.of(2026, 12, 2)))
        }
        // A gallery page keeps its media-store uri.
        val photo = scan.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "page.png"); put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        })!!
        runBlocking { dao.insertRecord(ScanRecord(uri = photo.toString(), recordDate = LocalDate.of(2026, 11, 30))) }
        // The records tab launches ScanRecordActivity instead of switching the page, so it is
        // built here and kept for reading its share intents.
        tab("记录")
        val records = startedFrom<ScanRecordActivity>(scan).get()
        // Rows load asynchronously from Room; this waits up to 10 s for the first one to render.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("gone.jpg").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("2026-12-01").assertExists()

        // Each row's more button opens the sheet.
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("gone.jpg")))[0].performClick()
        rule.onNodeWithText("删除").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("gone.jpg").fetchSemanticsNodes().isEmpty() }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // For the content uri, the File name of its path equals its lastPathSegment, so both
        // remaining records compare by name.
        assertEquals(setOf("kept.pdf", photo.lastPathSegment), runBlocking { dao.loadAllRecords() }.map { File(Uri.parse(it.uri).path!!).name }.toSet())

        // Waits for the sheet to close, so the next sheet lookup finds only one.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("请选择功能").fetchSemanticsNodes().isEmpty() }
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("kept.pdf")))[0].performClick()
        // The only clickable beside the sheet title that is neither cancel nor delete is taken as
        // share; onNode fails if several match.
        rule.onNode(hasClickAction() and hasAnySibling(hasText("请选择功能")) and !hasText("取消") and !hasText("删除")).performClick()
        val share = shadowOf(records).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The file record is shared as a single EXTRA_STREAM Uri inside the chooser's
        // EXTRA_INTENT.
        assertEquals("kept.pdf", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)

        // The sheet stays open after sharing, so cancel closes it.
        rule.onNode(hasText("取消")).performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("请选择功能").fetchSemanticsNodes().isEmpty() }
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText(photo.lastPathSegment!!)))[1].performClick() // rows go newest first
        rule.onNode(hasClickAction() and hasAnySibling(hasText("请选择功能")) and !hasText("取消") and !hasText("删除")).performClick()
        val sharePhoto = shadowOf(records).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, sharePhoto.action)
        // Unlike the file record, the media-store record is shared as a list holding its own
        // content uri.
        assertEquals(listOf(photo), sharePhoto.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
