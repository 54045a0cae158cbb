/*
 * Sealed set of three screen states: start, preview and result.
 */
package com.dev.module_image_processing.ext

sealed interface ScreenState {

    data object ShowStart : ScreenState

    data object ShowPreview : ScreenState

    data object ShowResult : ScreenState
}
