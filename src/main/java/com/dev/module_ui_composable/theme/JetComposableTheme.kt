package com.dev.module_ui_composable.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The modules' Compose theme: Material 3 with its default colours and type. */
@Composable
fun JetComposableTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
