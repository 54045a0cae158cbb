/*
 * Single image string returned inside BaseResult by the image-editing endpoints.
 */
package com.dev.module_image_processing.net

data class BaseImageResult(val image: String)
