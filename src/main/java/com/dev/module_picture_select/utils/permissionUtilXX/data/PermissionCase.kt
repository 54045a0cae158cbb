/*
 * Maps a permission to the title and message shown before asking for it, and showPreviewDialog
 * puts that text in a dialog the user must answer with one of its two buttons.
 */
package com.dev.module_picture_select.utils.permissionUtilXX.data

import android.Manifest
import android.app.AlertDialog
import android.content.Context

/**
 * What the app tells the user before each system permission request.
 */
object PermissionCase {
    data class PreviewContent(val title: String, val message: String)

    /**
     * Each storage permission shares one text; any permission not listed, such as RECORD_AUDIO,
     * gets null.
     */
    fun getPreviewDialogContent(permission: String): PreviewContent? = when (permission) {
        Manifest.permission.CAMERA -> PreviewContent("相机权限", "用于拍照和扫描文件")
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> PreviewContent("存储权限", "用于读取和保存图片、视频与文件")
        Manifest.permission.MANAGE_EXTERNAL_STORAGE -> PreviewContent("文件管理权限", "用于读取和保存文件")
        Manifest.permission.ACCESS_FINE_LOCATION -> PreviewContent("位置权限", "用于获取所在位置")
        else -> null
    }

    /** Shows the explanation; [result] gets whether the user agreed. Unknown permissions pass. */
    fun showPreviewDialog(context: Context, permission: String, result: (Boolean) -> Unit) {
        // With no text the callback runs at once with true and no dialog is built;
        // setCancelable(false) below leaves the buttons as the only way out.
        val content = getPreviewDialogContent(permission) ?: return result(true)
        AlertDialog.Builder(context)
            .setTitle(content.title)
            .setMessage(content.message)
            .setPositiveButton("同意") { _, _ -> result(true) }
            .setNegativeButton("拒绝") { _, _ -> result(false) }
            .setCancelable(false).show()
    }
}
