/*
 * Reads the pager's current page on every call, so the value is never cached.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

import androidx.compose.foundation.pager.PagerState

private class CenterViewCurrentPage(
    private val pagerState: PagerState,
) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
