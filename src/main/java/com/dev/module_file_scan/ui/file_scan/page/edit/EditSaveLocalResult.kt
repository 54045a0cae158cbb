/*
 * Stores the boolean save outcome in saveResultTag, so any composable reading it recomposes.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

import androidx.compose.runtime.MutableState

internal class EditSaveLocalResult(
    private val saveResultTag: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        saveResultTag.value = ok
    }
}
