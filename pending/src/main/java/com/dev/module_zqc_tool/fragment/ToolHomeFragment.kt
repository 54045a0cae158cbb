package com.dev.module_zqc_tool.fragment

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import com.alibaba.android.arouter.launcher.ARouter
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.view.AbstractComposeFragment
import com.dev.module_zqc_tool.activity.PdfScanActivity
import com.torvato.lib_base.member.MemberUtils

/**
 * Compose screen of tool entries; every entry is opened only through
 * MemberUtils.checkFuncEnableV2, which runs the navigation lambda as its last argument.
 */
class ToolHomeFragment : AbstractComposeFragment() {

    @Composable
    override fun ComposeContent() {
        JetComposableTheme {
            ToolHomeScreen(
                onScanItemClick = { index ->
                    when (index) {
                        // Index matches the position in scanIcons; the same index is passed on to
                        // PdfScanActivity.go as the scan mode, so reordering scanIcons changes
                        // which mode opens.
                        0 -> MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                            PdfScanActivity.go(requireContext(), 0)
                        }
                        1 -> MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                            PdfScanActivity.go(requireContext(), 1)
                        }
                        2 -> MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                            PdfScanActivity.go(requireContext(), 2)
                        }
                        3 -> MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                            PdfScanActivity.go(requireContext(), 3)
                        }
                    }
                },
                onTimeItemClick = { index ->
                    when (index) {
                        // Time entries go through ARouter path strings, so a renamed route in the
                        // target module fails only at runtime, not at compile time.
                        0 -> MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                            ARouter.getInstance().build("/module_time_out/route/DateCountActivity")
                                .navigation()
                        }
                        1 -> MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                            ARouter.getInstance().build("/module_time_out/route/TimeCountActivity")
                                .navigation()
                        }
                        2 -> MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                            ARouter.getInstance().build("/module_time_out/route/AgeCountActivity")
                                .navigation()
                        }
                        3 -> MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                            ARouter.getInstance().build("/module_time_out/route/KeXueCountActivity")
                                .navigation()
                        }
                    }
                }
            )
        }
    }

    /**
     * Reified T lets the class be read at runtime for the explicit Intent.
     */
    private inline fun <reified T : Activity> navigateActivity() {
        startActivity(Intent(requireContext(), T::class.java))
    }
}
