/*
 * Deletes the history rows marked in the display list. Each selected item is matched by id against
 * the current stored entities, and all matches go to the view model in one call.
 */
package com.dev.module_file_scan.ui.file_convert

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.dev.module_file_scan.db.ConvertHistoryEntity
import com.dev.module_file_scan.model.ConvertHistory
import com.dev.module_file_scan.ui.file_convert.history.ConvertHistoryViewModel

internal class DeleteSelectedHistory(
    private val viewModel: ConvertHistoryViewModel,
    private val displayList: SnapshotStateList<ConvertHistory>,
    private val history: State<List<ConvertHistoryEntity>>
) : () -> Unit {
    override fun invoke() {
        // The selection is read when invoked, so earlier toggles count.
        val selected = displayList.filter { it.selected }
        // Nothing is deleted if any selected item has no matching stored entity
        val entities = selected.map { item ->
            history.value.firstOrNull { it.id == item.id } ?: return
        }
        // With nothing selected, deleteHistory still receives an empty list.
        viewModel.deleteHistory(entities)
    }
}
