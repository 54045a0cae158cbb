/*
 * Shows the saved scan records as a list and lets the user share or delete one of them through a
 * bottom sheet. RecordScreen collects the records from EditViewModel and draws a RecordItem for
 * each one, or AnimEmpty when there are none. Tapping an item's menu button opens the sheet and
 * stores that item's uid and record in two remembered states, which the sheet's share and delete
 * actions then read. ScanRecordActivity hosts RecordScreen and passes finish as its back action.
 */
package com.dev.module_zqc_tool.activity

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_file_scan.base.share
import com.dev.module_file_scan.base.sharePicUri
import com.dev.module_file_scan.room.entity.ScanRecord
import com.dev.module_file_scan.ui.file_scan.page.edit.EditViewModel
import com.dev.module_ui_composable.utils.ToastUtils
import com.dev.module_zqc_tool.R
import com.dev.module_zqc_tool.theme.ColorFF242222
import com.dev.module_zqc_tool.theme.ColorFF373737
import com.dev.module_zqc_tool.theme.ColorFFD0021B
import com.dev.module_zqc_tool.theme.ColorFFF2F2F2
import java.io.File
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

@Composable
internal fun RecordScreen(
    onPress: () -> Unit,
) {
    val context = LocalContext.current
    // viewModel() takes the instance from the nearest ViewModelStoreOwner, here the activity, so
    // the same EditViewModel outlives recomposition and configuration changes.
    val viewModel: EditViewModel = viewModel()
    // The loadRecords() call is not wrapped in remember, so it runs again on every recomposition;
    // until the flow first emits, the state holds emptyList(), which shows the empty placeholder.
    val records: List<ScanRecord> by viewModel
        .loadRecords()
        .collectAsStateWithLifecycle(emptyList())
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set, show() opens the sheet fully instead of stopping at the
    // half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Zero is only the starting value; the sheet opens from an item's menu button, which sets this
    // uid and clickedRecord in the same click.
    val clickedUid = remember { mutableIntStateOf(0) }
    val clickedRecord = remember {
        // A placeholder record, so clickedRecord is never null before the first tap.
        mutableStateOf(ScanRecord(uri = "", recordDate = LocalDate.now()))
    }
    Scaffold(
        Modifier
            .fillMaxSize(),
        topBar = {
            CenterAlignedTopAppBar(title = {
                Text(
                    stringResource(R.string.string_record),
                    fontSize = 16.sp,
                )
            }, Modifier.fillMaxWidth(), navigationIcon =
                {
                    IconButton(onPress) {
                        Image(
                            painter = painterResource(R.mipmap.m_more_ic_back),
                            contentDescription = null,
                            Modifier.wrapContentHeight(),
                            contentScale = ContentScale.FillHeight
                        )
                    }
                }, colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = ColorFF242222
            )
            )
        },
        containerColor = ColorFF242222,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            if (records.isNotEmpty()){
                // Keys must be unique in a LazyColumn, so two records with the same uid would fail
                // here; keying by uid also keeps each row tied to its record when another record
                // is deleted.
                itemsIndexed(records, key = { _, item -> item.uid },
                    contentType = { _, item -> item.uri }) { _, item ->
                    RecordItem(item, {scope.launch {
                        sheetState.show()
                        }}) { uid,record ->
                        clickedUid.intValue = uid
                        clickedRecord.value=record
                    }
                    // The spacer and divider are inside each item, so every row, the last one
                    // included, ends with a divider, and the 20dp spacedBy gap is added on top.
                    Spacer(modifier = Modifier.height(20.dp))
                    HorizontalDivider(
                        Modifier.padding(horizontal = 18.dp),
                        color = ColorFF373737
                    )
                }
            }else{
                // The placeholder goes in as a single list item, so it scrolls and pads like a
                // row.
                item { AnimEmpty() }
            }
        }
    }

    // The sheet is composed only while the state reports it as visible; once a hide() finishes, it
    // leaves the composition.
    if (sheetState.isVisible) {
        ModalBottomSheet(
            {
                // Swiping the sheet down or tapping the scrim calls this and animates the sheet
                // shut.
                scope.launch {
                    sheetState.hide()
                }
            },
            Modifier.wrapContentHeight(),
            containerColor = Color.White,
            windowInsets = WindowInsets(0, 0, 0, 0)
        ) {
            // A content:// record (a gallery page) is shared as that uri; a file record as the file,
            // and a stored URI with no path makes the share button do nothing.
            val recordUri = Uri.parse(clickedRecord.value.uri)
            val file = recordUri.path?.let {
                File(
                    it
                )
            }
            Column(Modifier.fillMaxWidth().navigationBarsPadding(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = "请选择功能", color = Color.Gray)
                Spacer(modifier = Modifier.height(20.dp))
                // Sharing leaves the sheet open; only cancel, delete or dismissal close it.
                IconButton(onClick ={
                    if (recordUri.scheme == ContentResolver.SCHEME_CONTENT) arrayListOf(recordUri).sharePicUri(context)
                    else file?.let {
                        it.share(context)
                    }
                }) {
                    Image(
                        painter = painterResource(id = R.mipmap.m_show_ic_share),
                        contentDescription = null,
                        Modifier.wrapContentSize()
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))
                HorizontalDivider(
                    Modifier.padding(horizontal = 18.dp),
                    color = ColorFFF2F2F2
                )
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp)
                    .clickable {
                        // Cancel only hides the sheet; the stored uid and record stay until the
                        // next item is tapped.
                        scope.launch {
                            sheetState.hide()
                        }
                    }, contentAlignment = Alignment.Center) {
                    Text(text = "取消", fontSize = 16.sp)
                }

                HorizontalDivider(
                    Modifier.padding(horizontal = 18.dp),
                    color = ColorFFF2F2F2
                )
                // The delete uses clickedUid, not clickedRecord; both are set together by
                // the item's menu button, so they refer to the same record while the sheet is
                // open.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp)

                    .clickable {
                        //删除Record
                        viewModel.deleteRecordById(clickedUid.intValue)
                        // hide() runs in a coroutine, so the toast appears at once, without
                        // waiting for the animation and without checking any result from
                        // deleteRecordById.
                        scope.launch {
                            sheetState.hide()
                        }
                        ToastUtils.showToast(context,"删除成功")
                    }, contentAlignment = Alignment.Center) {
                    Text(text = "删除", fontSize = 16.sp, color = ColorFFD0021B)
                }
            }
        }
    }
}
@Composable
fun RecordItem(
    record: ScanRecord,
    onSheetClick: () -> Unit,
    onItemClick: (Int,ScanRecord) -> Unit
) {
    // The name shown is the last segment of the URI path; when the URI has no path, file is null
    // and the name line is left out.
    val file = Uri.parse(record.uri).path?.let { File(it) }

    // A new formatter is built on each recomposition, and it formats as a zero-padded
    // year-month-day.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    val recordDate = formatter.format(record.recordDate)
    Row(
        Modifier
            .fillMaxWidth()
            .height(70.dp)
            .padding(horizontal = 18.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.mipmap.m_record_ic1),
            contentDescription = null,
            Modifier.wrapContentSize()
        )
        // This column is the only weighted child, so it takes all the width left after the icon
        // and the button, leaving SpaceEvenly no free space to share out.
        Column(
            Modifier
                .fillMaxHeight()
                .weight(2f)
                .padding(start = 15.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            if (file != null) {
                Text(file.name, color = Color.Black)
            }
            Text(recordDate, color = Color.Gray)
        }

        // onSheetClick only launches show() in a coroutine, while onItemClick writes the states at
        // once, so both are set before the sheet's content next reads them.
        IconButton(onClick = {
            onSheetClick()
            onItemClick(record.uid,record)
        }, modifier = Modifier.align(Alignment.Bottom)) {
            Image(
                painter = painterResource(id = R.mipmap.common_ic_more),
                contentDescription = null,
                Modifier.wrapContentSize()
            )
        }
    }
}

//暂无记录
@Composable
fun AnimEmpty() {
    // The 120dp top padding places the message lower on the otherwise empty screen.
    Box(Modifier.fillMaxWidth().padding(top = 120.dp), contentAlignment = Alignment.Center) {
        Text("暂无记录", color = Color.Gray)
    }
}

/**
 * The scan records: [RecordScreen], whose back button closes it.
 */
class ScanRecordActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bound ::finish reference makes the top bar's back button close the activity.
        setContent { RecordScreen(onPress = ::finish) }
    }
}
