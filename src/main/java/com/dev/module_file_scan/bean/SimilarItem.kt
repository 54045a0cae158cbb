/*
 * Pairs a tag with a score; baike_info is untyped and nullable.
 */
package com.dev.module_file_scan.bean

data class SimilarItem(
    val baike_info: Any?,
    val score: Double,
    val tag: String
)
