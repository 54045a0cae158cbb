/*
 * Defines the navigation destinations of the image-processing module, each pairing a route string
 * with a string resource used as its on-screen label.
 */
package com.dev.module_image_processing

import androidx.annotation.StringRes

/**
 * NavHost matches destinations by route, so each route value must stay unique among these objects.
 */
sealed class Screen(val route: String, @StringRes val resourceId: Int) {
    data object Home : Screen("home", R.string.home)
    data object ManipulationDetection : Screen("manipulation_detection", R.string.manipulation_detection)
    data object MoireRemove : Screen("moire_remove", R.string.moire_remove)
    data object HandwrittenErase : Screen("handwritten_erase", R.string.handwritten_erase)
    data object WatermarkRemove : Screen("watermark_remove", R.string.watermark_remove)
}
