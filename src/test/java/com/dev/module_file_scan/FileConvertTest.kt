package com.dev.module_file_scan

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dev.module_file_scan.db.ConvertHistoryDatabase
import com.dev.module_file_scan.db.ConvertHistoryEntity
import com.dev.module_file_scan.ui.file_convert.FileConvertViewModel
import com.dev.module_file_scan.ui.file_convert.history.ConvertHistoryViewModel
import com.dev.module_image_processing.ext.ImageProcessState
import com.dev.module_image_processing.utils.GetKeyUtils
import com.dev.module_zqc_tool.activity.PdfScanActivity
import com.example.module_hzd_host.latestToast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.text.PDFTextStripper
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File
import java.io.RandomAccessFile

/**
 * The tool home's document tiles (PdfScanActivity.go), converting through the local stand-in
 * server, and the conversion history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp") // a phone's height: the intro pins its upload button to the bottom
class FileConvertTest {
    /**
     * An empty rule: the tests launch the activities themselves, and the rule only finds their
     * Compose content.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Started once for the class; both tests convert through the same local server.
            StandInServer.start()
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The export folder under Documents; converted() takes its newest entry.
     */
    private val saveFolder get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "门票导出文档")
    /**
     * A getter, so each use reaches the database reopened after fresh() has reset the singleton.
     */
    private val dao get() = ConvertHistoryDatabase.getInstance().dao()

    @Before
    fun fresh() {
        // A fresh install: the database singleton would outlive the test's files.
        val field = ConvertHistoryDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as? ConvertHistoryDatabase)?.close()
        // Cleared so that the next getInstance opens a new database.
        field.set(null, null)
        // Robolectric puts the shared Documents folder outside what it reports as external
        // storage; a device has one under the other (the file provider's external-path).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).parentFile!!.toPath())
        // The file provider keeps the roots of the first test's folders in a static cache.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Conversions need the key fetched at start in BaseApplication. This waits up to 10 s for
        // it.
        rule.waitUntil(10_000) { GetKeyUtils.apikey.isNotEmpty() }
    }

    /**
     * One page per text, in Helvetica 14 pt at (50, 700) from the bottom left, so text extraction
     * finds each text.
     */
    private fun pdf(name: String, vararg pages: String): File = File(app.cacheDir, name).also { f ->
        PDDocument().use { doc ->
            pages.forEach { text ->
                val page = PDPage().also(doc::addPage)
                // The stream is closed before save; otherwise the page's content would not be
                // written.
                PDPageContentStream(doc, page).use {
                    it.beginText(); it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 14f)
                    it.newLineAtOffset(50f, 700f); it.showText(text); it.endText()
                }
            }
            doc.save(f)
        }
    }

    /** The user taps the tool home's tile [position]. */
    private fun openTile(position: Int): ActivityScenario<PdfScanActivity> {
        PdfScanActivity.go(app, position)
        // go only queues the start intent; the scenario launches exactly that intent.
        return ActivityScenario.launch<PdfScanActivity>(shadowOf(app).nextStartedActivity).also { rule.waitForIdle() }
    }

    /** A tap as a person makes it: the screens drop taps that come within 300 ms of another. */
    private fun tap(text: String) {
        // 320 ms clears the 300 ms window with a little to spare.
        Thread.sleep(320)
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    private fun tap(node: SemanticsNode) {
        Thread.sleep(320)
        // Matched by id, because a node found earlier may have no text to find it by.
        rule.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()
        rule.waitForIdle()
    }

    /** Taps 上传文件 and answers the system file picker with [file]. */
    private fun upload(scenario: ActivityScenario<PdfScanActivity>, file: File, type: String) {
        tap("上传文件")
        scenario.onActivity { activity ->
            // (the queue also holds the launch of the host itself)
            val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }
                .first { it.intent.action == Intent.ACTION_OPEN_DOCUMENT }
            // The picker must offer this type.
            assertTrue(picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.contains(type))
            // A file: URI comes back as the picked document.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
    }

    /** The saved file that the result dialog names, once the conversion is done. */
    private fun converted(): File {
        // A conversion goes through the server, so the wait is up to 20 s.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("文档转换完毕").fetchSemanticsNodes().isNotEmpty() }
        // The newest file in the folder is taken to be this conversion's; earlier files may lie
        // beside it.
        val saved = saveFolder.listFiles()!!.maxByOrNull { it.lastModified() }!!
        // The dialog must name that same path.
        rule.onNodeWithText("保存位置：\n${saved.absolutePath}").assertExists()
        return saved
    }

    private fun clickables(): List<SemanticsNode> = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
    private fun SemanticsNode.hasText() = config.contains(SemanticsProperties.Text)

    /**
     * first() takes the table's current rows from the flow.
     */
    private fun history(ori: String, dest: String): List<ConvertHistoryEntity> = runBlocking { dao.getHistory(ori, dest).first() }

    @Test
    fun convertsEachKindThroughTheStandIn() {
        // PDF → Word (tile 2): the .docx holds the PDF's text; a history row; the result opens it.
        var scenario = openTile(2)
        // Tile 2 opens the PDF to Word intro.
        rule.onNodeWithText("PDF转Word").assertExists()
        upload(scenario, pdf("report.pdf", "Quarterly report 42"), "application/pdf")
        val docx = converted()
        // Named after the source, then a dash, then more before .docx.
        assertTrue(docx.name, docx.name.startsWith("report-") && docx.name.endsWith(".docx"))
        val text = XWPFDocument(docx.inputStream()).use { d -> d.paragraphs.joinToString("\n") { it.text } }
        assertTrue(text, text.contains("Quarterly report 42"))
        val row = history("PDF", "Word").single()
        // The history keeps the name without its extension, together with the saved path.
        assertEquals("report" to docx.absolutePath, row.filename to row.destPath)
        tap("前往查看文档")
        scenario.onActivity { activity ->
            val view = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertTrue(view.data.toString(), view.data.toString().endsWith(".docx"))
            // The viewer must be granted read access to the provider URI.
            assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        }
        scenario.close()

        // PDF → image (tile 0): the answer is a zip, unzipped into a folder of page images.
        scenario = openTile(0)
        upload(scenario, pdf("pages.pdf", "one", "two"), "application/pdf")
        val folder = converted()
        assertTrue(folder.isDirectory)
        // One image per page, numbered from 1.
        assertEquals(listOf("1.png", "2.png"), folder.list()!!.sorted())
        // It must decode to a real bitmap, not just be a file with the right name.
        assertTrue(BitmapFactory.decodeFile(File(folder, "1.png").path).width > 0)
        scenario.close()

        // Word → PDF, which no tile of this host opens: the same view model, asked directly.
        val word = File(app.cacheDir, "letter.docx").also { f ->
            XWPFDocument().use { d -> d.createParagraph().createRun().setText("Dear reader"); f.outputStream().use(d::write) }
        }
        // Made directly, outside any store, so it lives as long as the test.
        val vm = FileConvertViewModel()
        vm.fileConvert(listOf(Uri.fromFile(word)), app, "Word", "PDF")
        // Either end state stops the wait; an Error then fails the cast below.
        rule.waitUntil(20_000) { vm.fileConvertState.value.let { it is ImageProcessState.Success<*> || it is ImageProcessState.Error } }
        val pdf = (vm.fileConvertState.value as ImageProcessState.Success<*>).data as File
        assertTrue(Loader.loadPDF(pdf).use { PDFTextStripper().getText(it) }.contains("Dear reader"))
        assertEquals(pdf.absolutePath, history("Word", "PDF").single().destPath)
    }

    @Test
    fun refusesLargeFilesAndKeepsAHistory() {
        // Tile 1 converts PDF to Excel, as the history checks below show.
        val scenario = openTile(1)
        // Over 20 MB: refused before any upload; nothing saved, no history.
        val big = File(app.cacheDir, "big.pdf").also { RandomAccessFile(it, "rw").use { f -> f.setLength(20L * 1024 * 1024 + 1) } }
        upload(scenario, big, "application/pdf")
        rule.waitUntil(10_000) { latestToast() == "文件大小不超过20M" }
        // Cleared so that later toast checks see only their own toasts.
        ShadowToast.reset()
        assertTrue(history("PDF", "Excel").isEmpty())

        // Two conversions to Excel, then the history lists them, newest first.
        upload(scenario, pdf("first.pdf", "alpha"), "application/pdf")
        converted()
        // The result dialog covers the intro, so it is closed before the next upload.
        closeResult()
        upload(scenario, pdf("second.pdf", "beta"), "application/pdf")
        converted()
        closeResult()
        // Newest first.
        assertEquals(listOf("second", "first"), history("PDF", "Excel").map { it.filename })

        // The intro's history button: the image at the top right.
        val bar = clickables().filter { !it.hasText() }.let { icons -> icons.filter { it.boundsInRoot.top == icons.minOf { i -> i.boundsInRoot.top } } }
        // Of the text-less clickables in the top row, the rightmost is the history button.
        tap(bar.maxBy { it.boundsInRoot.left })
        rule.onNodeWithText("历史记录").assertExists()
        // Each card is the clickable whose text includes that file name. cards[0] is "second".
        val cards = listOf("second", "first").map { name -> clickables().single { it.hasText() && it.config[SemanticsProperties.Text].any { t -> t.text == name } } }

        // Share the first: the system share sheet gets the file.
        val share = clickables().single { !it.hasText() && it.boundsInRoot.top >= cards[0].boundsInRoot.top && it.boundsInRoot.bottom <= cards[0].boundsInRoot.bottom }
        // The share icon is the text-less clickable lying within that card's bounds.
        tap(share)
        scenario.onActivity { activity ->
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser wraps the SEND intent.
            assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        }

        // Select mode: tick the newest and delete it; the other stays, in the list and the table.
        val before = clickables().map { it.id }.toSet()
        tap("选择")
        // The checkboxes are the text-less clickables that appeared with select mode, sorted top
        // to bottom, so boxes[0] belongs to the newest card.
        val boxes = clickables().filter { it.id !in before && !it.hasText() }.sortedBy { it.boundsInRoot.top }
        assertEquals(2, boxes.size)
        tap(boxes[0])
        tap("删除")
        // The deletion reaches the list through the table's flow, so the test waits for it.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("second").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("first").assertExists()
        assertEquals(listOf("first"), history("PDF", "Excel").map { it.filename })
        scenario.close()

        // Once the history screen's view model is cleared it no longer follows the table.
        val store = ViewModelStore()
        // Made in a store of its own, so that clearing the store clears this model.
        val vm = ViewModelProvider.create(store, viewModelFactory { initializer { ConvertHistoryViewModel("PDF", "Excel") } })[ConvertHistoryViewModel::class]
        rule.waitUntil(10_000) { vm.history.value.size == 1 }
        // After this, the model must no longer follow the table.
        store.clear()
        // id is null so the table gives the row a new one; the row is a copy with a new name.
        runBlocking { dao.insert(history("PDF", "Excel").single().copy(id = null, filename = "third")) }
        // Gives a model that is still listening time to pick up the insert, which the check below
        // must not see.
        Thread.sleep(1_000)
        assertEquals(listOf("first"), vm.history.value.map { it.filename })
    }

    /** Closes the result dialog by its close icon (the dialog's only clickable without text). */
    private fun closeResult() {
        // The dialog's only text-less clickable is its close icon.
        tap(rule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog())).fetchSemanticsNodes().single { !it.hasText() })
    }
}
