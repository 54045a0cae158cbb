/*
 * Maps a list index to a value by applying the given function to the FilterItem at that index.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

import com.dev.module_file_scan.ui.file_scan.state.FilterItem

private class FilterViewContentType(
    private val contentType: (FilterItem) -> Any?,
    private val items: List<FilterItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
