/*
 * Holds one table line's direction string and its list of position values.
 */
package com.dev.module_file_scan.bean

data class TableLine(
    val direction: String,
    val position: List<Int>
)
