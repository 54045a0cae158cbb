/*
 * Defines fixed ARGB Compose colors, each named after its own hex literal; the tool home screen
 * uses three of them for its background and title gradient.
 */
package com.dev.module_zqc_tool.theme

import androidx.compose.ui.graphics.Color

val ColorFFF7FAFF = Color(0xFFF7FAFF)
val ColorFF84B0F5 = Color(0xFF84B0F5)
val ColorFF487FDF = Color(0xFF487FDF)
val ColorFF242222 = Color(0xFF242222)
val ColorFF373737 = Color(0xFF373737)
val ColorFF5274FF = Color(0xFF5274FF)
val ColorFF41B035 = Color(0xFF41B035)
val ColorFF9EB9FC = Color(0xFF9EB9FC)
val ColorFF4879F3 = Color(0xFF4879F3)
val ColorFFF2F2F2 = Color(0xFFF2F2F2)
val ColorFFD0021B = Color(0xFFD0021B)
