package com.dev.module_file_scan.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.util.zip.ZipFile

/**
 * The name of the file behind [uri] without its extension (the converted file gets its own), as
 * the picker's provider reports it, else the uri's last path segment; null when neither names it.
 */
fun getFilename(uri: Uri, context: Context): String? {
    val name = runCatching {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    }.getOrNull() ?: uri.lastPathSegment
    return name?.substringAfterLast('/')?.substringBeforeLast('.')?.takeIf { it.isNotEmpty() }
}

/**
 * Unpacks the archive [zipFile] into the folder [destDirectory]. [file] names the same archive: the
 * one caller passes it twice.
 */
fun unzip(zipFile: File, file: File, destDirectory: String) {
    val dest = File(destDirectory).apply { mkdirs() }
    ZipFile(zipFile).use { zip ->
        zip.entries().asSequence().map { ZipIO(it, File(dest, it.name)) }.forEach { (entry, output) ->
            if (entry.isDirectory) {
                output.mkdirs()
            } else {
                output.parentFile?.mkdirs()
                zip.getInputStream(entry).use { input -> output.outputStream().use { input.copyTo(it) } }
            }
        }
    }
}
