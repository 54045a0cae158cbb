/*
 * Maps a list index to a value by applying the given function to the EditImageState at that index.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

import com.dev.module_file_scan.ui.file_scan.state.EditImageState

private class SheetContentContentType(
    private val contentType: (EditImageState) -> Any?,
    private val items: List<EditImageState>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
