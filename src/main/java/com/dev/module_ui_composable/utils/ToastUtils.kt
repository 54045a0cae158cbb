/*
 * Shows [text] briefly as a short toast over the given context.
 */
package com.dev.module_ui_composable.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
