/*
 * A private singleton function value that does nothing on each invoke.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

private object BottomBarNoOp3 : () -> Unit {
    override fun invoke() {}
}
