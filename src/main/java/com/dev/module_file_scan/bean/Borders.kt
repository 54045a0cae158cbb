package com.dev.module_file_scan.bean

/** Which sides of a table cell have a drawn border (1) or not (0). */
data class Borders(
    val left: Int,
    val right: Int,
    val top: Int,
    val bottom: Int
)
