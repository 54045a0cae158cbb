/*
 * Deletes the record for the uid in clickedUid, launches HideSheetBlock, then shows a toast, and
 * can serve as a no-argument callback.
 */
package com.dev.module_zqc_tool.fragment

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import com.dev.module_file_scan.ui.file_scan.page.edit.EditViewModel
import com.dev.module_ui_composable.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeleteRecordAction(
    private val viewModel: EditViewModel,
    private val clickedUid: MutableIntState,
    private val scope: CoroutineScope,
    private val context: Context,
    private val modalSheetState: SheetState
) : () -> Unit {
    override fun invoke() {
        // The uid is read at each call, so the latest clicked value is used.
        viewModel.deleteRecordById(clickedUid.intValue)

        // launch returns at once, so the toast does not wait for this block.
        scope.launch(block = HideSheetBlock(modalSheetState))

        ToastUtils.showToast(context, "删除成功")
    }
}
