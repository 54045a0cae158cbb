/*
 * Holds constant navigation route strings, each built by prepending PREFIX, so HOME is
 * "module_file_scan/HOME".
 */
package com.dev.module_file_scan.ui.main

object NavRoute {
    const val PREFIX = "module_file_scan/"

    /**
     * 主页面-文档
     */
    const val DOCUMENTS = PREFIX + "DOCUMENTS"

    /**
     * 主页面-首页
     */
    const val HOME = PREFIX + "HOME"

    /**
     * 主页面-我的
     */
    const val MINE = PREFIX + "MINE"

    const val CAMERA = PREFIX + "CAMERA"

    /**
     * The suffix keeps its case as written, so Edit is "module_file_scan/Edit".
     */
    const val Edit = PREFIX + "Edit"

    const val Sort = PREFIX + "Sort"
}
