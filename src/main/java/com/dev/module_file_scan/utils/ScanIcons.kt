/*
 * A sealed set of eight singleton scan entries, each carrying a module_scan_ic mipmap id and a
 * display title. Because the set is closed, a when over ScanIcons can be exhaustive.
 */
package com.dev.module_file_scan.utils

import com.dev.module_file_scan.R

sealed class ScanIcons(val icon: Int, val title: String) {
    /**
     * Icon numbers 1 to 8 follow declaration order, so icon n sits at index n-1 of scanIconsArray.
     */
    data object GraphicScan : ScanIcons(
        R.mipmap.module_scan_ic1,
        "图文扫描"
    )

    data object ExcelScan : ScanIcons(
        R.mipmap.module_scan_ic2,
        "表格扫描"
    )

    data object DocScan : ScanIcons(
        R.mipmap.module_scan_ic3,
        "文档扫描"
    )

    data object OnlineTranslation : ScanIcons(
        R.mipmap.module_scan_ic4,
        "在线翻译"
    )

    data object BankCardScan : ScanIcons(
        R.mipmap.module_scan_ic5,
        "银行卡扫描"
    )

    data object HouseholdRegisterScan : ScanIcons(
        R.mipmap.module_scan_ic6,
        "户口本扫描"
    )

    data object IdentityCardScan : ScanIcons(
        R.mipmap.module_scan_ic7,
        "身份证扫描"
    )

    data object UniversalScan : ScanIcons(
        R.mipmap.module_scan_ic8,
        "通用扫描"
    )
}
