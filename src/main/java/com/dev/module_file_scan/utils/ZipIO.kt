package com.dev.module_file_scan.utils

import java.io.File
import java.util.zip.ZipEntry

/** Maps a zip entry to the corresponding output file. */
data class ZipIO(val entry: ZipEntry, val output: File)
