package com.jtkj.common.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

object MyStatusBarUtils {
    /** Colours the status bar with [color] (e.g. "#ffffff"), with dark icons on a light colour. */
    @JvmStatic
    fun setStatusBar(activity: Activity, color: String) {
        // Takes #RRGGBB, #AARRGGBB or a colour name. Any other text throws
        // IllegalArgumentException.
        val value = Color.parseColor(color)
        activity.window.statusBarColor = value
        // Luminance runs from 0 to 1. Above 0.5 counts as light and gets dark icons.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars =
            ColorUtils.calculateLuminance(value) > 0.5
    }
}
