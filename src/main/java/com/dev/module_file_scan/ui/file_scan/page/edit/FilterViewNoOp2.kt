/*
 * Provides a zero-argument callback that does nothing when invoked.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

internal object FilterViewNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
