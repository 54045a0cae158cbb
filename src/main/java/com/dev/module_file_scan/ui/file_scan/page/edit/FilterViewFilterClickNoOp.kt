package com.dev.module_file_scan.ui.file_scan.page.edit

import com.dev.module_file_scan.ui.file_scan.state.FilterItem

/** Default `onFilterClick` of [FilterView]: does nothing. */
internal object FilterViewFilterClickNoOp : (FilterItem, Boolean) -> Unit {
    override fun invoke(item: FilterItem, isUnSelect: Boolean) = Unit
}
