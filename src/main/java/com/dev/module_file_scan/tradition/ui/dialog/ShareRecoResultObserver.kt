/*
 * Adapts a Kotlin function into a LiveData Observer that passes each changed value to it, with
 * equality and hashing following the wrapped function, so two adapters around one lambda match.
 */
package com.dev.module_file_scan.tradition.ui.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

//Share recoResult live data observer callback
private class ShareRecoResultObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function compare equal
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashing the same delegate that equals compares keeps equal adapters with equal hash codes,
     * as hash-based collections need.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
