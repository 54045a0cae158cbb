/*
 * Draws one indicator dot for a lazy list item, using the item's index to choose between two theme
 * colors by comparing it with the pager's current page.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.dev.module_file_scan.theme.colorDADADA
import com.dev.module_file_scan.theme.colorFF1E6CFF

private class CenterViewItem(
    private val pagerState: PagerState,
) {
    @Composable
    fun LazyItemScope.Item(
        index: Int,
    ) {
        // Reading currentPage inside composition makes each dot recompose when the page changes;
        // with currentPage 2, only the item at index 2 gets colorFF1E6CFF.
        val color = if (pagerState.currentPage == index) colorFF1E6CFF else colorDADADA
        // Padding comes before clip and background, so a 5dp ring stays unpainted and only the
        // inner 6dp square is clipped to a circle and filled.
        Box(
            modifier = Modifier
                .padding(5.dp)
                .clip(CircleShape)
                .background(color)
                .size(6.dp),
        )
    }
}
