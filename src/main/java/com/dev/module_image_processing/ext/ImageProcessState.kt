package com.dev.module_image_processing.ext

import androidx.compose.ui.graphics.ImageBitmap

/** What a processing flow reports: started, its result, or a message for the user. */
sealed class ImageProcessState {
    data object Start : ImageProcessState()
    data class Success<out T>(val data: T) : ImageProcessState()
    data class Error(val message: String) : ImageProcessState()
}

/** The loading overlay: shown or not, and its text. */
data class LoadingState(val show: Boolean = false, val content: String = "")

/** A tamper-detection answer: the marked image and whether it was altered. */
data class PsData(val image: ImageBitmap, val isTampered: Boolean)
