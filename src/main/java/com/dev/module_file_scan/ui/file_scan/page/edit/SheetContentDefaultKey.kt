/*
 * Supplies a function that returns null for every EditImageState it is given.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

import com.dev.module_file_scan.ui.file_scan.state.EditImageState

private object SheetContentDefaultKey : (EditImageState) -> Nothing? {
    override fun invoke(item: EditImageState): Nothing? = null
}
