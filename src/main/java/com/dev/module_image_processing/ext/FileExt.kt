package com.dev.module_image_processing.ext

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.blankj.utilcode.util.ConvertUtils
import java.io.File

/** Size in bytes of the file behind [uri] (content or file), 0 when it cannot be opened. */
fun findFileSize(uri: Uri, context: Context): Long =
    context.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0L

fun getMB(mb: Int): Long = mb * 1024L * 1024L

fun byteToFitMemorySize(size: Long): String = ConvertUtils.byte2FitMemorySize(size)

/** The app's folder for files that are only kept until they are moved or shared. */
fun Context.getTempCacheFolder(): File = File(cacheDir, "temp").apply { mkdirs() }

/**
 * Moves this file into the shared folder [type]/[subDir] (e.g. DCIM/Camera) and lets the media
 * scanner list it; false when the copy fails.
 */
fun File.moveToPublicDir(context: Context, type: String, subDir: String): Boolean = runCatching {
    val dest = File(File(Environment.getExternalStoragePublicDirectory(type), subDir).apply { mkdirs() }, name)
    copyTo(dest, overwrite = true)
    delete()
    val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    MediaScannerConnection.scanFile(context, arrayOf(dest.path), arrayOf(mime), null)
}.isSuccess

/** [fixedCount] columns, fewer when the width leaves a cell narrower than [minSize]. */
class FixedAndAdaptive(private val fixedCount: Int, private val minSize: Dp) : GridCells {
    override fun Density.calculateCrossAxisCellSizes(availableSize: Int, spacing: Int): List<Int> {
        val fit = (availableSize + spacing) / (minSize.roundToPx() + spacing)
        val count = fixedCount.coerceAtMost(fit).coerceAtLeast(1)
        val space = availableSize - spacing * (count - 1)
        return List(count) { space / count + if (it < space % count) 1 else 0 }
    }
}
