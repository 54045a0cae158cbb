/*
 * As a DisposableEffectResult, its dispose runs when the effect leaves composition or restarts,
 * removing the observer from the owner's lifecycle so it stops receiving events.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
