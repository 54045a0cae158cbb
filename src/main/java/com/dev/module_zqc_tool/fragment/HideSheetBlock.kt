package com.dev.module_zqc_tool.fragment

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Hides the sheet, as the block of a launched coroutine.
 */
class HideSheetBlock(
    private val modalSheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        modalSheetState.hide()
    }
}
