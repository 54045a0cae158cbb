package com.example.module_hzd_host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Runs the main looper until [done] holds, while background work (Room, IO) goes on. */
fun waitFor(what: String = "condition", done: () -> Boolean) {
    // 300 rounds with a 20 ms sleep between them give about 6 s, plus idle time, before the wait
    // fails.
    repeat(300) {
        // Idling runs the main-thread tasks that background work has posted back.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/**
 * Both the newer per-type media permissions and the legacy storage ones are granted, so whichever
 * the SDK checks passes.
 */
fun grantMedia() {
    shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(
        android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
        android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
}

/** Writes a small image file, as the user's gallery would hold. */
fun imageFile(name: String, color: Int = Color.RED): File {
    val dir = ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir
    return File(dir, name).also { f ->
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** A gallery file that no image decoder reads. */
fun unreadableImage(name: String): File =
    File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, name).apply { writeText("not an image") }

/**
 * The user taps [button] and picks [file] in the PictureSelector gallery it opens. The user is
 * not quick: PictureSelector drops a second open within 600 ms of the clock.
 */
fun pickInGallery(button: View, file: File) {
    // Advancing the clock 1 s puts this open outside the 600 ms window of the previous one.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    button.performClick()
    // The mime type is always image/png, even for .heic files, so only the decoder can reject
    // them.
    val media = LocalMedia().apply { realPath = file.path; path = file.path; mimeType = "image/png" }
    // This calls the listener the open has just set, as if the user had confirmed the pick.
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
}

/** The package's launcher entries (MAIN/LAUNCHER), highest priority first as the system resolves them, by their labels. */
fun launcherEntries(): List<Pair<String, Intent>> {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    return app.packageManager.queryIntentActivities(launcher, 0)
        .map { it.loadLabel(app.packageManager).toString() to Intent(launcher).setClassName(app, it.activityInfo.name) }
}

/** The activities started since the last look (Robolectric keeps one queue for the app). */
fun startedIntents(from: Activity): List<Intent> = generateSequence { shadowOf(from).nextStartedActivity }.toList()

/** Builds the [A] that was started last, as the system would. */
inline fun <reified A : Activity> startedFrom(from: Activity): ActivityController<A> {
    // The last matching start is used, and the other queued intents are dropped with it. The call
    // throws if A was never started.
    val intent = startedIntents(from).last { it.component?.className == A::class.java.name }
    return Robolectric.buildActivity(A::class.java, intent).setup()
}

/**
 * The search is depth-first and returns the first TabLayout found, or null.
 */
fun tabs(view: View): com.google.android.material.tabs.TabLayout? = view as? com.google.android.material.tabs.TabLayout
    ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tabs(g.getChildAt(it)) } }

/** The user opens the launcher's tab at [position]; its page is an [F]. */
inline fun <reified F : androidx.fragment.app.Fragment> homeTab(main: MainActivity, position: Int): F {
    tabs(main.window.decorView)!!.getTabAt(position)!!.select()
    // The page's fragment attaches only after the looper runs.
    waitFor { main.supportFragmentManager.fragments.any { it is F } }
    return main.supportFragmentManager.fragments.filterIsInstance<F>().single()
}

fun starPage(main: MainActivity) = homeTab<TicketsStarPageFragment>(main, 1)

/** utilcodex's ToastUtils shows its text in a view of its own. */
fun latestToast(): String? = ShadowToast.getLatestToast()?.let { toast ->
    toast.view?.let { texts(it).firstOrNull() } ?: ShadowToast.getTextOfLatestToast()?.toString()
}

fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Each test starts as a fresh process on a fresh install: the app's databases and
 * PictureSelector's last-click time, the VIP flag, FileProvider's folders and ARouter's context are statics that would
 * outlive a test.
 */
fun freshProcess() {
    // Zeroing the click time keeps the first gallery open of a test from being dropped as a
    // repeat.
    com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    val field = com.example.module_hzd_host.db.AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as? androidx.room.RoomDatabase)?.close()
    field.set(null, null)
    val matters = com.jtkj.common.MyDb.database.manager.MattersManager::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (matters.get(null) as? android.database.sqlite.SQLiteOpenHelper)?.close()
    matters.set(null, null)
    com.torvato.lib_base.user.UserInfoUtils.getInstance().isVip = false
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    com.dev.module_file_scan.room.ScanDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.let { f ->
        (f.get(null) as? androidx.room.RoomDatabase)?.close()
        f.set(null, null)
    }
    // Both router classes keep a hasInit flag. Clearing both lets the init below run again with
    // this test's application context.
    for (router in listOf(com.alibaba.android.arouter.launcher.ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
        router.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
    }
    com.alibaba.android.arouter.launcher.ARouter.init(ApplicationProvider.getApplicationContext())
}
