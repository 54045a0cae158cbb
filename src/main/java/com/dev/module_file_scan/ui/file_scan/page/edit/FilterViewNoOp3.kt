/*
 * A zero-argument callback whose invocation has no effect at all.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

internal object FilterViewNoOp3 : () -> Unit {
    override fun invoke() = Unit
}
