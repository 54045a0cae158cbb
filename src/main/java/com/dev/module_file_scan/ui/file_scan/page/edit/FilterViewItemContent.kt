/*
 * Draws the FilterItem at a given index as an icon-and-text entry with 10 dp padding. Its click
 * calls onFilterClick with the item and the current select-all flag.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dev.module_file_scan.base.TextAddImage
import com.dev.module_file_scan.ui.file_scan.state.FilterItem

private class FilterViewItemContent(
    private val items: List<FilterItem>,
    private val onFilterClick: (FilterItem, Boolean) -> Unit,
    private val selectAll: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        TextAddImage(
            image = item.iconRes,
            text = item.name,
            modifier = Modifier.padding(10.dp),
            onClick = remember(onFilterClick, item) {
                // The handler is remembered per onFilterClick and item. selectAll is not a key
                // because the handler reads its value only when clicked, so changes to the flag
                // still reach it.
                FilterViewItemClick(onFilterClick, item, selectAll)
            }
        )
    }
}
