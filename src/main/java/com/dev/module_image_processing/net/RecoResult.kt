/*
 * Envelope like BaseResult, but duration is parsed as a Float.
 */
package com.dev.module_image_processing.net

data class RecoResult<T>(
    val code: Int,
    val duration: Float,
    val message: String,
    val result: T,
    val version: String
)
