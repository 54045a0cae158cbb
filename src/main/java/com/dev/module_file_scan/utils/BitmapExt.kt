package com.dev.module_file_scan.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import com.torvato.lib_base.BaseApplication
import java.io.ByteArrayOutputStream

/** Decodes the image behind this Uri; null when it cannot be read. */
fun Uri.toBitmap(): Bitmap? = runCatching {
    BaseApplication.getApplication().contentResolver.openInputStream(this)?.use { BitmapFactory.decodeStream(it) }
}.getOrNull()

/** The image as a JPEG, Base64 without line breaks. */
fun Bitmap.toBase64(): String {
    val out = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 90, out)
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}

fun ImageBitmap.toBitmap(): Bitmap = asAndroidBitmap()
