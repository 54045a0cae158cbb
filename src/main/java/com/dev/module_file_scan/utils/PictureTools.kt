/*
 * Four singleton image-tool entries, each holding a mipmap id and a title. Their icons continue
 * the module_scan_ocr_ic numbering from 7.
 */
package com.dev.module_file_scan.utils

import com.dev.module_file_scan.R

sealed class PictureTools(val icon: Int, val title: String) {
    data object EraseHandwriting : PictureTools(
        R.mipmap.module_scan_ocr_ic7,
        "擦除手写"
    )

    data object RemoveWatermark : PictureTools(
        R.mipmap.module_scan_ocr_ic8,
        "去除水印"
    )

    data object PSDetection : PictureTools(
        R.mipmap.module_scan_ocr_ic9,
        "PS检测"
    )

    data object ScreenStriping : PictureTools(
        R.mipmap.module_scan_ocr_ic10,
        "除屏幕纹"
    )

}
