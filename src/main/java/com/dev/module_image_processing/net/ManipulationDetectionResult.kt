/*
 * Tamper-detection payload with image width, height and nested property analysis.
 */
package com.dev.module_image_processing.net

data class ManipulationDetectionResult(
    val image_width: Int,
    val image_height: Int,
    val image_property: ImageProperty
)
