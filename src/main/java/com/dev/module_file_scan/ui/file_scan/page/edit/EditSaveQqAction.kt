package com.dev.module_file_scan.ui.file_scan.page.edit

import android.content.Context

import androidx.compose.runtime.MutableState

import com.dev.module_file_scan.ui.file_scan.state.EditImageState

internal class EditSaveQqAction(
    private val vm: EditViewModel,
    private val context: Context,
    private val checkedPdf: MutableState<Boolean>,
    private val unSelectEditState: MutableState<List<EditImageState>>,
    private val saveResultTag: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Reads the PDF flag and list at invoke time; shares to the QQ package without saving to
     * public storage.
     */
    override fun invoke() {
        vm.saveToFile(
            context = context,
            isPdfType = checkedPdf.value,
            unSelectList = unSelectEditState.value,
            saveToPublic = false,
            share = true,
            packageName = "com.tencent.mobileqq",
            saveCallback = EditSaveQqResult(saveResultTag),
        )
    }
}
