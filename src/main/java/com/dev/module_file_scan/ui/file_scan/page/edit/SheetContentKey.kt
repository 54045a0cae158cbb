/*
 * Turns an index into a value by passing the EditImageState stored there to the key function.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

import com.dev.module_file_scan.ui.file_scan.state.EditImageState

private class SheetContentKey(
    private val key: (EditImageState) -> Any?,
    private val items: List<EditImageState>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
