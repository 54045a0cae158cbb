package com.dev.module_file_scan.tradition.ui.dialog

private class ShareRecoResultSaveCoroutine(
    val dialog: ShareRecoResultDialog
) {

    private val saveCollector = ShareRecoResultSaveCollector()

    suspend operator fun invoke() {
        dialog.ldaLoading.value = true
        // sbResult must be set before invoking, otherwise this throws.
        dialog.model.save2Local(
            dialog.requireContext(),
            dialog.sbResult!!,
            dialog.saveAsFormat
        ).collect(saveCollector)

        // Runs only after the flow completes; if save2Local or the collector throws, this line is
        // skipped and loading stays true.
        dialog.ldaLoading.value = false
    }
}
