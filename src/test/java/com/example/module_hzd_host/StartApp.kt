package com.example.module_hzd_host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as the launcher would, with the local stand-in server: `mvn test -Dtest=StartApp`
 * (surefire's own pattern skips this class). Starts each launcher entry in turn, prints the texts
 * on its screen and writes target/start-<activity>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        // The local stand-in of the app's servers, up before the app starts and asks for its keys.
        @BeforeClass
        @JvmStatic
        fun server() {
            println("stand-in server: " + standin.StandInServer.start())
        }
    }

    /**
     * The unmerged tree is walked so that every Text node is listed, in tree order.
     */
    private fun composeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { composeTexts(it) }

    /** The texts on screen, those of Compose screens too. */
    private fun screenTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
        else -> texts(view)
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The tickets home is the first launcher entry, and the package's launch intent opens it.
        assertEquals(MainActivity::class.java.name, launcherEntries().first().second.component!!.className)
        assertEquals(launcherEntries().first().second.component, app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component)
        for ((label, intent) in launcherEntries()) {
            // Every launcher entry names an Activity, which makes the unchecked cast hold.
            val type = Class.forName(intent.component!!.className) as Class<android.app.Activity>
            println("launcher entry: $label (${type.name})")
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // One looper round lets posted work run before the screen is read and drawn.
            waitFor { true }
            val root = activity.window.decorView
            screenTexts(root).filter { it.isNotBlank() }.forEach { println("text: $it") }
            // createBitmap throws on a zero width or height, which a view that has not been laid
            // out has; coerceAtLeast(1) avoids that.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = "target/start-${type.simpleName}.png"
            // The quality argument is ignored for lossless PNG.
            File(png).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: $png")
        }
    }
}
