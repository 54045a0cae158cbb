/*
 * A zero-argument callback that returns Unit and has no effect.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

internal object SheetContentNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
