package com.dev.module_file_scan.tradition.ui.dialog

import com.blankj.utilcode.util.ToastUtils
import com.dev.module_file_scan.base.PKG_NAME_QQ
import com.dev.module_file_scan.base.PKG_NAME_WECHAT
import com.dev.module_file_scan.base.share
import kotlinx.coroutines.flow.FlowCollector

private class ShareRecoResultSaveCoroutine(
    val dialog: ShareRecoResultDialog
) {

    private val saveCollector = ShareRecoResultSaveCollector()

    suspend operator fun invoke() {
        dialog.ldaLoading.value = true
        // sbResult must be set before invoking, otherwise this throws.
        try {
            dialog.model.save2Local(
                dialog.requireContext(),
                dialog.sbResult!!,
                dialog.saveAsFormat
            ).collect(saveCollector)
        } finally {
            // Also when save2Local or the collector throws, so the dialog leaves its loading state.
            dialog.ldaLoading.value = false
        }
    }
}

/** Tells where the text was saved: save2Local emits the folder, or "" when the move failed. */
class ShareRecoResultSaveCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value.isNullOrEmpty()) ToastUtils.showShort("保存失败") else ToastUtils.showShort("已保存到 $value")
    }
}

/** Saves the text in the chosen format under Download/<APP_NAME>. */
suspend fun saveToLocal(dialog: ShareRecoResultDialog) = ShareRecoResultSaveCoroutine(dialog)()

suspend fun shareWechat(dialog: ShareRecoResultDialog, sb: StringBuilder) = shareTo(dialog, sb, PKG_NAME_WECHAT)

suspend fun shareQq(dialog: ShareRecoResultDialog, sb: StringBuilder) = shareTo(dialog, sb, PKG_NAME_QQ)

suspend fun shareMore(dialog: ShareRecoResultDialog, sb: StringBuilder) = shareTo(dialog, sb, null)

/** Writes the text to a file in the chosen format and shares it, with [packageName] only if given. */
private suspend fun shareTo(dialog: ShareRecoResultDialog, sb: StringBuilder, packageName: String?) {
    dialog.model.saveThenShare(sb, dialog.saveAsFormat).collect { file ->
        file?.share(dialog.requireContext(), packageName)
    }
}
