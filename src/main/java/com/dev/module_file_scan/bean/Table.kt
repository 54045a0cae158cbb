/*
 * Groups a table area's cells, table lines and text lines with row and column counts, row heights
 * and column widths.
 */
package com.dev.module_file_scan.bean

data class Table(
    val area_index: Int,
    val area_type: String,
    val height_of_rows: List<Int>,
    val lines: List<Line>,
    val position: List<Int>,
    val table_cells: List<TableCell>,
    val table_cols: Int,
    val table_lines: List<TableLine>,
    val table_rows: Int,
    val type: String,
    val width_of_cols: List<Int>
)
