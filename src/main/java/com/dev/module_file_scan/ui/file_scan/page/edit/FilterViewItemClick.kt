package com.dev.module_file_scan.ui.file_scan.page.edit

import androidx.compose.runtime.MutableState
import com.dev.module_file_scan.ui.file_scan.state.FilterItem

/** Click on a filter entry: reports the item together with the current select-all flag. */
internal class FilterViewItemClick(
    private val onFilterClick: (FilterItem, Boolean) -> Unit,
    private val item: FilterItem,
    private val selectAll: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Reads selectAll at click time, not at creation, so later toggles of the flag are seen
     * without rebuilding this object.
     */
    override fun invoke() {
        onFilterClick(item, selectAll.value)
    }
}
