/*
 * Wires the current PDF toggle and unselected image list into EditViewModel.saveToFile, with
 * EditSaveLocalResult writing the outcome into saveResultTag.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

import android.content.Context

import androidx.compose.runtime.MutableState

import com.dev.module_file_scan.ui.file_scan.state.EditImageState

internal class EditSaveLocalAction(
    private val vm: EditViewModel,
    private val context: Context,
    private val checkedPdf: MutableState<Boolean>,
    private val unSelectEditState: MutableState<List<EditImageState>>,
    private val saveResultTag: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Unlike the other save actions, this one saves to public storage and does not share.
     */
    override fun invoke() {
        // Each call reads the state values as they are at that moment and creates a new result
        // callback around the same saveResultTag.
        vm.saveToFile(
            context = context,
            isPdfType = checkedPdf.value,
            unSelectList = unSelectEditState.value,
            saveToPublic = true,
            share = false,
            saveCallback = EditSaveLocalResult(saveResultTag),
        )
    }
}
