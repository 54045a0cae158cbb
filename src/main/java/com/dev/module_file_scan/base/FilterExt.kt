/*
 * Turns each FilterItem into a Compose ColorMatrix for recoloring an image, and any other item
 * gets the identity matrix. Brighten is the only filter that reads the image, adding an offset
 * taken from its average luminance.
 */
package com.dev.module_file_scan.base

import android.annotation.SuppressLint
import android.graphics.Color

import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toPixelMap

import com.blankj.utilcode.util.LogUtils
import com.dev.module_file_scan.ui.file_scan.state.FilterItem

@SuppressLint("ResourceAsColor")
fun FilterItem.apply(imageBitmap: ImageBitmap) = when (this) {
    FilterItem.Brighten -> {
        // Average luminance lies in 0..1, so the offset added to each channel is 0..100 out of
        // 255; an average of 0.4 adds 40, turning red 100 into 140.
        val deg = (imageBitmap.getBrightness() * 100)
        val scaleMatrix = floatArrayOf(
            1f, 0f, 0f, 0f, deg, // 红色通道
            0f, 1f, 0f, 0f, deg, // 绿色通道
            0f, 0f, 1f, 0f, deg, // 蓝色通道
            0f, 0f, 0f, 1f, 0f  // alpha 通道
        )
        ColorMatrix(scaleMatrix)
    }

    FilterItem.Sharpen -> {
        val scaleMatrix = floatArrayOf(
            1.2f, 0f, 0f, 0f, 0f, // 红色通道
            0f, 1.2f, 0f, 0f, 0f, // 绿色通道
            0f, 0f, 1.2f, 0f, 0f, // 蓝色通道
            0f, 0f, 0f, 1.2f, 0f  // alpha 通道
        )
        ColorMatrix(scaleMatrix)
    }

    FilterItem.BlackAndWhite -> {
        // Each color channel becomes 0.6 times the sum of red, green and blue, so grey 128 maps to
        // about 230 and bright pixels clip to white.
        val scaleMatrix = floatArrayOf(
            0.6f, 0.6f, 0.6f, 0f, 0f, // 红色通道
            0.6f, 0.6f, 0.6f, 0f, 0f, // 绿色通道
            0.6f, 0.6f, 0.6f, 0f, 0f, // 蓝色通道
            0f, 0f, 0f, 1f, 0f  // alpha 通道
        )
        ColorMatrix(scaleMatrix)
    }

    FilterItem.Gray -> ColorMatrix().apply {
        setToSaturation(0f)
    }

    else -> ColorMatrix()
}

fun ImageBitmap.getBrightness(): Float {
    val bitmap = toPixelMap()
    var brightness = 0f
    bitmap.buffer.forEach { color ->
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        brightness += (0.2126 * r / 255 + 0.7152 * g / 255 + 0.0722 * b / 255).toFloat()
    }
    brightness /= (bitmap.width * bitmap.height)
    LogUtils.d("brightness: $brightness")
    return brightness
}
