/*
 * Holds the editing state for a batch of scanned pictures and turns them into saved or shared
 * output. handleImages runs each picture through TextInManager.dewarp and builds
 * editImageListState, recording failed positions in errorImageIndexListState. rotate, delete,
 * applyFilter and switchPositions then replace that list with edited copies. saveToFile drops
 * unselected pages, logs scan records through ScanDao, writes a PDF or pictures, and moves or
 * shares them, reporting through saveCallback and toasts. handleImages, applyFilter and saveToFile
 * launch on the class's own SupervisorJob scope, which onCleared cancels; deleteRecordById uses
 * viewModelScope instead.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dev.module_file_scan.base.apply
import com.dev.module_file_scan.base.compress
import com.dev.module_file_scan.base.exportToPdf
import com.dev.module_file_scan.base.findFileName
import com.dev.module_file_scan.base.moveToPublicDir
import com.dev.module_file_scan.base.moveToPublicFileDir
import com.dev.module_file_scan.base.saveToPicture
import com.dev.module_file_scan.base.share
import com.dev.module_file_scan.base.sharePicFile
import com.dev.module_file_scan.base.sharePicUri
import com.dev.module_file_scan.net.TextInManager
import com.dev.module_file_scan.room.ScanDatabase
import com.dev.module_file_scan.room.dao.ScanDao
import com.dev.module_file_scan.room.entity.ScanRecord
import com.dev.module_file_scan.ui.file_scan.state.EditImageState
import com.dev.module_file_scan.ui.file_scan.state.FilterItem
import com.dev.module_image_processing.ext.ImageProcessState
import com.dev.module_image_processing.ext.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import org.burnoutcrew.reorderable.ItemPosition
import org.threeten.bp.LocalDate
import java.io.File
import java.util.Calendar

/**
 * The delegated scope is built with no dispatcher, so the bare launch calls in this class run on
 * Dispatchers.Default. The SupervisorJob keeps one failed job from cancelling its siblings.
 */
class EditViewModel(application: Application) : AndroidViewModel(application),
    CoroutineScope by CoroutineScope(SupervisorJob()) {

    /**
     * The database is opened on first use of scanDao, not when the view model is built.
     */
    private val scanDao: ScanDao by lazy { ScanDatabase.getDatabase(getApplication<Application>()).scanDao() }

    /**
     * Every edit builds a new list and assigns it, because changing the held list in place would
     * not count as a state write and would not trigger recomposition.
     */
    var editImageListState by mutableStateOf(listOf<EditImageState>())
        private set

    var loadingState by mutableStateOf(LoadingState())
        private set

    /**
     * Holds 1-based positions into the uriList last passed to handleImages, not indices into
     * editImageListState.
     */
    var errorImageIndexListState by mutableStateOf(listOf<Int>())
        private set

    /**
     * Pictures are handled one at a time in uriList order, so successes are appended in that order
     * and the page list grows as each one finishes.
     */
    fun handleImages(context: Context, uriList: List<String>) = launch {

        uriList.asFlow().transform { uri ->
            val imageUri = Uri.parse(uri)
            val compressUri = imageUri.compress(context).toString()

            //图片压缩结果
            LogUtils.d("handleImages:压缩结果（${compressUri != uri}） 压缩的图片${compressUri},原来的图片${uri}")

            // last() waits for the dewarp flow to finish and keeps only its final state, either a
            // result or an error.
            val dewarpState = TextInManager.dewarp(context, uri).last()
            // Both branches emit into one flow of mixed types, an EditImageState on success or an
            // Int on failure, and the collector below tells them apart by type.
            if (dewarpState is ImageProcessState.Success<*> && dewarpState.data is ImageBitmap) {
                emit(EditImageState(uri, dewarpState.data, 0, ColorMatrix()))
            } else {
                if (dewarpState is ImageProcessState.Error) {
                    ToastUtils.showShort(dewarpState.message)
                }
                //把原始图片的index传递出去
                val index = uriList.indexOf(uri)
                // Converts to 1-based, for example a failure on the third uri records 3.
                emit(index + 1)
            }
        }.catch { t ->
            Log.e("TAG", "handleImages: ", t)
            // An exception ends the whole flow, so pictures after the failing one are not
            // processed; pages already appended stay in the list.
            ToastUtils.showShort("图片处理异常")
        }.onStart {
            loadingState = LoadingState(true, "正在处理中...")
        }.onCompletion {
            // Runs after normal completion and after catch alike, so the loading indicator is
            // always cleared.
            loadingState = LoadingState()
        }.collect {

            when (it) {
                is EditImageState -> {
                    //成功的图片
                    val imageState = editImageListState.toMutableStateList()
                    imageState.add(it)
                    editImageListState = imageState
                    LogUtils.d("handleImages: 成功的图片 ${Uri.parse(it.uri).findFileName(context)}")
                }

                is Int -> {
                    //失败的图片
                    val errorImageList = errorImageIndexListState.toMutableStateList()
                    errorImageList.add(it)
                    errorImageIndexListState = errorImageList
                    LogUtils.d("handleImages: 失败的图片 $it")
                }

                else -> {
                    LogUtils.d("handleImages: $it")
                }
            }

        }

    }

    /**
     * Resets the failure positions, for example after they have been shown to the user.
     */
    fun clearErrorImageList() {
        errorImageIndexListState = listOf()
    }

    /**
     * Out-of-range pages are ignored, which also covers an empty list.
     */
    fun rotate(currentPage: Int) {
        if (currentPage in editImageListState.indices) {
            val imageState = editImageListState.toMutableStateList()
            val state = imageState[currentPage]
            val matrix = Matrix().apply {
                // Rotates 90 degrees clockwise about the centre; createBitmap then shifts the
                // result into a new bitmap, so a 400 by 600 page comes out 600 by 400.
                setRotate(
                    90f,
                    state.dewarpImage.width / 2f,
                    state.dewarpImage.height / 2f
                )
            }
            val rotationBitmap =
                Bitmap.createBitmap(
                    state.dewarpImage.asAndroidBitmap(), 0, 0,
                    state.dewarpImage.width,
                    state.dewarpImage.height, matrix, true
                )
            imageState[currentPage] =
                state.copy(
                    dewarpImage = rotationBitmap.asImageBitmap(),
                    rotation = (state.rotation + 90) % 360
                )
            LogUtils.d("rotate: 旋转" + imageState[currentPage].rotation)
            editImageListState = imageState
        }
    }

    fun delete(currentPage: Int) {
        if (currentPage in editImageListState.indices) {
            val imageState = editImageListState.toMutableStateList()
            imageState.removeAt(currentPage)
            editImageListState = imageState
        }
    }

    /**
     * The filter only stores a ColorMatrix in the page state; the dewarped bitmap itself is left
     * unchanged.
     */
    fun applyFilter(currentPage: Int, filterItem: FilterItem, applyAll: Boolean) = launch {
        flow {
            LogUtils.d("applyFilter: 滤镜$filterItem")
            if (!applyAll) {
                if (currentPage in editImageListState.indices) {
                    val imageState = editImageListState.toMutableStateList()
                    val state = imageState[currentPage]
                    imageState[currentPage] =
                        state.copy(
                            colorMatrix = filterItem.apply(state.dewarpImage),
                        )
                    editImageListState = imageState
                }
            } else {
                // Every page gets the same filter item, with the matrix worked out per page from
                // that page's own bitmap.
                editImageListState = editImageListState.map {
                    it.copy(
                        colorMatrix = filterItem.apply(it.dewarpImage),
                    )
                }
            }
            // The single dummy value exists only to drive onStart and onCompletion; collect()
            // discards it.
            emit("")
        }.onStart {
            loadingState = LoadingState(true, "正在处理中...")
        }.onCompletion {
            loadingState = LoadingState()
        }.collect()
    }


    /**
     * 交换列表中图片位置
     */
    fun switchPositions(from: ItemPosition, to: ItemPosition) {
        LogUtils.d("switchPositions: $from,$to")
        val list = editImageListState.toMutableList()
        // Removing first and then inserting moves one item: for [A, B, C], moving from 0 to 2
        // gives [B, C] and then [B, C, A].
        list.add(to.index, list.removeAt(from.index))
        editImageListState = list
    }

    /**
     * 保存到文件中
     */
    fun saveToFile(
        context: Context,
        isPdfType: Boolean,
        unSelectList: List<EditImageState>,
        saveToPublic: Boolean = true,
        share: Boolean = false,
        packageName: String? = null,
        saveCallback: (Boolean) -> Unit,
    ) =
        launch {

            // Pages are matched against unSelectList with equals. flowOn moves only this emitting
            // block onto the IO dispatcher; the operators below run on the collector's context.
            flow { emit(editImageListState.filter { !unSelectList.contains(it) }) }.flowOn(Dispatchers.IO)
                .flatMapConcat { list ->
                    if (!share) {
                        // Scan records are written only for saves, not shares, and before any file
                        // is produced, so a later write failure still leaves the records in place.
                        list.forEach {
                            val record = buildScanRecord(it.uri)
                            scanDao.insertRecord(record)
                        }
                    }


                    LogUtils.d("saveToFile: 保存的图片张数 ${list.size} ,pdf格式保存$isPdfType")
                    // An empty selection turns into a single empty string. With saveToPublic true,
                    // no branch below matches it, nothing is emitted and onEmpty shows its toast.
                    // With saveToPublic false, it emits true.
                    if (list.isEmpty()) flowOf("") else {
                        if (isPdfType) {
                            list.exportToPdf(
                                context,
                                Calendar.getInstance().timeInMillis.toString()
                            )
                        } else {
                            list.saveToPicture(context)
                        }
                    }
                }.transform { saveFile ->
                    if (saveToPublic) {
                        // A single File means PDF output and a List means picture output; this
                        // branch decides which public folder each one goes to.
                        when (saveFile) {
                            is File -> {
                                //保存到公共下载文件夹
                                val uri = saveFile.moveToPublicFileDir(
                                    context,
                                    Environment.DIRECTORY_DOWNLOADS, "pdf"
                                )
                                // Sharing only happens once the move has produced a uri; the
                                // result reported is whether that uri exists.
                                if (share && uri != null) uri.share(context, saveFile, packageName)

                                emit(uri != null)
                            }

                            is List<*> -> {
                                //保存到公共相册文件夹
                                val uriList =
                                    (saveFile as List<File>).moveToPublicDir(
                                        context,
                                        Environment.DIRECTORY_DCIM,
                                        "Camera"
                                    ).filterNotNull()
                                // Pictures whose move gave null are dropped above, so the save
                                // counts as successful if at least one picture reached the album.
                                if (share) uriList.sharePicUri(context, packageName)

                                emit(uriList.isNotEmpty())
                            }

                            // exportToPdf emits null when writing the PDF failed.
                            null -> emit(false)
                        }
                    } else {
                        when (saveFile) {
                            is File -> {
                                //内部存储中
                                if (share) saveFile.share(context, packageName)
                            }

                            is List<*> -> {
                                (saveFile as List<File>).sharePicFile(context, packageName)
                            }
                        }
                        // Internal output always reports success here; only a thrown exception
                        // turns it into false, through catch.
                        emit(true)
                    }

                }.catch {
                    // A failed save reaches the callback and the toast as false instead of
                    // crashing the app.
                    Log.e("TAG", "saveToFile: ", it)
                    // The catch sits after transform, so it also covers failed record inserts, PDF
                    // export and file moves.
                    emit(false)
                }.onEmpty {
                    // Fires only when nothing at all was emitted, because catch and the branches
                    // above otherwise emit a boolean.
                    ToastUtils.showShort("请选择保存的图片")
                }.onStart {
                    loadingState = LoadingState(true, if (saveToPublic) "正在保存中..." else "正在处理中...")
                }.onCompletion {
                    loadingState = LoadingState()
                }.collect {

                    // The callback runs for every result before any toast; toasts are shown only
                    // for public saves, never for internal shares.
                    saveCallback(it)
                    if (saveToPublic) {
                        if (it) {
                            if (isPdfType) {
                                //保存功能
                                ToastUtils.showShort("已保存到${Environment.DIRECTORY_DOWNLOADS}/pdf文件夹")
                            } else {
                                ToastUtils.showShort("保存成功")
                            }
                        } else {
                            ToastUtils.showShort("保存失败，请重试")
                        }
                    }
                }
        }

    // Jobs on this view model's own scope end with it, so none outlives the screen.
    override fun onCleared() {
        cancel()
    }

    /**
     * The record is dated with the device's current local date.
     */
    private fun buildScanRecord(uri: String) = ScanRecord(
        uri = uri, recordDate = LocalDate.now()
    )

    /**
     * 获取今天的扫描记录
     */
    fun loadRecordsForTodayFlow(): Flow<List<ScanRecord>> {
        // The date is read once per call, so a flow obtained before midnight keeps querying the
        // earlier day.
        val localDate = LocalDate.now()
        return scanDao.loadRecordsForTodayFlow(localDate)
    }

    fun loadRecords(): Flow<List<ScanRecord>> {
        return scanDao.loadAllRecordsFlow()
    }

    fun deleteRecordById(uid: Int) {
        // This delete runs on viewModelScope, so it is cancelled with the view model's own
        // lifecycle rather than by onCleared's cancel().
        viewModelScope.launch {
            scanDao.deleteRecordById(uid)
        }
    }
}
