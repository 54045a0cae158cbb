package com.torvato.lib_base.member

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.torvato.lib_base.user.UserInfoUtils

/** The membership gate of the paid functions. */
object MemberUtils {

    fun interface ActionInterface {
        fun actionListener()
    }

    /** Runs [action] for a VIP user; anyone else is told the function needs membership. */
    @JvmStatic
    fun checkFuncEnableV2(activity: Activity, funcName: String, action: ActionInterface) {
        // isVip is read at each call, so a change takes effect at once. The action runs on the
        // calling thread.
        if (UserInfoUtils.getInstance().isVip) {
            action.actionListener()
        } else {
            ToastUtils.showShort("该功能需要开通会员")
        }
    }
}
