/*
 * Adapts a three-argument span rule to the two-argument form a lazy grid calls, passing each item
 * looked up by index.
 */
package com.dev.module_file_scan.ui.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class FeatureRegionItemSpan(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The index must lie within items, or the list lookup throws.
        return span(scope, index, items[index])
    }
}
