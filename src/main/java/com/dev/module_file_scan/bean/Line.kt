/*
 * Immutable data class for one recognized text line: its text, type, score, angle and position,
 * plus per-character candidates, scores, centers and positions.
 */
package com.dev.module_file_scan.bean

data class Line(
    val angle: Int,
    val char_candidates: List<List<String>>,
    val char_candidates_score: List<List<Double>>,
    val char_centers: List<List<Int>>,
    val char_positions: List<List<Int>>,
    val char_scores: List<Double>,
    val direction: Int,
    val handwritten: Int,
    val position: List<Int>,
    val score: Double,
    val text: String,
    val type: String
)
