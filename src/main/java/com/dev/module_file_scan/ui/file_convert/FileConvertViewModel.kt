/*
 * Converts user-picked files between PDF, Word, Excel, PPT and image formats through a remote API,
 * saves the result in the public Documents folder and records each conversion in a history table.
 * fileConvert picks the API function for the format pair and hands it to convert. On the IO
 * dispatcher, convert runs checkFileFlow, which emits Start and then either an Error state or the
 * list of file bytes. The bytes are sent through imageProcess, and a successful response goes to
 * saveFile, which writes the output and inserts a history row. Every state reaches the UI through
 * fileConvertState.
 */
package com.dev.module_file_scan.ui.file_convert

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.dev.module_file_scan.db.ConvertHistoryDao
import com.dev.module_file_scan.db.ConvertHistoryDatabase
import com.dev.module_file_scan.db.ConvertHistoryEntity
import com.dev.module_file_scan.net.textInApi
import com.dev.module_file_scan.utils.getFilename
import com.dev.module_file_scan.utils.unzip
import com.dev.module_image_processing.ext.ImageProcessState
import com.dev.module_image_processing.ext.findFileSize
import com.dev.module_image_processing.ext.getMB
import com.dev.module_image_processing.ext.imageProcess
import com.dev.module_image_processing.net.BaseFileResult
import com.dev.module_image_processing.net.WordConvertResult
import com.torvato.lib_base.constant.AppConfig
import com.jtkj.common.utils.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File

class FileConvertViewModel : ViewModel() {
    /**
     * The history DAO comes from the singleton database and is used only by saveFile, after an
     * output file has been written.
     */
    private val dao: ConvertHistoryDao = ConvertHistoryDatabase.getInstance().dao()

    /**
     * The value is null until the first conversion starts, then holds the latest Start, Error or
     * Success state; the UI reads it through the read-only view below.
     */
    private val _fileConvertState = MutableStateFlow<ImageProcessState?>(null)
    val fileConvertState: StateFlow<ImageProcessState?> = _fileConvertState.asStateFlow()

    /**
     * Emits Start and then, one second later, Success("0") without reading any file or calling the
     * API, so no output file or history row is produced.
     */
    fun mimicFileConvert() {
        viewModelScope.launch {
            _fileConvertState.value = ImageProcessState.Start
            delay(1000)
            _fileConvertState.value = ImageProcessState.Success("0")
        }
    }

    /**
     * Format names are compared exactly as given. A pair with no branch, such as "Word" to
     * "Excel", matches nothing, so no coroutine starts and fileConvertState keeps its previous
     * value.
     */
    fun fileConvert(uri: List<Uri>, context: Context, oriFormat: String, destFormat: String) {
        val fileExtension = getSaveExtension(destFormat)

        when {
            oriFormat == "PDF" && destFormat == "Word" -> convert(
                uri,
                context,
                fileExtension,
                oriFormat,
                destFormat,
                textInApi::pdf2Word
            )

            oriFormat == "PDF" && destFormat == "Excel" -> convert(
                uri,
                context,
                fileExtension,
                oriFormat,
                destFormat,
                textInApi::pdf2Excel
            )

            oriFormat == "PDF" && destFormat == "PPT" -> convert(
                uri,
                context,
                fileExtension,
                oriFormat,
                destFormat,
                textInApi::pdf2Ppt
            )

            oriFormat == "PDF" && destFormat == "Image" -> convert(
                uri,
                context,
                fileExtension,
                oriFormat,
                destFormat,
                textInApi::pdf2Image
            )

            oriFormat == "Image" && destFormat == "Word" -> convert(
                uri,
                context,
                fileExtension,
                oriFormat,
                destFormat,
                textInApi::image2Word
            )

            oriFormat == "Image" && destFormat == "PDF" -> convert(
                uri,
                context,
                fileExtension,
                oriFormat,
                destFormat,
                textInApi::image2Pdf
            )

            oriFormat == "Word" && destFormat == "Image" -> convert(
                uri,
                context,
                fileExtension,
                oriFormat,
                destFormat,
                textInApi::word2Image
            )

            oriFormat == "Excel" && destFormat == "PDF" -> convert(
                uri,
                context,
                fileExtension,
                oriFormat,
                destFormat,
                textInApi::excel2Pdf
            )

            oriFormat == "Word" && destFormat == "PDF" -> convert(
                uri,
                context,
                fileExtension,
                oriFormat,
                destFormat,
                textInApi::word2Pdf
            )
        }
    }

    /**
     * The process argument is the suspend API call; it takes the app id, the secret code and the
     * request body, and returns a BaseFileResult.
     */
    private fun convert(
        uri: List<Uri>,
        context: Context,
        fileExtension: String,
        oriFormat: String,
        destFormat: String,
        process: suspend (appId: String, secretCode: String, body: RequestBody) -> BaseFileResult<*>
    ) {
        // Runs on IO because reading the picked files, saving the output and inserting into the
        // database all block.
        viewModelScope.launch(Dispatchers.IO) {
            // flatMapConcat handles upstream items in order. Start and Error states pass straight
            // through the else branch, and only the byte list reaches the API call, so an oversize
            // or unreadable file never triggers a request.
            checkFileFlow(uri, context)
                .flatMapConcat { data ->
                    when (data) {
                        is List<*> -> {
                            // The lambda gets the keys and returns a one-item flow with the final
                            // Success or Error state, which is then collected like the states
                            // before it.
                            imageProcess { keys ->
                                val requestFile = if (oriFormat == "Image" && destFormat == "PDF") {
                                    // For Image to PDF, every picked image is Base64-encoded
                                    // without line breaks and sent as JSON {"files": [...]}. Every
                                    // other pair sends only the first file's raw bytes as
                                    // octet-stream, so any further URIs are read and checked but
                                    // never uploaded.
                                    val images = data.map {
                                        Base64.encodeToString(it as ByteArray, Base64.NO_WRAP)
                                    }
                                    val imagesString = JSONObject(mapOf(Pair("files", images)))
                                        .toString()
                                    LogUtils.json(imagesString)
                                    imagesString.toRequestBody(
                                        "application/json".toMediaTypeOrNull()
                                    )
                                } else {
                                    (data[0] as ByteArray).toRequestBody(
                                        "application/octet-stream".toMediaTypeOrNull()
                                    )
                                }

                                // keys come from imageProcess: the app id and the secret code,
                                // the API call's first two arguments.
                                val result = process(keys[0], keys[1], requestFile)

                                // Only code 200 leads to a saved file. Any other code becomes an
                                // Error carrying that code, so a 500 yields a message ending in
                                // 500. The output name comes from the first URI even when several
                                // images were sent.
                                if (result.code == 200) {
                                    val file =
                                        saveFile(
                                            context,
                                            result,
                                            uri[0],
                                            fileExtension,
                                            oriFormat,
                                            destFormat
                                        )
                                    flowOf(ImageProcessState.Success(file))
                                } else {
                                    flowOf(ImageProcessState.Error("文件处理失败：错误码${result.code}"))
                                }
                            }

                        }

                        else -> {
                            flowOf(data as ImageProcessState)
                        }
                    }

                }
                .collectLatest { _fileConvertState.value = it }
        }
    }

    /**
     * 保存文件到本地，返回保存的文件
     */
    private suspend fun saveFile(
        context: Context,
        data: BaseFileResult<*>,
        uri: Uri,
        fileExtension: String,
        oriFormat: String,
        destFormat: String,
    ): File {
        // The response result is either a WordConvertResult whose docx field holds Base64 data or
        // a plain Base64 string. Both are decoded to the bytes that are written to disk.
        val bytes = if (data.result is WordConvertResult) {
            val base64 =
                (data.result as WordConvertResult).docx
            Base64.decode(
                base64,
                Base64.DEFAULT
            )
        } else {
            val base64 = data.result as String
            Base64.decode(
                base64,
                Base64.DEFAULT
            )
        }
        // Output goes to a subfolder of the shared Documents directory named APP_NAME plus "导出文档".
        // mkdirs creates it on first use only.
        val saveFolder = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOCUMENTS
        )
        val folder = File(
            saveFolder,
            AppConfig.APP_NAME + "导出文档"
        )
        if (!folder.exists()) {
            folder.mkdirs()
        }

        // When no name can be read from the URI, the fixed name "导出文档" is used instead, followed
        // by a timestamp below.
        val filename = getFilename(uri, context) ?: "导出文档"
        // For Image output, the response is an archive. It is written to a temp file in the cache,
        // unzipped into a folder named after the source file and the timestamp, and then the temp
        // file is deleted, so the returned File is that folder. Every other format is written as a
        // single file named name-timestamp.extension.
        val file = when (destFormat) {
            "Image" -> {
                // The timestamp is read once, so the folder that unzip creates is the returned one.
                val name = "$filename-${
                    TimeUtils.currentDateString()
                }"
                val tempFile = File(
                    context.cacheDir,
                    "$name.${fileExtension}"
                )
                tempFile.writeBytes(bytes)
                unzip(
                    tempFile,
                    tempFile,
                    folder.absolutePath + "/" + name
                )
                tempFile.delete()
                File(
                    folder,
                    name
                )

            }

            else -> {
                File(
                    folder,
                    "$filename-${
                        TimeUtils.currentDateString()
                    }.${fileExtension}"
                ).apply {
                    writeBytes(bytes)
                }
            }
        }

        // The history row stores the source URI string, the absolute path of the output file or
        // folder and the current time in milliseconds. It is inserted only after the output has
        // been written.
        dao.insert(
            ConvertHistoryEntity(
                filename,
                oriFormat,
                destFormat,
                oriUri = uri.toString(),
                destPath = file.absolutePath,
                timeMillis = System.currentTimeMillis()
            )
        )

        return file
    }

    /**
     * 1.检查文件大小是否是20M以内
     * 2.检查文件是否可以读取
     */
    private fun checkFileFlow(uris: List<Uri>, context: Context) = flow<Any> {
        // Start is emitted before any file is read, so the UI can show progress during the size
        // checks and reads.
        emit(ImageProcessState.Start)
        val fileBytes = mutableListOf<ByteArray>()
        for (uri in uris) {
            val fileSize = findFileSize(uri, context)
            // The limit is 20 MB per file. The first file over it emits an Error and ends the
            // flow, so the byte list is never emitted and no request is made.
            if (fileSize > getMB(20)) {
                emit(ImageProcessState.Error("文件大小不超过20M"))
                return@flow
            }
            // openInputStream can return null, leaving bytes null. That case and an empty file
            // both count as a read failure and end the flow.
            val bytes = context.contentResolver.openInputStream(uri)?.use {
                it.readBytes()
            }
            if (bytes == null || bytes.isEmpty()) {
                emit(ImageProcessState.Error("文件读取失败"))
                return@flow
            }
            fileBytes += bytes
        }

        // The list is emitted only after every URI has passed both checks, and the bytes keep the
        // same order as the URIs. An empty URI list passes both checks and emits an empty list.
        emit(fileBytes.toList())
    }
}
