/*
 * Provides a lazy-grid span function that stretches an item across a full row.
 */
package com.dev.module_file_scan.ui.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private object FeatureRegionFullSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(item: LazyGridItemSpanScope): GridItemSpan {
        // maxLineSpan is the grid's column count, so three columns give span 3.
        return GridItemSpan(item.maxLineSpan)
    }
}
