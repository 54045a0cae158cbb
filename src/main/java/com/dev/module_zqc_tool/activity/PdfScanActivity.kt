package com.dev.module_zqc_tool.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.rememberNavController
import com.dev.module_file_scan.ui.main.ConvertMainScreen
import com.dev.module_file_scan.ui.main.NavMenuItem

/**
 * Hosts [ConvertMainScreen] for one of the tool home's document tiles: position 0-3 opens the
 * conversion intro of PDF to image, Excel, Word or PPT.
 */
class PdfScanActivity : ComponentActivity() {

    companion object {
        private const val POSITION = "position"

        /**
         * JvmStatic lets Java callers write PdfScanActivity.go(context, position).
         */
        @JvmStatic
        fun go(context: Context, position: Int) {
            context.startActivity(Intent(context, PdfScanActivity::class.java).putExtra(POSITION, position))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to 0, the PDF to image intro.
        val position = intent.getIntExtra(POSITION, 0)
        setContent {
            // Remembered, so the LaunchedEffect keyed on it starts once and is not restarted on
            // recomposition.
            val controller = rememberNavController()
            ConvertMainScreen(controller = controller, position = position)
            // Home only forwards to the intro, and coming back to it would forward again: leaving
            // the intro closes the host, back to the tile that opened it.
            LaunchedEffect(controller) {
                // The first emission is Home, with left still false, so the screen does not close
                // at once. Example: Home, then intro (left becomes true), then back to Home, which
                // finishes.
                var left = false
                controller.currentBackStackEntryFlow.collect { entry ->
                    if (entry.destination.route != NavMenuItem.Home.route) left = true
                    else if (left) finish()
                }
            }
        }
    }
}
