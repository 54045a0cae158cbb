/*
 * Wraps a list of SimilarItem entries; the list itself is non-null.
 */
package com.dev.module_file_scan.bean

data class StuffRecoResult(
    val list: List<SimilarItem>
)
