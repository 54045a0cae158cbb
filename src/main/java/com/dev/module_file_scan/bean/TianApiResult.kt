/*
 * Wraps a StuffRecoResult together with the integer code and message returned alongside it.
 */
package com.dev.module_file_scan.bean

data class TianApiResult(
    val code: Int,
    val msg: String,
    val result: StuffRecoResult
)
