package com.dev.module_file_scan.ui.file_scan.page.edit

import android.content.Context

import androidx.compose.runtime.MutableState

import com.dev.module_file_scan.ui.file_scan.state.EditImageState

/**
 * The share button's callback: the same inputs as EditSaveLocalAction, with saveToPublic and share
 * the other way round.
 */
internal class EditSaveMoreAction(
    private val vm: EditViewModel,
    private val context: Context,
    private val checkedPdf: MutableState<Boolean>,
    private val unSelectEditState: MutableState<List<EditImageState>>,
    private val saveResultTag: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Shares without naming a package, so the user picks the app, and without saving to public
     * storage; state values are read at invoke time.
     */
    override fun invoke() {
        vm.saveToFile(
            context = context,
            isPdfType = checkedPdf.value,
            unSelectList = unSelectEditState.value,
            saveToPublic = false,
            share = true,
            saveCallback = EditSaveMoreResult(saveResultTag),
        )
    }
}
