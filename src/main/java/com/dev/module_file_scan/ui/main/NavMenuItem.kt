/*
 * Defines the closed set of bottom-navigation tabs, each tying a NavRoute constant to a display
 * title and a pair of mipmap icons.
 */
package com.dev.module_file_scan.ui.main

import com.dev.module_file_scan.R

/**
 * Every tab passes icons as a pair of a _sel mipmap then a _nor mipmap, and leaves iconVector
 * null.
 */
sealed class NavMenuItem(
    val route: String,
    val title: String,
    val iconVector: Int? = null,
    val icons: Pair<Int, Int>? = null
) {
    data object Documents : NavMenuItem(
        route = NavRoute.DOCUMENTS,
        title = "文档",
        icons = R.mipmap.module_file_scan_icon_wd_tab_sel to R.mipmap.module_file_scan_icon_wd_tab_nor,
    )

    data object Home : NavMenuItem(
        route = NavRoute.HOME,
        title = "首页",
        icons = R.mipmap.module_file_scan_icon_sy_tab_sel to R.mipmap.module_file_scan_icon_sy_tab_nor
    )

    data object Mine : NavMenuItem(
        route = NavRoute.MINE,
        title = "我的",
        icons = R.mipmap.module_file_scan_icon_mine_tab_sel to R.mipmap.module_file_scan_icon_mine_tab_nor
    )
}
