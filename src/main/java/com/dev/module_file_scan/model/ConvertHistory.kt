/*
 * Immutable row model for one format-conversion history list entry.
 */
package com.dev.module_file_scan.model

data class ConvertHistory(
    val id: Int,
    val filename: String,
    val displayTime: String,
    val selected: Boolean,
    val destPath: String,
    val destFormat: String
)
