/*
 * Codes choosing how recognized text is saved to file.
 */
package com.dev.module_file_scan.base

object TextRecoSave {
    //保存成txt文件
    const val AS_TXT = 1

    //保存成doc文件
    const val AS_DOC = 2

    //保存成doc文件并插入图片
    const val AS_DOC_WITH_PIC = 3
}
