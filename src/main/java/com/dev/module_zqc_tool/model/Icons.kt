package com.dev.module_zqc_tool.model

import com.dev.module_zqc_tool.R

/**
 * Pairs of label and icon; list order is the index handed to onScanNavigate.
 */
val scanIcons = listOf(
    "文件扫描" to R.mipmap.module_scan_banner_ic1,
    "文字识别" to R.mipmap.module_scan_banner_ic2,
    "拍照识别" to R.mipmap.module_scan_banner_ic3,
    "表格识别" to R.mipmap.module_scan_banner_ic4
)
val docImages = listOf(
    R.mipmap.module_tool_wdzh_1,
    R.mipmap.module_tool_wdzh_2,
    R.mipmap.module_tool_wdzh_3,
    R.mipmap.module_tool_wdzh_4
)

/**
 * Four images, one per time entry index 0..3 in onTimeNavigate.
 */
val timeImages = listOf(
    R.mipmap.module_tool_wdzh_5,
    R.mipmap.module_tool_wdzh_6,
    R.mipmap.module_tool_wdzh_7,
    R.mipmap.module_tool_wdzh_8
)
