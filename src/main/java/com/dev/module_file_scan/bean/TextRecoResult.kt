/*
 * Bundles an angle, height, width, lines, tables and an excel string into one result.
 */
package com.dev.module_file_scan.bean

data class TextRecoResult(
    val angle: Int,
    val height: Int,
    val width: Int,
    val lines: List<Line>,
    val tables: List<Table>,
    val excel: String
)
