/*
 * Acts as a no-argument click callback that hides the modal sheet by launching the suspending
 * hide() on the given scope.
 */
package com.dev.module_zqc_tool.fragment

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetClick(
    private val scope: CoroutineScope,
    private val modalSheetState: SheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            modalSheetState.hide()
        }
    }
}
