/*
 * A closed set of singleton entries, each pairing a mipmap resource id with a display title, so a
 * when over OcrScanIcons needs no else branch.
 */
package com.dev.module_file_scan.utils

import com.dev.module_file_scan.R

sealed class OcrScanIcons(val icon: Int, val title: String) {
    data object DocScan : OcrScanIcons(
        R.mipmap.module_scan_ocr_ic1,
        "文档扫描"
    )

    data object GraphicScan : OcrScanIcons(
        R.mipmap.module_scan_ocr_ic2,
        "图文扫描"
    )

    data object PictureScan : OcrScanIcons(
        R.mipmap.module_scan_ocr_ic3,
        "拍照识物"
    )
    /**
     * Uses the same title text as ScanIcons.OnlineTranslation, but its own icon.
     */
    data object TranslateScan : OcrScanIcons(
        R.mipmap.module_scan_ocr_ic4,
        "在线翻译"
    )

    data object ExcelScan : OcrScanIcons(
        R.mipmap.module_scan_ocr_ic5,
        "表格扫描"
    )

    data object UniversalScan : OcrScanIcons(
        R.mipmap.module_scan_ocr_ic6,
        "通用扫描"
    )

}
