/*
 * Hides the modal bottom sheet and suspends until hide returns; the CoroutineScope argument is not
 * used.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

private class HideSheetAction(
    private val sheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
