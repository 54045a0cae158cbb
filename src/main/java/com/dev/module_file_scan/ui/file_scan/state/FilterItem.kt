/*
 * Defines a closed set of image filters. Each is a singleton carrying a display name and a mipmap
 * icon resource, so a when over FilterItem can cover every case.
 */
package com.dev.module_file_scan.ui.file_scan.state

import com.dev.module_file_scan.R

/**
 * 滤镜项
 */
sealed class FilterItem(val name: String, val iconRes: Int) {
    data object Original : FilterItem("原图", R.mipmap.module_file_scan_icon_yt_lj)
    data object BlackAndWhite : FilterItem("黑白", R.mipmap.module_file_scan_icon_hb_lj)
    data object Gray : FilterItem("灰度", R.mipmap.module_file_scan_icon_hd_lj)
    data object Sharpen : FilterItem("增强并锐化", R.mipmap.module_file_scan_icon_qqbrh_lj)
    data object Brighten : FilterItem("增亮", R.mipmap.module_file_scan_icon_zl_lj)
}
