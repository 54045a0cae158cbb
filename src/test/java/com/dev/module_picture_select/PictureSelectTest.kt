/*
 * Tests the media picker end to end under Robolectric against FakeMediaStore, a ContentProvider
 * backed by an in-memory SQLite table. The provider is registered under the "media" authority,
 * which the platform's MediaStore uris use. Each test lists real files in the store through
 * addMedia, opens the picker from a plain caller activity via PhotoSelectorBuilder, and then taps
 * grid cells and the confirm button. The results are checked in the listener, in the statics of
 * MediaSelectDataUtils and in the views. setUp clears the picker's statics and registers a new
 * store, because the lists and click times outlive a test. The 500 ms tap throttle is wall-clock
 * based, so taps on buttons are preceded by a real sleep.
 */
package com.dev.module_picture_select

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dev.module_picture_select.activity.MaterialPreviewActivity
import com.dev.module_picture_select.activity.PictureSelectActivity
import com.dev.module_picture_select.config.PhotoConfig
import com.dev.module_picture_select.entity.SelectMediaEntity
import com.dev.module_picture_select.fragment.LocalMediaContainerFragment
import com.dev.module_picture_select.fragment.SelectAllFragment
import com.dev.module_picture_select.fragment.SelectPhotoFragment
import com.dev.module_picture_select.fragment.SelectVideoFragment
import com.dev.module_picture_select.interfaces.OnRatioResultListener
import com.dev.module_picture_select.utils.MediaSelectDataUtils
import com.dev.module_picture_select.utils.QuickClickUtils
import com.example.module_hzd_host.grantMedia
import com.example.module_hzd_host.imageFile
import com.example.module_hzd_host.latestToast
import com.example.module_hzd_host.startedFrom
import com.example.module_hzd_host.texts
import com.example.module_hzd_host.waitFor
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The host's part: the device's media store, a table of rows (the MediaStore columns the picker
 * reads) pointing at real files. Queries run the picker's own selection in SQLite.
 */
class FakeMediaStore : ContentProvider() {
    /**
     * Created in onCreate. The database lives only in memory, so each call to setupContentProvider
     * starts with an empty store.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // Passing null as the factory makes SQLite create an in-memory database with no file
        // behind it.
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, duration INTEGER, _display_name TEXT, mime_type TEXT, " +
                "width INTEGER, height INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER, bucket_id INTEGER, " +
                "bucket_display_name TEXT, relative_path TEXT, media_type INTEGER, title TEXT)"
        )
        // Returning true tells the framework that the provider loaded.
        return true
    }

    /**
     * For example, …/images/media/3 gives 3. A non-numeric last segment gives null.
     */
    private fun idOf(uri: Uri) = uri.lastPathSegment?.toLongOrNull()

    /** The files table, or one row of it; other tables (thumbnails, audio) are not kept here. */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? {
        // The files uri used for the picker's scan ends in "file". Its selection, arguments and
        // sort order go to SQLite unchanged.
        if (uri.lastPathSegment == "file") return db.query("files", projection, selection, args, null, null, sort)
        // Any other uri is looked up by its numeric id. Uris with no id get a null cursor, so
        // those tables read as absent.
        val id = idOf(uri) ?: return null
        return db.query("files", projection, "_id=?", arrayOf(id.toString()), null, null, null)
    }

    override fun getType(uri: Uri): String? = idOf(uri)?.let { id ->
        db.rawQuery("SELECT mime_type FROM files WHERE _id=?", arrayOf(id.toString())).use { if (it.moveToFirst()) it.getString(0) else null }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Reads the row's _data path and opens that file in the requested mode.
        val path = db.rawQuery("SELECT _data FROM files WHERE _id=?", arrayOf(idOf(uri).toString())).use { it.moveToFirst(); it.getString(0) }
        // Creates the parent folders first, so writing to a new path (such as a save into
        // DCIM/Camera) does not fail for a missing directory.
        File(path).parentFile?.mkdirs()
        // parseMode turns mode strings such as "r" or "rw" into the flags that open expects.
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    /** A row the app adds (a saved file) gets its file at relative_path/_display_name on the storage. */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Rows from addMedia already carry _data and keep it. A row added by the app without _data
        // gets one built from relative_path and _display_name. For example, "DCIM/Camera/" and
        // "x.png" give <external storage>/DCIM/Camera/x.png.
        if (values != null && !values.containsKey("_data")) {
            values.put("_data", File(Environment.getExternalStoragePublicDirectory(values.getAsString("relative_path")), values.getAsString("_display_name")).path)
        }
        // The new row id is appended to the uri it was inserted through, for example
        // …/external/file/4.
        return Uri.withAppendedPath(uri, db.insert("files", null, values).toString())
    }
    /**
     * Updates and deletes change nothing and report zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class PictureSelectTest {
    /**
     * A plain activity that plays the app screen which asks for media. Pickers are started from
     * it.
     */
    private lateinit var caller: Activity
    /**
     * The uri ending in "file", which FakeMediaStore answers with a query on its table.
     */
    private val files = MediaStore.Files.getContentUri("external")
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        // The picker keeps its lists and click times in statics, which would outlive a test.
        MediaSelectDataUtils.clearAll()
        for (owner in listOf(PictureSelectActivity::class.java, QuickClickUtils::class.java)) {
            // Zeroes the private static last-click times through reflection, so a tap early in
            // this test is not dropped because of an earlier test's taps.
            owner.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        }
        grantMedia()
        // Registered after the statics are cleared and before any media is added, so each test
        // starts from an empty gallery.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        caller = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** A file in the gallery: written to disk and listed in the media store. Returns its content uri. */
    private fun addMedia(file: File, mime: String, duration: Long = 0, album: String = "Camera", size: Long = file.length()): String {
        val video = mime.startsWith("video")
        val row = app.contentResolver.insert(files, ContentValues().apply {
            put("_data", file.path); put("_display_name", file.name); put("mime_type", mime); put("duration", duration)
            // All entries say 40×30. The album's hashCode serves as bucket_id, so files in the
            // same album share one id, and the copy folder checked later is named after it.
            put("width", 40); put("height", 30); put("_size", size); put("bucket_id", album.hashCode()); put("bucket_display_name", album)
            put("relative_path", "DCIM/$album/")
            put("media_type", if (video) MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO else MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        })!!
        val base = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The row id under the images or video uri. Tests pass such uris to setFilterList.
        return Uri.withAppendedPath(base, row.lastPathSegment).toString()
    }

    private fun gifFile(name: String) = File(app.cacheDir, name).apply {
        // Writes a fixed byte array as the GIF file's contents.
        writeBytes(byteArrayOf(0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, 0x80.toByte(), 0, 0, -1, -1, -1, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B))
    }

    /** A video file: the picker takes its length from the media store and never decodes it, so any bytes do. */
    private fun videoFile(name: String) = File(app.cacheDir, name).apply { writeBytes(ByteArray(2048) { it.toByte() }) }

    /**
     * Keeps the current picker, so the next open can destroy it first.
     */
    private var screen: ActivityController<PictureSelectActivity>? = null

    /** The caller asks for media; the picker opens and loads the media store. */
    private fun open(picker: () -> Unit): PictureSelectActivity {
        // Only one picker is alive at a time. Otherwise two pickers would both fill the shared
        // static lists.
        screen?.destroy()
        picker()
        screen = startedFrom<PictureSelectActivity>(caller)
        // A dialog is shown while the store is loading, and the grid is ready once it hides.
        waitFor("media loaded") { !ShadowDialog.getLatestDialog().isShowing }
        return screen!!.get()
    }

    private fun grid(fragment: Fragment?): RecyclerView = fragment!!.requireView().findViewById(R.id.recyclerView)

    private fun photoGrid(picker: PictureSelectActivity) = grid(picker.supportFragmentManager.fragments.filterIsInstance<SelectPhotoFragment>().single())

    private fun names(list: List<SelectMediaEntity>) = list.map { it.mediaName }

    /** The user taps cell [position] of [grid] (the picture itself, which toggles its selection). */
    private fun tap(grid: RecyclerView, position: Int) {
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ivPreviewImg).performClick()
        // Runs the updates the tap posts, so the order numbers read next are current.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun orderNumber(grid: RecyclerView, position: Int) =
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tvSelectNum).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }

    /** The user is not quick: the picker's buttons drop a tap within 500 ms (wall clock) of the last one. */
    private fun pause() {
        // Throttling is measured by the wall clock, so the test must really sleep. 550 ms clears
        // the 500 ms window, and idling afterwards runs anything posted in between.
        Thread.sleep(550)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun confirm(picker: PictureSelectActivity) {
        // Without the pause, a confirm shortly after a tap could be dropped.
        pause()
        picker.findViewById<View>(R.id.tvGoNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pickTwoOfThreePhotosAndConfirm() {
        addMedia(imageFile("a.png", Color.RED), "image/png")
        addMedia(imageFile("b.png", Color.GREEN), "image/png")
        addMedia(imageFile("c.png", Color.BLUE), "image/png")
        var result: List<SelectMediaEntity>? = null
        val picker = open { PhotoSelectorBuilder.builder(caller).mode(PhotoConfig.Mode.PHOTO).maxCount(9).listener { result = it } }

        val grid = photoGrid(picker)
        assertEquals(3, grid.adapter!!.itemCount)
        // Newest first: c, b, a. The user picks a, then c.
        tap(grid, 2)
        tap(grid, 0)
        // The numbers follow tap order: c is 2nd, b is unpicked, a is 1st.
        assertEquals(listOf("2", "", "1"), (0..2).map { orderNumber(grid, it) })
        confirm(picker)

        // The listener gets the files in tap order, not grid order.
        assertEquals(listOf("a.png", "c.png"), names(result!!))
        // Without isCopyToPrivate, androidQPath is the file's own path.
        assertEquals(File(app.cacheDir, "a.png").path, result!![0].androidQPath)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun countLimits() {
        for (n in 1..3) addMedia(imageFile("p$n.png"), "image/png")
        var result: List<SelectMediaEntity>? = null
        val picker = open { PhotoSelectorBuilder.builder(caller).mode(PhotoConfig.Mode.PHOTO).minCount(2).maxCount(2).listener { result = it } }
        val grid = photoGrid(picker)
        assertEquals("至少选择2个", picker.findViewById<TextView>(R.id.tvCountTips).text.toString())
        assertEquals("最多可选2个", picker.findViewById<TextView>(R.id.tvCanSelectCount).text.toString())

        // Fewer than the minimum: a toast, and the picker stays.
        tap(grid, 0)
        confirm(picker)
        // One pick is below minCount 2, so the listener is not called and the picker stays.
        assertEquals("请至少选择2个", latestToast())
        assertNull(result)

        // At the maximum a further tap in the grid is ignored; in the preview it tells why.
        tap(grid, 1)
        tap(grid, 2)
        assertEquals(listOf("1", "2", ""), (0..2).map { orderNumber(grid, it) })
        // Opens the preview on the third cell, so its counter reads 3/3.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ivPreviewBtn).performClick()
        val preview = startedFrom<MaterialPreviewActivity>(picker).get()
        assertEquals("3/3", preview.findViewById<TextView>(R.id.tvPosition).text.toString())
        preview.findViewById<View>(R.id.selectContainer).performClick()
        assertEquals("已达到最大选择数量", latestToast())
        // The toast is the only effect. The selection count stays at the maximum of 2.
        assertEquals(2, MediaSelectDataUtils.alreadySelectMediaEntityList.size)

        // Unticking in the preview frees a place, which the grid then offers.
        pause()
        // Page 0 is p3, the first pick. Its box starts ticked.
        preview.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.materialPreviewContainer).setCurrentItem(0, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(preview.findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked)
        preview.findViewById<View>(R.id.selectContainer).performClick()
        assertEquals(false, preview.findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked)
        preview.finish()
        // Pausing and resuming the picker makes the grid show the selection that the preview
        // changed.
        screen!!.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        tap(grid, 2)
        // p3 is now unpicked, p2 moves up to 1 and p1 becomes 2.
        assertEquals(listOf("", "1", "2"), (0..2).map { orderNumber(grid, it) })
        confirm(picker)
        // The order is p2 then p1, following the picks that remain.
        assertEquals(listOf("p2.png", "p1.png"), names(result!!))
    }

    @Test
    fun modesAndFilterListChooseWhatIsShown() {
        val a = addMedia(imageFile("a.png"), "image/png")
        addMedia(imageFile("b.jpg"), "image/jpeg")
        // Zero size and zero bytes. The checks that follow show it in no mode.
        addMedia(imageFile("empty.png").apply { writeBytes(ByteArray(0)) }, "image/png", size = 0)
        addMedia(gifFile("moving.gif"), "image/gif")
        // 75,500 ms is 75 whole seconds, shown as 01:15.
        addMedia(videoFile("clip.mp4"), "video/mp4", duration = 75_500, album = "Movies")
        // 300 ms is under half a second, so this video is never listed.
        addMedia(videoFile("blink.mp4"), "video/mp4", duration = 300, album = "Movies")

        // PHOTO: still pictures with content, no GIF, no video; the filter list drops a picked one.
        var picker = open { PhotoSelectorBuilder.builder(caller).mode(PhotoConfig.Mode.PHOTO).setFilterList(listOf(a)).listener { } }
        // In PHOTO mode, a is filtered out, and the empty file, the GIF and both videos are left
        // out, which leaves only b.jpg.
        assertEquals(listOf("b.jpg"), names(MediaSelectDataUtils.imageSelectMediaEntityList))
        assertEquals(1, photoGrid(picker).adapter!!.itemCount)
        // The same uri twice in the filter list drops it once, and the load still finishes.
        open { PhotoSelectorBuilder.builder(caller).mode(PhotoConfig.Mode.PHOTO).setFilterList(listOf(a, a)).listener { } }
        assertEquals(listOf("b.jpg"), names(MediaSelectDataUtils.imageSelectMediaEntityList))

        // GIF: only the GIF.
        picker = open { PhotoSelectorBuilder.builder(caller).mode(PhotoConfig.Mode.GIF).listener { } }
        assertEquals(listOf("moving.gif"), names(MediaSelectDataUtils.imageSelectMediaEntityList))

        // VIDEO: videos of half a second or more, with their length on the cell.
        picker = open { PhotoSelectorBuilder.builder(caller).mode(PhotoConfig.Mode.VIDEO).listener { } }
        val videos = grid(picker.supportFragmentManager.fragments.filterIsInstance<SelectVideoFragment>().single())
        assertEquals(listOf("clip.mp4"), names(MediaSelectDataUtils.videoSelectMediaEntityList))
        assertEquals("01:15", videos.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvVideoDuration).text.toString())

        // ALL: the All/Video/Photo tabs, and albums that narrow the grid.
        picker = open { PhotoSelectorBuilder.builder(caller).mode(PhotoConfig.Mode.ALL).listener { } }
        val container = picker.supportFragmentManager.fragments.filterIsInstance<LocalMediaContainerFragment>().single()
        waitFor("tabs") { container.childFragmentManager.fragments.size == 3 }
        assertEquals(listOf("全部", "视频", "图片"), texts(container.requireView().findViewById(R.id.localTabView)))
        val all = grid(container.childFragmentManager.fragments.filterIsInstance<SelectAllFragment>().single())
        assertEquals(3, all.adapter!!.itemCount)
        assertEquals(listOf("clip.mp4", "b.jpg", "a.png"), names(MediaSelectDataUtils.allSelectMediaEntityList))
        picker.findViewById<View>(R.id.tvAlbumName).performClick()
        val albums = picker.findViewById<RecyclerView>(R.id.rvAlbumView)
        shadowOf(Looper.getMainLooper()).idle()
        // The first entry is the "全部" album, then the albums by source: Movies holds clip.mp4,
        // Camera holds a and b.
        assertEquals(listOf("全部", "Movies", "Camera"), (0 until albums.childCount).map { texts(albums.getChildAt(it)).first() })
        // Picking Camera narrows the All grid to its two photos.
        albums.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Camera", picker.findViewById<TextView>(R.id.tvAlbumName).text.toString())
        assertEquals(listOf("b.jpg", "a.png"), names(MediaSelectDataUtils.allSelectMediaEntityList))
        assertEquals(2, all.adapter!!.itemCount)

        // The tabs' view made again (the fragment kept): one copy of each entry, three pages.
        picker.supportFragmentManager.beginTransaction().detach(container).commitNow()
        picker.supportFragmentManager.beginTransaction().attach(container).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The rebuilt view adds no second copy of each entry and keeps three pages.
        assertEquals(listOf("b.jpg", "a.png"), names(MediaSelectDataUtils.imageSelectMediaEntityList))
        assertEquals(3, container.requireView().findViewById<ViewPager>(R.id.localViewPager).adapter!!.count)
    }

    @Test
    fun ratioAndCopyToPrivate() {
        val pic = imageFile("keep.png", Color.MAGENTA)
        addMedia(pic, "image/png")
        // A file of the same name in another album.
        val twin = File(File(app.cacheDir, "Other").apply { mkdirs() }, "keep.png").also { imageFile("twin.png", Color.CYAN).renameTo(it) }
        addMedia(twin, "image/png", album = "Other")
        // -1 is not a value the listener sends, so the assertion below shows that the listener
        // ran.
        var ratio = -1
        var result: List<SelectMediaEntity>? = null
        val picker = open {
            PhotoSelectorBuilder.builder(caller).mode(PhotoConfig.Mode.PHOTO).isShowSelectRatio(true).isCopyToPrivate(true)
                .listener(object : OnRatioResultListener {
                    override fun onRatioResult(r: Int, list: List<SelectMediaEntity>) { ratio = r; result = list }
                    // Throws if the plain callback is used instead of the ratio one.
                    override fun onResult(list: List<SelectMediaEntity>) = throw AssertionError("the ratio listener is called")
                })
        }
        // Newest first: the twin is at 0 and keep.png at 1, so the result lists the twin first.
        tap(photoGrid(picker), 0)
        tap(photoGrid(picker), 1)
        confirm(picker)
        val dialog = ShadowDialog.getLatestDialog()
        // With isShowSelectRatio, confirming opens a ratio dialog. Choosing the 1:1 option makes
        // the listener receive 2.
        dialog.findViewById<View>(R.id.ratio_1v1_ll).performClick()
        dialog.findViewById<View>(R.id.tvDetermine).performClick()
        // The copying runs in the background, so the test waits for the listener.
        waitFor("copied") { result != null }

        assertEquals(2, ratio)
        // Each copy holds its own file's bytes, in a folder of its album.
        assertEquals(listOf(twin, pic), result!!.map { File(it.path) })
        // Every copy is byte-for-byte its own source, so the two same-named files did not
        // overwrite each other.
        for (picked in result!!) assertArrayEquals(File(picked.path).readBytes(), File(picked.androidQPath).readBytes())
        val copy = File(result!![1].androidQPath)
        // The copies go under the app's Pictures folder, in a folder named by bucket_id
        // ("Camera".hashCode()), with the original name.
        assertEquals(File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "${"Camera".hashCode()}/keep.png"), copy)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun closingWhileLoadingOrCopyingDeliversNothing() {
        // The background work waits for the test to run it, so the screen closes first.
        val io = TestScheduler()
        // From here on, io work runs only when triggerActions is called. That way the screen can
        // be destroyed before the work runs.
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            addMedia(imageFile("a.png"), "image/png")
            PhotoSelectorBuilder.builder(caller).mode(PhotoConfig.Mode.PHOTO).listener { }
            val loading = startedFrom<PictureSelectActivity>(caller)
            // Lets the picker start and queue its load on the io scheduler.
            shadowOf(Looper.getMainLooper()).idle()
            loading.destroy()
            // The load runs only after the screen is gone, and the shared list stays empty.
            io.triggerActions()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, MediaSelectDataUtils.allSelectMediaEntityList.size)

            var result: List<SelectMediaEntity>? = null
            PhotoSelectorBuilder.builder(caller).mode(PhotoConfig.Mode.PHOTO).isCopyToPrivate(true).listener { result = it }
            val copying = startedFrom<PictureSelectActivity>(caller)
            // This time the load runs while the screen is alive, so the grid has its one photo.
            io.triggerActions()
            shadowOf(Looper.getMainLooper()).idle()
            tap(photoGrid(copying.get()), 0)
            // Confirming with isCopyToPrivate queues the copy on io instead of answering at once.
            confirm(copying.get())
            // Destroyed before the copy runs, so the listener is never called.
            copying.destroy()
            io.triggerActions()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(result)
        } finally {
            // Restores the normal schedulers even when an assertion fails.
            RxJavaPlugins.reset()
        }
    }
}
