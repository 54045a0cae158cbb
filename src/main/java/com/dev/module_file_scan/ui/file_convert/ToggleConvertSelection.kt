/*
 * Flips one display item's selected flag by storing a flipped copy at that index.
 */
package com.dev.module_file_scan.ui.file_convert

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.dev.module_file_scan.model.ConvertHistory

internal class ToggleConvertSelection(
    private val displayList: SnapshotStateList<ConvertHistory>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // An index outside the list throws.
        displayList[index] = displayList[index].copy(selected = !displayList[index].selected)
    }
}
