/*
 * Fixed-text label lambdas typed as RowScope extensions, so they fit a Material3 Button's content
 * slot.
 */
package com.dev.module_ui_composable.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Hard-coded string, so the label ignores the app's string resources.
 */
internal val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "取消",
    )
}

/**
 * Hard-coded like the cancel label.
 */
internal val confirmButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = "确认",
    )
}
