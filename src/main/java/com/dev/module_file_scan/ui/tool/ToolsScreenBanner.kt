/*
 * Stores one composable lambda that renders BannerAdView, so callers can pass it as content.
 */
package com.dev.module_file_scan.ui.tool

import androidx.compose.runtime.Composable
import com.dev.module_ui_composable.view.ad.BannerAdView

internal object ToolsScreenBanner {
    internal val content: @Composable () -> Unit = {
        BannerAdView()
    }
}
