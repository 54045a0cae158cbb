/*
 * Builds a ConvertHistoryViewModel from the two format strings fixed at construction; it serves as
 * a creation function for CreationExtras.
 */
package com.dev.module_file_scan.ui.file_convert

import androidx.lifecycle.viewmodel.CreationExtras

import com.dev.module_file_scan.ui.file_convert.history.ConvertHistoryViewModel

internal class ConvertHistoryViewModelFactory(
    private val oriFormat: String,
    private val destFormat: String
) : (CreationExtras) -> ConvertHistoryViewModel {
    /**
     * The extras argument is never read.
     */
    override fun invoke(extras: CreationExtras): ConvertHistoryViewModel =
        ConvertHistoryViewModel(oriFormat, destFormat)
}
