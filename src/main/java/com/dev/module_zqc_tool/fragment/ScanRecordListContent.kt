/*
 * Fills a lazy list with one row for each scan record in the observed list, and puts a spacer and
 * a light divider after each row. A row's sheet action opens the shared modal sheet through the
 * given scope. An item tap stores the uid and record into state that the caller owns, where other
 * code can read them.
 */
package com.dev.module_zqc_tool.fragment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dev.module_file_scan.room.entity.ScanRecord
import com.dev.module_zqc_tool.activity.RecordItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

//fileScan内容
class ScanRecordListContent(
    private val allRecordFlow: State<List<ScanRecord>>,//数据列表
    private val scope:CoroutineScope,
    private val modalSheetState:SheetState,//状态
    private val clickedUid: MutableIntState,
    private val clickedRecord: MutableState<ScanRecord>,
) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Reading the state value here means the rows follow changes to the record list; an empty
        // list gives no rows.
        val allRecord = allRecordFlow.value
        // Each uid is a row key, so uids must be unique across the list; rows with the same uri
        // share a content type for reuse.
        lazyColumn.itemsIndexed(
            allRecord,
            key = { index, item -> item.uid },
            contentType = { index, _ -> allRecord[index].uri }
        ) { index, _ ->
            val record = allRecord[index]

            // show() suspends, so it is launched on the given scope; every row opens the same
            // sheet state.
            RecordItem(record,
                onSheetClick = {
                    scope.launch {
                        modalSheetState.show()
                    }
                },
                onItemClick = remember {
                    { uid: Int, record: ScanRecord ->
                        clickedUid.intValue = uid
                        clickedRecord.value = record
                    }
                })
            //间距
            Spacer(modifier = Modifier.height(20.dp))
            //分割线
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 18.dp),
                color = Color.LightGray
            )
        }
    }
}
