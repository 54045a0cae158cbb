/*
 * Drives each image tool from the home screen (TestActivity) under Robolectric with native
 * graphics, with StandInServer answering the tool requests. Every test first grants media access
 * and waits for the API key fetched at app start. It then builds a PNG in the cache, lists it as
 * the only row of a fresh FakeMediaStore, and walks through the real PictureSelectActivity to pick
 * it. After that it taps the tool's action and checks the outcome through on-screen text, toasts
 * or the files saved under DCIM/Camera. Toasts are reset after each wait, so a later wait for the
 * same text cannot match an old toast.
 */
package com.dev.module_image_processing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.os.Environment
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.dev.module_image_processing.utils.GetKeyUtils
import com.dev.module_picture_select.activity.PictureSelectActivity
import com.dev.module_picture_select.R as PickerR
import com.dev.module_picture_select.FakeMediaStore
import com.dev.module_picture_select.fragment.SelectPhotoFragment
import com.dev.module_picture_select.utils.MediaSelectDataUtils
import com.dev.module_picture_select.utils.QuickClickUtils
import com.example.module_hzd_host.waitFor
import com.example.module_hzd_host.grantMedia
import com.example.module_hzd_host.latestToast
import com.example.module_hzd_host.launcherEntries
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration

/** The four image tools, reached from their launcher entry's home (TestActivity), answered by the local stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageToolsTest {
    /** The user starts the image tools from their own launcher entry. */
    @get:Rule
    val rule = AndroidComposeTestRule(ActivityScenarioRule<TestActivity>(launcherEntries().single { it.first == "图片工具" }.second)) { r ->
        var activity: TestActivity? = null
        // Under Robolectric, onActivity runs its block at once on the main thread, so the activity
        // is already set when the next line unwraps it.
        r.scenario.onActivity { activity = it }
        activity!!
    }

    companion object {
        // Started before the app is, so the key look-up at app start reaches it.
        @BeforeClass
        @JvmStatic
        fun server() {
            // Runs once for the class, before the rule starts TestActivity.
            StandInServer.start()
        }
    }

    @Before
    fun keys() {
        // Granted before anything opens the picker, which reads the media store.
        grantMedia()
        // The key is loaded asynchronously at app start, and tool requests depend on it. Waits up
        // to 10 s for a non-empty value.
        rule.waitUntil(10_000) { GetKeyUtils.apikey.isNotEmpty() }
    }

    private fun photo(name: String, w: Int, h: Int, color: Int = Color.RED): File =
        File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, name).also { f ->
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            // PNG is lossless, so decoding the saved result later gives back the exact fill colour
            // checked in the tests.
            f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

    /**
     * From home, opens [tool] and picks [file] in the media picker it opens, as the user would:
     * the file is the gallery's one photo, tapped and confirmed.
     */
    private fun openAndPick(tool: String, file: File) {
        // A fresh media store and picker each time: the picker keeps its selection and click
        // times in statics.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // Empties the picker's static selection lists, so a photo picked in an earlier call is not
        // still selected.
        MediaSelectDataUtils.clearAll()
        for (owner in listOf(PictureSelectActivity::class.java, QuickClickUtils::class.java)) {
            // Zeroes the private static last-click time through reflection, so the first tap in
            // this picker is never treated as too soon after the previous test's taps.
            owner.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        }
        // The picker's grid then holds exactly this file at position 0.
        rule.activity.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
            put("_data", file.path); put("_display_name", file.name); put("mime_type", "image/png"); put("_size", file.length())
            put("bucket_id", 1); put("bucket_display_name", "Camera"); put("relative_path", "DCIM/Camera/")
            put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        })
        rule.onNodeWithText(tool).performClick()
        rule.onNodeWithText("选择照片").performClick()
        rule.waitForIdle()
        // The tool launches the picker as a separate activity, and Robolectric only records that
        // start. The test builds the activity itself from the recorded intent.
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(PictureSelectActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(PictureSelectActivity::class.java, intent).setup()
        val picker = screen.get()
        // The picker shows a dialog while it loads the media store. Once that dialog is hidden,
        // the grid is filled.
        waitFor("media loaded") { !ShadowDialog.getLatestDialog().isShowing }
        val grid = picker.supportFragmentManager.fragments.filterIsInstance<SelectPhotoFragment>().single()
            .requireView().findViewById<RecyclerView>(PickerR.id.recyclerView)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(PickerR.id.ivPreviewImg).performClick()
        Thread.sleep(550) // the picker drops a tap within 500 ms of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        picker.findViewById<View>(PickerR.id.tvGoNext).performClick()
        // Destroying the picker screen lets the tool screen get the confirmed selection.
        // waitForIdle then lets Compose show the result.
        screen.destroy()
        rule.waitForIdle()
    }

    /**
     * Polls for up to 10 s until at least one node shows the text.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForToast(text: String) {
        rule.waitUntil(10_000) { latestToast() == text }
        // Needed when one text is awaited twice. In the size loop, the second "图片尺寸不符" wait would
        // otherwise pass at once on the first case's toast.
        ShadowToast.reset()
    }

    /**
     * The folder where the saved result is expected. It is cleared at the start of each saving
     * test, so the single-file checks hold.
     */
    private fun camera() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")

    @Test
    fun watermarkRemovalSavesTheAnswerToTheCameraFolder() {
        camera().deleteRecursively()
        openAndPick("去水印", photo("mark.png", 60, 80))
        rule.onNodeWithText("一键去除").performClick()
        waitForText("保存到相册")
        // A failed save keeps the result on screen for another try.
        val temp = File(rule.activity.cacheDir, "temp").also { it.deleteRecursively(); it.writeText("") }
        rule.onNodeWithText("保存到相册").performClick()
        waitForToast("保存失败，请重试")
        temp.delete()
        rule.onNodeWithText("保存到相册").performClick()
        waitForToast("保存成功")
        // This label is on the home screen, so seeing it shows that a successful save leaves the
        // tool.
        waitForText("去摩尔纹") // back home
        val saved = camera().listFiles()!!.single()
        assertTrue(saved.name.endsWith(".png"))
        val bitmap = BitmapFactory.decodeFile(saved.path)
        // The 60×80 input comes back at its width, and its centre pixel (30, 40) is still red.
        assertEquals(60, bitmap.width)
        assertEquals(Color.RED, bitmap.getPixel(30, 40))
    }

    @Test
    fun moireRemovalAsksBeforeDroppingAnUnsavedResult() {
        camera().deleteRecursively()
        openAndPick("去摩尔纹", photo("moire.png", 40, 40))
        rule.onNodeWithText("一键去除").performClick()
        waitForText("保存到相册")
        rule.onNodeWithContentDescription("返回").performClick()
        waitForText("还未保存，退出会丢失结果，您确定要退出吗？")
        rule.onNodeWithText("取消").performClick()
        // The dialog's "取消" choice goes home without saving, so the camera folder stays empty or
        // absent.
        waitForText("手写擦除")
        assertTrue(camera().listFiles().isNullOrEmpty())
    }

    @Test
    fun handwritingEraseSavesWhenLeavingIsConfirmed() {
        camera().deleteRecursively()
        openAndPick("手写擦除", photo("hand.png", 50, 30, Color.BLUE))
        rule.onNodeWithText("一键去除").performClick()
        waitForText("保存到相册")
        rule.onNodeWithContentDescription("返回").performClick()
        waitForText("还未保存，退出会丢失结果，您确定要退出吗？")
        rule.onNodeWithText("保存").performClick()
        waitForToast("保存成功")
        waitForText("PS检测")
        // The blue input's corner pixel proves that the saved file is this run's answer.
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(camera().listFiles()!!.single().path).getPixel(0, 0))
    }

    @Test
    fun tamperDetectionShowsTheAnswer() {
        openAndPick("PS检测", photo("id.png", 80, 50))
        rule.onNodeWithText("一键识别").performClick()
        waitForText("无篡改")
        rule.onNodeWithText("识别结果").assertExists()
        rule.onNodeWithContentDescription("识别结果").assertExists()
    }

    @Test
    fun sizeAndPixelRulesRefuseBadImages() {
        // Pads a valid 40×40 PNG to 10 × 1024 × 1024 + 1 = 10,485,761 bytes, one byte over the
        // size rule.
        val big = photo("big.png", 40, 40).also { RandomAccessFile(it, "rw").use { f -> f.setLength(10L * 1024 * 1024 + 1) } }
        // Each bad file is one step outside a rule. A 19 px width is below the 20 px side that
        // passes at the end, and a 10001 px width is above the upper limit.
        val cases = listOf(big to "图片大小不超过10M", photo("thin.png", 19, 40) to "图片尺寸不符", photo("wide.png", 10001, 20) to "图片尺寸不符")
        for ((file, message) in cases) {
            openAndPick("去水印", file)
            rule.onNodeWithText("一键去除").performClick()
            waitForToast(message)
            // After a refusal the tool stays on its input screen, and the action button is still
            // shown.
            rule.onNodeWithText("一键去除").assertExists()
            // Goes back home, so the next openAndPick starts from the tool list.
            rule.onNodeWithContentDescription("返回").performClick()
            waitForText("去摩尔纹")
        }
        // The smallest allowed side goes through.
        openAndPick("去水印", photo("small.png", 20, 20))
        rule.onNodeWithText("一键去除").performClick()
        waitForText("保存到相册")
    }

    @Test
    fun aRefusedKeyShowsTheServersErrorCode() {
        // The key is a shared static. It is restored in finally, so later code gets the real key
        // even when an assertion fails.
        val key = GetKeyUtils.apikey
        try {
            GetKeyUtils.apikey = "not-the-key"
            openAndPick("去摩尔纹", photo("refused.png", 40, 40))
            rule.onNodeWithText("一键去除").performClick()
            // The server refuses the wrong key, and the toast carries its code. The tool stays
            // ready for another try.
            waitForToast("图片处理失败：错误码40102")
            rule.onNodeWithText("一键去除").assertExists()
        } finally {
            GetKeyUtils.apikey = key
        }
    }
}
