/*
 * Holds the conversion history for one source/target format pair as a StateFlow the UI can
 * observe. Construction starts a query on the IO dispatcher, and each list it emits replaces the
 * current value. Deletions go to the same dao.
 */
package com.dev.module_file_scan.ui.file_convert.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dev.module_file_scan.db.ConvertHistoryDao
import com.dev.module_file_scan.db.ConvertHistoryDatabase
import com.dev.module_file_scan.db.ConvertHistoryEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ConvertHistoryViewModel(oriFormat: String, destFormat: String) : ViewModel() {

    private val dao: ConvertHistoryDao = ConvertHistoryDatabase.getInstance().dao()

    /**
     * viewModelScope already holds a SupervisorJob, so a failed delete or query does not cancel
     * the other coroutines, and clearing the ViewModel cancels them all.
     */
    private val ioDispatcher = Dispatchers.IO

    /**
     * Starts empty, so collectors see an empty list until the query's first result arrives.
     */
    private val _history = MutableStateFlow<List<ConvertHistoryEntity>>(emptyList())
    val history: StateFlow<List<ConvertHistoryEntity>> = _history.asStateFlow()

    init {
        getHistory(oriFormat, destFormat)
    }

    /**
     * This never writes _history, so the shown list changes only when the flow collected in
     * getHistory emits again.
     */
    fun deleteHistory(entities: List<ConvertHistoryEntity>) {
        viewModelScope.launch(ioDispatcher) {
            dao.delete(entities)
        }
    }

    private fun getHistory(oriFormat: String, destFormat: String) {
        viewModelScope.launch(ioDispatcher) {
            // Each emitted list replaces the previous one whole, and collection keeps going until
            // the ViewModel is cleared.
            dao.getHistory(oriFormat, destFormat).collectLatest { list ->
                _history.value = list
            }
        }
    }
}
