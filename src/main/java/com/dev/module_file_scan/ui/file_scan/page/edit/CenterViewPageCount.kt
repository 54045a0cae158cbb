/*
 * Returns the fixed page count 3 every time it is invoked.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

private object CenterViewPageCount : () -> Int {
    override fun invoke(): Int = 3
}
