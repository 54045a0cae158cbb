/*
 * Turns picked images into recognition results and writes recognized content to files. handleImage
 * straightens an image into an EditImageState, whose dewarpImage the two recognize methods encode
 * and upload; recoStuff sends an original image to a separate service. Each launch-based method
 * runs on the IO dispatcher, shows loading, wraps its work in runCatching and posts null to its
 * LiveData on failure. The save and share methods return cold flows, so nothing is written until a
 * caller collects them.
 */
package com.dev.module_file_scan.tradition.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Base64
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dev.module_file_scan.base.moveToPublicFileDir
import com.dev.module_file_scan.base.TextRecoSave
import com.dev.module_file_scan.base.Tian_Api_Key
import com.dev.module_file_scan.bean.StuffRecoResult
import com.dev.module_file_scan.bean.TextRecoResult
import com.dev.module_file_scan.net.TextInManager
import com.dev.module_file_scan.net.textInApi
import com.dev.module_file_scan.net.tianApi
import com.dev.module_file_scan.ui.file_scan.state.EditImageState
import com.dev.module_file_scan.utils.toBase64
import com.dev.module_file_scan.utils.toBitmap
import com.dev.module_image_processing.ext.ImageProcessState
import com.dev.module_image_processing.utils.GetKeyUtils
import com.torvato.lib_base.constant.AppConfig
import com.ijj.tookit.file.IFileUtils
import com.jtkj.common.mvvm.viewmodel.BaseViewModel2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class TrTextRecognizeModel : BaseViewModel2() {

    /**
     * Custom getters read GetKeyUtils on every request instead of capturing the values when the
     * model is created.
     */
    private val appId get() = GetKeyUtils.apikey
    private val secretCode get() = GetKeyUtils.apisecret

    /** 图片编辑的数据 */
    val ldaEditImageState = MutableLiveData<EditImageState?>()

    /** 文本识别的结果数据 */
    val ldaTextRecoResult = MutableLiveData<TextRecoResult?>()

    /** 表格识别的结果数据 */
    val ldaTableRecoResult = MutableLiveData<TextRecoResult?>()

    /** 物体识别的结果数据 */
    val ldaStuffRecoResult = MutableLiveData<StuffRecoResult?>()

    /**
     * 对图片进行校正
     * @param  uri 图片的 uri
     */
    fun handleImage(context: Context, uri: String) = viewModelScope.launch(Dispatchers.IO) {
        showLoading("图片校正中...")
        val imgState = runCatching {
            // last() collects the whole dewarp flow and keeps only the final state, dropping any
            // earlier ones; an empty flow makes last() throw NoSuchElementException, which lands
            // in onFailure.
            val state = TextInManager.dewarp(context, uri).last()
            // Only a Success carrying an ImageBitmap yields a state, starting with rotation 0 and
            // an identity ColorMatrix, so no edits are applied yet.
            if (state is ImageProcessState.Success<*> && state.data is ImageBitmap) {
                return@runCatching EditImageState(
                    uri = uri,
                    dewarpImage = state.data as ImageBitmap,
                    rotation = 0,
                    colorMatrix = ColorMatrix()
                )
            }
            // Any other final state returns null through onSuccess, so observers get null without
            // the toast that an exception triggers.
            null
        }
        imgState.onSuccess {
            ldaEditImageState.postValue(it)
        }
        imgState.onFailure {
            ldaEditImageState.postValue(null)
            ToastUtils.showShort("图片处理异常")
        }
        // runCatching absorbs exceptions thrown in the block, so this is reached on both the
        // success and the failure path.
        hideLoading()
    }


    /**
     * 文字识别
     * @param  editImageState 图片编辑的状态
     */
    fun recognizeText(editImageState: EditImageState) = viewModelScope.launch(Dispatchers.IO) {
        showLoading("识别中")
        val res = runCatching {
            val bitmap = editImageState.dewarpImage.asAndroidBitmap()
            val stream = ByteArrayOutputStream()//新建一个字节数组输出流
            // PNG is lossless, so Android ignores the quality argument here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)//压缩成PNG，质量为90%存储
            //得到 stream 中的数据，写入到字节数组
            val byteArray: ByteArray = stream.toByteArray()

            val body = byteArray.toRequestBody("application/octet-stream".toMediaTypeOrNull())

            // Only the result field of the response is posted, so a successful call with a null
            // result also reaches observers as null.
            val recoResult = textInApi.textRecognize(appId, secretCode, body)

            LogUtils.d("文字识别 result = $recoResult")
            // postValue is used because this runs on an IO thread, where setValue is not allowed.
            ldaTextRecoResult.postValue(recoResult.result)
        }
        // Network, encoding or parsing errors all end here, so observers receive null instead of
        // waiting with no value.
        if (res.isFailure) {
            ldaTextRecoResult.postValue(null)
        }
        hideLoading()
    }


    /**
     * 图片表格识别
     * @param  editImageState 图片编辑的状态
     */
    fun recognizePicTable(editImageState: EditImageState) = viewModelScope.launch(Dispatchers.IO) {
        showLoading("识别中")
        val res = runCatching {
            val bitmap = editImageState.dewarpImage.asAndroidBitmap()
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
            val byteArray: ByteArray = stream.toByteArray()

            val body = byteArray.toRequestBody("application/octet-stream".toMediaTypeOrNull())


            // Same encode-and-upload pipeline as recognizeText, but through the table endpoint and
            // into ldaTableRecoResult.
            val recoResult = textInApi.tableRecognize(appId, secretCode, body)
            LogUtils.d("图片表格识别 result = $recoResult")
            ldaTableRecoResult.postValue(recoResult.result)
        }
        if (res.isFailure) {
            ldaTableRecoResult.postValue(null)
        }
        hideLoading()
    }

    /**
     * 把内容保存到本地文件夹
     * @param context 上下文
     * @param sb 需要保存的文本数据
     * @param saveFormat 保存的文件格式类型
     */
    fun save2Local(context: Context, sb: StringBuilder, saveFormat: Int): Flow<String?> = flow {
        val suffix = getSuffix(saveFormat)
        // The name is the current millisecond clock plus the suffix, so a reading of 1000 with
        // AS_TXT gives 1000.txt.
        val fileName = System.currentTimeMillis().toString() + suffix
        val saveToFile = IFileUtils.getInstance().saveFile(
            fileName,
            sb.toString().toByteArray(charset = Charsets.UTF_8).inputStream()
        )
        //移动到 公共目录下
        val file = File(saveToFile).moveToPublicFileDir(context, Environment.DIRECTORY_DOWNLOADS, AppConfig.APP_NAME)
        // Emits the relative public folder path when the move returns a file, and an empty string
        // otherwise, never null.
        val p = if (file != null) Environment.DIRECTORY_DOWNLOADS + "/" + AppConfig.APP_NAME else ""
        emit(p)
    }.flowOn(Dispatchers.IO)


    /**
     * 把字符串内容保存到文件，然后拿到这个文件去分享
     * @param sb 需要保存的文本数据
     * @param saveFormat 保存的文件格式类型
     */
    fun saveThenShare(sb: StringBuilder, saveFormat: Int): Flow<File?> = flow {
        // Because of flowOn, this body, including showLoading, runs on the IO dispatcher when
        // collected.
        showLoading()
        val suffix = getSuffix(saveFormat)
        // A fixed name means each share reuses the same path rather than piling up files.
        val fileName = "tempfile$suffix"
        // 判断这个路径是否已经有这个文件了，有就把这个删除了，再保存
        val filePath = IFileUtils.getInstance().getAppDir() + "/" + fileName
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        // toByteArray() with no argument encodes as UTF-8, matching save2Local.
        val saveToFile: String = IFileUtils.getInstance().saveFile(
            fileName,
            sb.toString().toByteArray().inputStream()
        )
        val newFile = File(saveToFile)
        hideLoading()
        emit(newFile)
    }.flowOn(Dispatchers.IO)

    /**
     * Only AS_TXT maps to .txt; every other value, including 0 or negative ones, maps to .doc.
     */
    private fun getSuffix(saveFormat: Int) = if (saveFormat == TextRecoSave.AS_TXT) ".txt" else ".doc"


    /**
     * 把 base64 字串转换成表格文件，然后拿到这个文件去分享
     * @param base64Str base64 字串
     */
    fun base64ToExcelThenShare(base64Str: String) = flow<File?> {
        showLoading("识别中")

        val tableRes = runCatching {
            // 判断这个路径是否已经有这个文件了，有就把这个删除了，再保存
            val filePath = IFileUtils.getInstance().getAppDir() + "/" + "temp_table.xls"
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
            // Malformed base64 makes decode throw IllegalArgumentException, which runCatching
            // turns into a null emission.
            val decode = Base64.decode(base64Str, Base64.DEFAULT)
            FileOutputStream(file).use { it.write(decode) }
            file
        }
        // Hidden before emit for the same reason as in saveThenShare, because emit suspends
        // while the collector runs; emit stays outside runCatching, so the collector's own
        // exceptions reach it unchanged.
        hideLoading()
        // getOrNull emits the written file, or null if deleting, decoding or writing failed.
        emit(tableRes.getOrNull())
    }.flowOn(Dispatchers.IO)


    /**
     * 物体识别
     * @param uri  原始图片的 uri地址
     */
    fun recoStuff(uri: Uri) = viewModelScope.launch(Dispatchers.IO) {
        showLoading("识别中")
        val res = runCatching {
            // An unreadable uri sends an empty string to the service instead of failing locally.
            val base64 = uri.toBitmap()?.toBase64() ?: ""
            val stuffRecoResult = tianApi.recoStuff(Tian_Api_Key, base64)
            LogUtils.d("物体识别接口result  =  $stuffRecoResult")
            ldaStuffRecoResult.postValue(stuffRecoResult.result)
        }
        // exceptionOrNull is non-null only on failure; the message and stack trace are logged and
        // null is posted to observers.
        res.exceptionOrNull()?.apply {
            LogUtils.d("物体识别接口 failure =  $message")
            printStackTrace()
            ldaStuffRecoResult.postValue(null)
        }
        hideLoading()
    }

}
