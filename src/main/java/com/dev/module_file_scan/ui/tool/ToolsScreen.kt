package com.dev.module_file_scan.ui.tool

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dev.module_ui_composable.view.ad.BannerAdView

/** The Documents tab of ConvertMainScreen: the banner ad. */
@Composable
fun ToolsScreen(navHostController: NavHostController) {
    BannerAdView()
}
