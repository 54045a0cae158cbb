/*
 * Looks up the EditImageState at an index and hands it to ShareItem with the unSelectEditState
 * held by this object. All entries built from one instance therefore share that state.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dev.module_file_scan.ui.file_scan.state.EditImageState

/** One entry of the share list, rendered with [ShareItem]. */
private class SheetContentItem(
    private val items: List<EditImageState>,
    private val unSelectEditState: MutableState<List<EditImageState>>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        ShareItem(
            image = item,
            unSelectEditState = unSelectEditState
        )
    }
}
