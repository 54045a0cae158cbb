/*
 * Tamper analysis with a flag, region coordinates and scores; exif_info stays untyped.
 */
package com.dev.module_image_processing.net

data class Ps(
    val image: String,
    val is_tampered: Int,
    val tampered_positions: List<List<Int>>,
    val tampered_scores: List<List<Double>>,
    val exif_info: Any
)
