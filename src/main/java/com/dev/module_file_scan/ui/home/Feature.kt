/*
 * Holds one home feature entry: a drawable cover, a title, recommendation and VIP flags, and a
 * click handler that does nothing by default.
 */
package com.dev.module_file_scan.ui.home

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.navigation.NavHostController

data class Feature(
    @DrawableRes val cover: Int,
    val title: String,
    val isRecommendation: Boolean = false,
    val isVip: Boolean = false,
    val onClick: (Context, NavHostController) -> Unit = { _, _ ->
    }
)
