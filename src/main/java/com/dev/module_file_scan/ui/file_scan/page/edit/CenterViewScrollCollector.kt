/*
 * Animates the lazy list to each Int item index it collects, and each emit suspends until that
 * scroll animation finishes.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.flow.FlowCollector

private class CenterViewScrollCollector(
    private val scrollState: LazyListState,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        scrollState.animateScrollToItem(value)
    }
}
