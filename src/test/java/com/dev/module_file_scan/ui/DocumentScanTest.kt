package com.dev.module_file_scan.ui

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.navigation.compose.rememberNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dev.module_file_scan.base.apply
import com.dev.module_file_scan.base.pdfCacheFolder
import com.dev.module_file_scan.room.ScanDatabase
import com.dev.module_file_scan.ui.file_scan.action.CameraAction
import com.dev.module_file_scan.ui.file_scan.page.camera.CameraViewModel
import com.dev.module_file_scan.ui.file_scan.page.edit.EditViewModel
import com.dev.module_file_scan.ui.file_scan.state.FilterItem
import com.dev.module_file_scan.ui.home.HomeScreen
import com.dev.module_file_scan.ui.main.MainActivity
import com.dev.module_image_processing.utils.GetKeyUtils
import com.dev.module_picture_select.FakeMediaStore
import com.dev.module_picture_select.activity.PictureSelectActivity
import com.dev.module_picture_select.config.PhotoConfig
import com.dev.module_picture_select.fragment.SelectPhotoFragment
import com.dev.module_picture_select.utils.MediaSelectDataUtils
import com.dev.module_picture_select.utils.QuickClickUtils
import com.example.module_hzd_host.grantMedia
import com.example.module_hzd_host.latestToast
import com.example.module_hzd_host.waitFor
import com.lowagie.text.pdf.PdfReader
import kotlinx.coroutines.runBlocking
import org.burnoutcrew.reorderable.ItemPosition
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate
import standin.StandInServer
import java.io.File
import java.time.Duration
import com.dev.module_picture_select.R as PickerR

/** Document scan: gallery pages through the edit screen to a saved PDF or JPG and the scan records. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentScanTest {
    /**
     * Empty rule: activities are built by hand, and the rule only finds and drives their
     * compositions.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The screens a test builds; destroyed after it, so no composition outlives the test. */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * setup() runs create, start and resume. The controller is kept so closeScreens can destroy
     * it.
     */
    private fun <A : android.app.Activity> build(type: Class<A>, intent: android.content.Intent? = null) =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    @org.junit.After
    fun closeScreens() = screens.forEach { it.destroy() }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StandInServer.start()
        }
    }

    @Before
    fun setUp() {
        // A fresh install: the scan records' database is a static that would outlive a test.
        ScanDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.let { field ->
            (field.get(null) as? ScanDatabase)?.close()
            field.set(null, null)
        }
        grantMedia()
        waitFor("keys") { GetKeyUtils.apikey.isNotEmpty() }
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // The picker's selection is static and would carry picks into the next test.
        MediaSelectDataUtils.clearAll()
        for (owner in listOf(PictureSelectActivity::class.java, QuickClickUtils::class.java)) {
            // Both click guards keep the last click time in a static, so a test's first tap could
            // be dropped as a repeat of the previous test's last one.
            owner.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        }
    }

    /** A photo in the gallery: a file listed in the media store; returns its content uri. */
    private fun galleryPhoto(name: String, color: Int, w: Int = 40, h: Int = 30): String {
        val file = File(app.cacheDir, name).also { f ->
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // A full image row: path, name, type, byte size, pixel size and bucket. The Files uri is
        // used for the insert.
        val row = app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
            put("_data", file.path); put("_display_name", file.name); put("mime_type", "image/png"); put("_size", file.length())
            put("width", w); put("height", h); put("bucket_id", 1); put("bucket_display_name", "Camera"); put("relative_path", "DCIM/Camera/")
            put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        })!!
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.lastPathSegment).toString()
    }

    /** In the picker [from] opened, the user taps the first [count] photos and confirms. */
    private fun pickInPicker(from: android.app.Activity, count: Int) {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(PictureSelectActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(PictureSelectActivity::class.java, intent).setup()
        val picker = screen.get()
        // The picker shows a dialog while it loads media, and the grid is filled only after it
        // closes.
        waitFor("media loaded") { !ShadowDialog.getLatestDialog().isShowing }
        val grid = picker.supportFragmentManager.fragments.filterIsInstance<SelectPhotoFragment>().single()
            .requireView().findViewById<RecyclerView>(PickerR.id.recyclerView)
        repeat(count) { i ->
            grid.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(PickerR.id.ivPreviewImg).performClick()
            Thread.sleep(550) // the picker drops a tap within 500 ms of the last one
            // Runs what the tap posted, such as the selection count update.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        picker.findViewById<View>(PickerR.id.tvGoNext).performClick()
        // Built outside build(), so it is destroyed here.
        screen.destroy()
    }

    /** The user taps [text]; screens built with Modifier.click drop a tap within 300 ms of the last. */
    private fun tap(text: String) {
        Thread.sleep(350)
        rule.onNodeWithText(text).performClick()
    }

    private fun waitForText(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun publicDir(type: String, sub: String) = File(Environment.getExternalStoragePublicDirectory(type), sub)

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen, which the save sheet fits
    fun scanThreeGalleryPagesDeleteRotateFilterSortAndSaveAsPdf() {
        // Cleared so the count of saved PDFs starts at zero.
        publicDir(Environment.DIRECTORY_DOWNLOADS, "pdf").deleteRecursively()
        listOf(galleryPhoto("p1.png", Color.RED), galleryPhoto("p2.png", Color.GREEN), galleryPhoto("p3.png", Color.BLUE))

        MainActivity.start(app)
        val intent = shadowOf(app).nextStartedActivity
        val main = build(MainActivity::class.java, intent)
        waitForText("相册") // Home went straight on to the camera
        tap("多张")
        tap("相册")
        rule.waitForIdle()
        pickInPicker(main, 3)
        // The button counts the picks, which confirms all three were taken.
        tap("完成（3）")

        waitForText("保存文件")
        // Editing is not possible until processing ends.
        rule.waitUntil(15_000) { rule.onAllNodesWithText("正在处理中...").fetchSemanticsNodes().isEmpty() }
        tap("删除")
        tap("旋转")
        tap("滤镜")
        tap("黑白")
        tap("完成")
        tap("排序")
        waitForText("完成")
        tap("完成")
        waitForText("保存文件")
        tap("保存文件")
        // Three picked, one deleted.
        waitForText("已选择2张图片")
        // Three saves in a row from the open sheet; each file is read at once: it is whole when
        // the save reports success.
        repeat(3) { n ->
            tap("保存到本地")
            waitFor("pdf saved") { latestToast() == "已保存到Download/pdf文件夹" }
            ShadowToast.reset()
            val pdfs = publicDir(Environment.DIRECTORY_DOWNLOADS, "pdf").listFiles()!!
            assertEquals(n + 1, pdfs.size)
            val pdf = pdfs.maxBy { it.name } // named by the time of the save
            assertTrue(pdf.name.endsWith(".pdf"))
            assertTrue(pdf.readText(Charsets.ISO_8859_1).let { it.startsWith("%PDF") && it.trimEnd().endsWith("%%EOF") })
            // Each save holds the two pages left after the delete.
            assertEquals(2, PdfReader(pdf.path).numberOfPages)
        }
        // One record a saved page; today's records show on the scan home.
        val records = runBlocking { ScanDatabase.getDatabase(app).scanDao().loadRecordsForToday(LocalDate.now()) }
        // Three saves of two pages each give six records.
        assertEquals(6, records.size)
        val home = build(FragmentActivity::class.java)
        home.setContent { HomeScreen(rememberNavController()) }
        // Today's records are listed under the date in LocalDate's yyyy-MM-dd form.
        waitForText(LocalDate.now().toString())
    }

    @Test
    fun theCameraTakesAtMostThirtyPagesAndAModeSwitchDropsThem() {
        val activity = build(FragmentActivity::class.java)
        val vm = CameraViewModel()
        val photos = (1..30).map { SelectPhotoEntity(it) }
        /** The album button: the picker opens asking for at most the returned count. */
        fun album(): Int {
            vm.pictureSelector(activity)
            waitFor("picker") { shadowOf(activity).nextStartedActivity?.component?.className == PictureSelectActivity::class.java.name }
            return PhotoConfig.getInstance().maxCount
        }
        vm.dispatch(CameraAction.CameraModel(false))
        // Multi mode, where the cap applies.
        waitFor { !vm.viewStates.isSingle }
        assertEquals(30, album())
        PhotoConfig.getInstance().onSelectResultListener.onResult(photos.take(28))
        // 30 minus the 28 already taken leaves 2.
        assertEquals(2, album())
        PhotoConfig.getInstance().onSelectResultListener.onResult(photos.drop(28))
        // 28 + 2 reaches the cap of 30.
        assertEquals(30, vm.viewStates.photosList.size)
        vm.pictureSelector(activity)
        waitFor("refused") { latestToast() == "已达最大上限~" }
        // album() took every earlier start off the list, so null means this refusal started no
        // picker.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // Single mode asks for one photo, and switching drops what was picked.
        vm.dispatch(CameraAction.CameraModel(true))
        waitFor { vm.viewStates.photosList.isEmpty() && vm.viewStates.isSingle }
        assertEquals(1, album())
    }

    /**
     * Uris only; album() hands them to the view model and never loads them.
     */
    private fun SelectPhotoEntity(i: Int) =
        com.dev.module_picture_select.entity.SelectMediaEntity().apply { uri = "content://media/external/images/media/$i" }

    /** An edit view model holding the dewarped pages of [colors]. */
    private fun editorWith(vararg colors: Int): EditViewModel {
        val vm = EditViewModel(app)
        // Widths 40, 41 and 42 keep the pages apart by size.
        vm.handleImages(app, colors.mapIndexed { i, c -> galleryPhoto("e$i.png", c, 40 + i, 30) })
        waitFor("pages") { vm.editImageListState.size == colors.size && !vm.loadingState.show }
        return vm
    }

    @Test
    fun filtersRotateReorderAndDeleteWorkOnTheRightPages() {
        val vm = editorWith(Color.WHITE, Color.RED, Color.BLUE)
        val identity = ColorMatrix().values
        // The filters' matrices: black and white mixes every channel at 0.6, sharpen scales by 1.2,
        // gray drops saturation, brighten adds the mean luminance x 100, original is identity.
        val page = vm.editImageListState[0].dewarpImage
        assertArrayEquals(floatArrayOf(0.6f, 0.6f, 0.6f, 0f, 0f, 0.6f, 0.6f, 0.6f, 0f, 0f, 0.6f, 0.6f, 0.6f, 0f, 0f, 0f, 0f, 0f, 1f, 0f), FilterItem.BlackAndWhite.apply(page).values, 0f)
        // In the 4×5 row-major matrix, index 0 is red's scale and index 18 alpha's, so sharpen
        // scales alpha too.
        assertEquals(1.2f, FilterItem.Sharpen.apply(page).values[0], 0f)
        assertEquals(1.2f, FilterItem.Sharpen.apply(page).values[18], 0f)
        assertArrayEquals(ColorMatrix().apply { setToSaturation(0f) }.values, FilterItem.Gray.apply(page).values, 0f)
        // Index 4 is red's offset. A white page's mean luminance is 1, giving 100.
        assertEquals(100f, FilterItem.Brighten.apply(page).values[4], 0.01f) // a white page
        assertArrayEquals(identity, FilterItem.Original.apply(page).values, 0f)

        // false applies to this page only; true, below, applies to every page and replaces page
        // 1's gray.
        vm.applyFilter(1, FilterItem.Gray, false)
        waitFor { !vm.editImageListState[1].colorMatrix.values.contentEquals(identity) }
        assertArrayEquals(identity, vm.editImageListState[0].colorMatrix.values, 0f)
        vm.applyFilter(0, FilterItem.Sharpen, true)
        waitFor { vm.editImageListState.all { it.colorMatrix.values[0] == 1.2f } }

        // Rotation turns the current page only, by 90 degrees a time; a page past the end is ignored.
        vm.rotate(1)
        // Page 1 was 41×30 and becomes 30×41.
        assertEquals(listOf(30, 41, 90), vm.editImageListState[1].run { listOf(dewarpImage.width, dewarpImage.height, rotation) })
        assertEquals(40, vm.editImageListState[0].dewarpImage.width)
        // Index 3 is past the three pages. Neither the rotate nor the delete throws, and nothing
        // changes.
        vm.rotate(3)
        vm.delete(3)
        assertEquals(3, vm.editImageListState.size)

        // Dragging the first page behind the third moves it there; the others close up.
        val before = vm.editImageListState.map { it.uri }
        // ItemPosition pairs an index with its page's key.
        vm.switchPositions(ItemPosition(0, before[0]), ItemPosition(2, before[2]))
        assertEquals(listOf(before[1], before[2], before[0]), vm.editImageListState.map { it.uri })
        vm.delete(1)
        // Deleting index 1 of the new order removes the old third page.
        assertEquals(listOf(before[1], before[0]), vm.editImageListState.map { it.uri })
    }

    @Test
    fun savingAsJpgWritesTheChosenPagesToTheCameraFolderAndRecordsThem() {
        val camera = publicDir(Environment.DIRECTORY_DCIM, "Camera")
        // Only names with "_" are removed, which clears earlier saves and leaves other files.
        camera.listFiles()?.filter { it.name.contains("_") }?.forEach { it.delete() }
        val vm = editorWith(Color.RED, Color.GREEN)
        // Page 0 goes from 40×30 to 30×40, which the saved file must show.
        vm.rotate(0)
        val dao = ScanDatabase.getDatabase(app).scanDao()
        val recordsBefore = runBlocking { dao.loadAllRecords() }.size
        var saved: Boolean? = null
        // The second page is left out.
        vm.saveToFile(app, false, listOf(vm.editImageListState[1])) { saved = it }
        waitFor("saved") { saved != null && !vm.loadingState.show }
        assertEquals(true, saved)
        assertEquals("保存成功", latestToast())
        // The image save writes a .png name.
        val jpg = camera.listFiles()!!.filter { it.name.endsWith(".png") && it.name.contains("_") }.single()
        val bitmap = BitmapFactory.decodeFile(jpg.path)
        assertEquals(listOf(30, 40, Color.RED), listOf(bitmap.width, bitmap.height, bitmap.getPixel(0, 0)))
        val records = runBlocking { dao.loadAllRecords() }
        assertEquals(recordsBefore + 1, records.size)
        assertEquals(vm.editImageListState[0].uri, records.first().uri)

        // Sharing only writes no record; an empty choice saves nothing.
        saved = null
        // Share only, not saved to public storage, so no record is written.
        vm.saveToFile(app, true, emptyList(), saveToPublic = false, share = true) { saved = it }
        waitFor("shared") { saved != null && !vm.loadingState.show }
        assertEquals(recordsBefore + 1, runBlocking { dao.loadAllRecords() }.size)
        vm.saveToFile(app, true, vm.editImageListState) { saved = it }
        // Leaving out every page is refused before anything is written.
        waitFor("empty choice") { latestToast() == "请选择保存的图片" }

        // A PDF that cannot be written is a failed save, not an empty choice.
        val pdfCache = app.pdfCacheFolder.also { it.deleteRecursively(); it.writeText("") }
        saved = null
        vm.saveToFile(app, true, emptyList()) { saved = it }
        waitFor("failed") { saved != null && !vm.loadingState.show }
        assertEquals(false to "保存失败，请重试", saved to latestToast())
        // Deleted so the folder can be created again.
        pdfCache.delete()
    }
}
