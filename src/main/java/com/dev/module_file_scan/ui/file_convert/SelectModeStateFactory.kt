/*
 * Creates a new Compose boolean state starting at false on every call.
 */
package com.dev.module_file_scan.ui.file_convert

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SelectModeStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
