// Stand-in for Toaster (com.github.getActivity:Toaster, served only from JitPack): the one call
// the app makes, show(text), shows a short toast through utilcodex.
package com.hjq.toast

import com.blankj.utilcode.util.ToastUtils

object Toaster {
    @JvmStatic
    fun show(text: CharSequence?) = ToastUtils.showShort(text)
}
