/*
 * Generic envelope for ImageProcessApi replies: code, message, duration, version, payload.
 */
package com.dev.module_image_processing.net

data class BaseResult<T>(
    val code: Int,
    val duration: String,
    val message: String,
    val result: T,
    val version: String
)
