/*
 * Turns an index into a value by passing the FilterItem stored there to the key function.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

import com.dev.module_file_scan.ui.file_scan.state.FilterItem

private class FilterViewKey(
    private val key: (FilterItem) -> Any?,
    private val items: List<FilterItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
