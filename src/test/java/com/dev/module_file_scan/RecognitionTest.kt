/*
 * Robolectric tests with native graphics that draw PNG photos of words, feed them to the
 * recognition screens, and check the text, table and object results from the local server that is
 * started once per class, along with the copy, save and share paths. Saves reach the disk through
 * WritableMediaStore, which is registered under the media store's authority and turns each
 * inserted row into a file under external storage at its relative path. A screen is reached either
 * through the camera screen's gallery button (recognize) or built directly after setting the
 * static WhatReco.WHAT (screen). Every test first waits for GetKeyUtils.apikey, and the error test
 * swaps it and puts it back.
 */
package com.dev.module_file_scan

import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dev.module_file_scan.base.WhatReco
import com.dev.module_file_scan.tradition.ui.activity.TakePhotoActivity
import com.dev.module_file_scan.tradition.ui.activity.TextRecognizeActivity
import com.dev.module_file_scan.tradition.ui.dialog.ShareRecoResultDialog
import com.dev.module_image_processing.utils.GetKeyUtils
import com.dev.module_picture_select.config.PhotoConfig
import com.dev.module_picture_select.entity.SelectMediaEntity
import com.example.module_hzd_host.grantMedia
import com.example.module_hzd_host.latestToast
import com.example.module_hzd_host.startedFrom
import com.example.module_hzd_host.waitFor
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File

/**
 * The host's part: the media store's Downloads and Images tables, whose rows are files under
 * external storage at their relative path.
 */
class WritableMediaStore : ContentProvider() {
    /**
     * Backing files by row index; the index is the uri segment that insert returns and openFile
     * reads back.
     */
    private val rows = mutableListOf<File>()
    override fun onCreate() = true
    /**
     * Needs relative_path and _display_name in values. Each insert appends one file and returns
     * the given table uri with its index appended. The list is shared by whatever table uri is
     * passed, so the first insert gives .../0 and the next .../1.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Only the folder is made here; the file appears when openFile opens it in a creating mode
        // such as "w".
        val dir = File(Environment.getExternalStorageDirectory(), values!!.getAsString("relative_path"))
        rows.add(File(dir.apply { mkdirs() }, values.getAsString("_display_name")))
        return Uri.withAppendedPath(uri, (rows.size - 1).toString())
    }

    /**
     * Opens the file recorded under the uri's last segment, in the mode string parsed by
     * ParcelFileDescriptor; a segment that is not a number, or not an index handed out by insert,
     * throws.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(rows[uri.lastPathSegment!!.toInt()], ParcelFileDescriptor.parseMode(mode))

    /**
     * Nothing is listed, typed, updated or deleted: queries and types give null, and updates and
     * deletes report zero rows.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
}

/** Text, table and object recognition from the recognition camera, and the image viewer's save. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecognitionTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    companion object {
        // Starts the local server once for the whole class, before any test runs.
        @BeforeClass
        @JvmStatic
        fun server() {
            StandInServer.start()
        }
    }

    @Before
    fun setUp() {
        // FileProvider keeps each authority's folders in a static, which would outlive the test's
        // own folders (a fresh process has none).
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        grantMedia()
        // The authority "media" is the media store's, so the media store calls the screens make go
        // to WritableMediaStore, and saved files land under external storage where the tests read
        // them.
        Robolectric.setupContentProvider(WritableMediaStore::class.java, "media")
        // The recognition calls need the key, so every test blocks until GetKeyUtils.apikey is
        // filled.
        waitFor("the TextIn keys") { GetKeyUtils.apikey.isNotEmpty() }
    }

    /** A photo with [rows] of words written on it, the words of a row spread apart like cells. */
    private fun photo(name: String, vararg rows: List<String>, color: Int = Color.WHITE): File {
        // The height grows by 110 px a row above a 120 px base: two rows give 900×340, and no rows
        // give a 900×120 page of plain color, the size the object test expects in its result text.
        val bitmap = Bitmap.createBitmap(900, 120 + 110 * rows.size, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = Color.BLACK; textSize = 64f }
        // Each word's baseline sits at x = 40 + 450 × column and y = 120 + 110 × row, so Age (row
        // 0, column 1) is drawn at (490, 120) and Tom (row 1, column 0) at (40, 230).
        rows.forEachIndexed { r, words -> words.forEachIndexed { c, w -> Canvas(bitmap).drawText(w, 40f + 450 * c, 120f + 110 * r, paint) } }
        return File(app.cacheDir, name).also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** From the camera screen the user picks [file] through the gallery button: the recognition screen opens. */
    private fun recognize(start: (Context) -> Unit, file: File): TextRecognizeActivity {
        // A bare activity acts as the caller, so the camera screen's launch can be read from its
        // shadow.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(caller)
        val camera = startedFrom<TakePhotoActivity>(caller).get()
        camera.findViewById<View>(R.id.ivPickPhoto).performClick()
        PhotoConfig.getInstance().onSelectResultListener.onResult(listOf(SelectMediaEntity().apply { uri = Uri.fromFile(file).toString() }))
        // The recognition screen is built only after the camera screen has started it in answer to
        // the pick.
        waitFor("the recognition screen") { shadowOf(camera).peekNextStartedActivity() != null }
        return startedFrom<TextRecognizeActivity>(camera).get()
    }

    /** The recognition screen of [file] in [mode], opened as the camera screen opens it. */
    private fun screen(mode: Int, file: File): TextRecognizeActivity {
        // The screen reads its mode from this static, so it is set before the activity is built;
        // the calls below pair 1, 2 and 3 with the text, table and object cases.
        WhatReco.WHAT = mode
        val intent = Intent(app, TextRecognizeActivity::class.java).putExtra("key_uri", Uri.fromFile(file))
        return Robolectric.buildActivity(TextRecognizeActivity::class.java, intent).setup().get()
    }

    /**
     * ready defaults to an immediate true. The toast log is cleared before the tap, so latestToast
     * afterwards reports only toasts that follow the start of recognition.
     */
    private fun startReco(screen: Activity, ready: () -> Boolean = { true }) {
        waitFor("the picture") { ready() }
        ShadowToast.reset()
        screen.findViewById<View>(R.id.tvStartReco).performClick()
    }

    /**
     * Ready once the view model holds the dewarped image. The text and table cases wait for it
     * before starting; the object case starts without it.
     */
    private fun dewarped(screen: TextRecognizeActivity) = { screen.model.ldaEditImageState.value != null }

    /**
     * Null until the text result view exists, hence the null-safe reads inside the waits.
     */
    private fun resultText(screen: Activity) = screen.findViewById<EditText>(R.id.etTextRecoResult)

    /**
     * Pops the next started activity, a chooser, and returns the intent it wraps; the waits only
     * peek, so this read still finds it.
     */
    private fun chooserTarget(from: Activity): Intent =
        shadowOf(from).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!

    @Test
    fun textIsRecognisedCopiedAndSavedAsTxt() {
        val screen = recognize(TakePhotoActivity::startRecoPicText, photo("text.png", listOf("HELLO WORLD")))
        assertEquals("文字识别", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        startReco(screen, dewarped(screen))
        waitFor("the text") { resultText(screen)?.text?.contains("HELLO WORLD") == true }

        // Copying shows 已复制 at once and puts the whole result on the system clipboard.
        screen.findViewById<View>(R.id.tvCopy).performClick()
        assertEquals("已复制", latestToast())
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.contains("HELLO WORLD"))

        screen.findViewById<View>(R.id.tvSave).performClick()
        waitFor("the share dialog") { dialogOf(screen) != null }
        val dialog = dialogOf(screen)!!.requireView()
        // The user picks the TXT row (the second) and saves.
        val formats = dialog.findViewById<RecyclerView>(R.id.rvFormat)
        formats.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.tvSave2Local).performClick()
        // The toast names the folder; the file is then read back from external storage, where
        // WritableMediaStore put it, and must be the only one there.
        waitFor("the save") { latestToast() == "已保存到 Download/门票" }
        val saved = File(Environment.getExternalStorageDirectory(), "Download/门票").listFiles()!!.single()
        assertTrue(saved.name, saved.name.endsWith(".txt"))
        assertTrue(saved.readText().contains("HELLO WORLD"))
    }

    /**
     * The share dialog is a child fragment of one of the activity's fragments, so only the child
     * managers are searched; the result stays null until it is shown.
     */
    private fun dialogOf(screen: Activity) = (screen as TextRecognizeActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ShareRecoResultDialog>().firstOrNull()

    @Test
    fun tableIsRecognisedAndSharedAsXls() {
        val file = photo("table.png", listOf("Name", "Age"), listOf("Tom", "30"))
        val screen = recognize(TakePhotoActivity::startRecoPicTable, file)
        startReco(screen, dewarped(screen))
        // The share icon exists only once the table result is shown.
        waitFor("the table") { screen.findViewById<View>(R.id.ivShareExcel) != null }
        screen.findViewById<View>(R.id.ivShareExcel).performClick()
        waitFor("the share") { shadowOf(screen).peekNextStartedActivity() != null }
        val send = chooserTarget(screen)
        assertEquals(Intent.ACTION_SEND, send.action)
        // The sheet is read back from the app's external files folder under the fixed name
        // temp_table.xls.
        val xls = File(screen.getExternalFilesDir(null), "temp_table.xls")
        val sheet = HSSFWorkbook(xls.inputStream()).getSheetAt(0)
        // Every cell of every row is read as a string, so the expected table is exactly the two
        // drawn rows in order, with the number kept as text.
        val rows = (0..sheet.lastRowNum).map { r -> sheet.getRow(r).map { it.stringCellValue } }
        assertEquals(listOf(listOf("Name", "Age"), listOf("Tom", "30")), rows)
    }

    @Test
    fun objectTagsShowWithScoresAndText() {
        // No rows: an all-red page of 900×120.
        val screen = recognize(TakePhotoActivity::startRecoStuff, photo("red.png", color = Color.RED))
        startReco(screen)
        waitFor("the tags") { screen.findViewById<RecyclerView>(R.id.rvSimilar)?.findViewHolderForAdapterPosition(0) != null }
        val first = screen.findViewById<RecyclerView>(R.id.rvSimilar).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("红色物体", first.findViewById<TextView>(R.id.tvStuffName).text.toString())
        assertEquals("100%", first.findViewById<TextView>(R.id.tvSimilar).text.toString())
        // Child 0 of the result list is skipped; every later child is read as a TextView, and
        // together they must give the single expected line.
        val texts = (screen.findViewById<android.view.ViewGroup>(R.id.llRecoResult)).let { ll -> (1 until ll.childCount).map { (ll.getChildAt(it) as TextView).text.toString() } }
        assertEquals(listOf("红色物体：横幅图片（900×120），红色约占100%。"), texts)
    }

    @Test
    fun imageViewerSavesToPictures() {
        val file = photo("view.png", listOf("SAVE"))
        // The viewer takes the image as a plain file path in the url extra.
        val intent = Intent(app, NewPlayCameraPageActivity::class.java).putExtra("url", file.path)
        val viewer = Robolectric.buildActivity(NewPlayCameraPageActivity::class.java, intent).setup().get()
        waitFor("the image") { viewer.findViewById<android.widget.ImageView>(R.id.ivPic).drawable != null }
        viewer.findViewById<View>(R.id.tvSave).performClick()
        // The toast and the finishing state are checked right after the tap, with no wait.
        assertEquals("保存成功", latestToast())
        assertTrue(viewer.isFinishing)
        // Exactly one non-empty .png must land in Pictures under external storage.
        val saved = File(Environment.getExternalStorageDirectory(), "Pictures").listFiles()!!.single()
        assertTrue(saved.name.endsWith(".png") && saved.length() > 0)
    }

    /** What the screens do when the server refuses, finds nothing, or the share goes to an app. */
    @Test
    fun errorsEmptyResultsAndShareTargets() {
        // A refused call (wrong keys) gives no result: a toast, no result page.
        val refused = screen(1, photo("refused.png", listOf("NOPE")))
        // The key is swapped only after the picture is ready, so the wrong key is in place just
        // around the recognition tap.
        waitFor("the picture") { dewarped(refused)() }
        val good = GetKeyUtils.apikey
        GetKeyUtils.apikey = "wrong"
        // finally puts the working key back even when the wait times out, so later screens and
        // tests still reach the server.
        try {
            startReco(refused)
            waitFor("the refusal") { latestToast() == "识别文字失败~" }
        } finally {
            GetKeyUtils.apikey = good
        }

        // A blank page: the text page is empty; the table has no sheet to share.
        val blank = screen(1, photo("blank.png"))
        startReco(blank, dewarped(blank))
        waitFor("the empty text") { resultText(blank) != null }
        // The result field exists but holds an empty string.
        assertEquals("", resultText(blank).text.toString())
        val blankTable = screen(2, photo("blank2.png"))
        startReco(blankTable, dewarped(blankTable))
        waitFor("the table page") { blankTable.findViewById<View>(R.id.ivShareExcel) != null }
        blankTable.findViewById<View>(R.id.ivShareExcel).performClick()
        // Even for an empty table the share icon is shown, and tapping it shows the failure toast
        // at once.
        assertEquals("表格识别失败，请重试", latestToast())

        // An object photo that cannot be read is refused by the server.
        val broken = File(app.cacheDir, "broken.png").apply { writeText("not an image") }
        val stuff = screen(3, broken)
        startReco(stuff)
        waitFor("the refusal") { latestToast() == "物体识别失败~" }

        // Sharing the text to WeChat sends the chosen format (Word by default) to that app only.
        val text = screen(1, photo("share.png", listOf("SHARE")))
        startReco(text, dewarped(text))
        waitFor("the text") { resultText(text)?.text?.isNotEmpty() == true }
        text.findViewById<View>(R.id.tvSave).performClick()
        waitFor("the share dialog") { dialogOf(text) != null }
        dialogOf(text)!!.requireView().findViewById<View>(R.id.tvShareWechat).performClick()
        waitFor("the share") { shadowOf(text).peekNextStartedActivity() != null }
        val send = chooserTarget(text)
        assertEquals("com.tencent.mm", send.`package`)
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream ends in tempfile.doc, the default format's file, and the read-grant flag lets
        // the receiving app open it.
        assertTrue(stream.toString(), stream.toString().endsWith("tempfile.doc"))
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
