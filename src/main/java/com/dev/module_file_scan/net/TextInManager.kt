/*
 * Feeds each ByteArray emitted by checkImageFlow through dewarp, one at a time and in order, and
 * passes every other state through unchanged.
 */
package com.dev.module_file_scan.net

import android.content.Context

import com.dev.module_image_processing.ext.checkImageFlow

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

object TextInManager{
     fun dewarp(context: Context, uri: String) = uri.checkImageFlow(context)
        .flatMapConcat { state ->
            if (state is ByteArray) {
                state.dewarp()
            } else {
                flowOf(state)
            }
        }
}
