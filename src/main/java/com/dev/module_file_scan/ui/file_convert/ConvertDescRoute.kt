package com.dev.module_file_scan.ui.file_convert

import androidx.navigation.NavHostController

/**
 * Opens the intro of the conversion [oriFormat] → [destFormat]; [tag] names that conversion
 * (e.g. "fp_pdf_word").
 */
fun navigateToConvertDescScreen(navHostController: NavHostController, oriFormat: String, destFormat: String, tag: String) {
    // Fills CONVERT_DESC_ROUTE's three segments in order; the values are inserted without
    // encoding.
    navHostController.navigate("module_file_scan/CONVERT_DESC/$oriFormat/$destFormat/$tag")
}
