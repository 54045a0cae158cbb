/*
 * Groups one image under edit: its Uri text, its dewarped bitmap, its rotation and its Compose
 * color matrix.
 */
package com.dev.module_file_scan.ui.file_scan.state

import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap

data class EditImageState(
    val uri: String, // 使用String存储Uri的字符串表示
    val dewarpImage: ImageBitmap,
    val rotation: Int, // 旋转角度
    val colorMatrix: ColorMatrix // 颜色矩阵
)
