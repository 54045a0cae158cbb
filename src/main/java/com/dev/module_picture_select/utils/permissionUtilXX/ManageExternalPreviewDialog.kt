/*
 * A PermissionX rationale dialog built in code: a vertical layout with the title and message of a
 * PermissionCase preview content and two buttons, asking only for the all-files permission.
 */
package com.dev.module_picture_select.utils.permissionUtilXX

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dev.module_picture_select.utils.permissionUtilXX.data.PermissionCase
import com.permissionx.guolindev.dialog.RationaleDialog

/**
 * Explains the all-files permission before PermissionX asks for it.
 */
class ManageExternalPreviewDialog(
    context: FragmentActivity,
    content: PermissionCase.PreviewContent,
) : RationaleDialog(context) {
    private val positive = Button(context).apply { text = "去开启" }
    private val negative = Button(context).apply { text = "取消" }

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = content.title })
            addView(TextView(context).apply { text = content.message })
            addView(positive)
            addView(negative)
        })
    }

    /**
     * PermissionX attaches its proceed and cancel actions to the views these two return, so they
     * must be the buttons placed in the layout above.
     */
    override fun getPositiveButton(): View = positive

    override fun getNegativeButton(): View = negative

    override fun getPermissionsToRequest(): List<String> = listOf(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
}
