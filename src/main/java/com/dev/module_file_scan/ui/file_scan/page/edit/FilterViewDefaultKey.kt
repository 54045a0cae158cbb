/*
 * Supplies a function that returns null for every FilterItem it is given.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

import com.dev.module_file_scan.ui.file_scan.state.FilterItem

private object FilterViewDefaultKey : (FilterItem) -> Nothing? {
    override fun invoke(item: FilterItem): Nothing? = null
}
