/*
 * Response envelope with a status code, message and generic result payload.
 */
package com.dev.module_image_processing.net

data class BaseFileResult<T>(
    val code: Int,
    val message: String,
    val result: T
)
