/*
 * Hides the modal sheet when invoked; it suspends, so it must run inside a coroutine.
 */
package com.dev.module_zqc_tool.fragment

import androidx.compose.material3.SheetState

class HideSheetOnDismiss (
    private val modalSheetState: SheetState
) {
    suspend operator fun invoke() {
        modalSheetState.hide()
    }
}
