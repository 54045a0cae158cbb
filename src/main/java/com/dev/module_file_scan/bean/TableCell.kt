/*
 * Holds one table cell's start and end rows and columns, borders, lines, position and text.
 */
package com.dev.module_file_scan.bean

data class TableCell(
    val borders: Borders,
    val end_col: Int,
    val end_row: Int,
    val lines: List<Line>,
    val position: List<Int>,
    val start_col: Int,
    val start_row: Int,
    val text: String
)
