/*
 * Suspends until the modal sheet is hidden, so callers need a coroutine.
 */
package com.dev.module_zqc_tool.fragment

import androidx.compose.material3.SheetState

class HideSheetEffect(
    private val modalSheetState: SheetState
) {
    suspend operator fun invoke() {
        modalSheetState.hide()
    }
}
