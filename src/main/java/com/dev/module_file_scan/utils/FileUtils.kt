/*
 * Checks an image file's byte length and pixel size, then reads the whole file and emits its bytes
 * once from a flow that runs on the IO dispatcher. A rejected file shows a toast and ends the flow
 * with no emission. Exceptions are printed, not rethrown.
 */
package com.dev.module_file_scan.utils

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object FileUtils {

    private const val MIN_IMAGE_WIDTH = 20
    private const val MAX_IMAGE_WIDTH = 10000
    private const val MAX_FILE_SIZE = 10 * 1024 * 1024L

    fun readFile(path: String): Flow<ByteArray> = flow {
        LogUtils.dTag("测试","${com.blankj.utilcode.util.FileUtils.getLength(path)}---${com.blankj.utilcode.util.FileUtils.getSize(path)}")
        // The limit is 10 * 1024 * 1024 = 10485760 bytes, so a 10485761-byte file is rejected.
        if (com.blankj.utilcode.util.FileUtils.getLength(path) > MAX_FILE_SIZE) {
            ToastUtils.showShort("图片大小不得超过10M")
            return@flow
        }
        val width = ImageUtils.getSize(path)[0]
        val height = ImageUtils.getSize(path)[1]
        // Both sides must lie in 20..10000 inclusive, so a 20x10001 image is rejected.
        if (width !in MIN_IMAGE_WIDTH..MAX_IMAGE_WIDTH || height !in MIN_IMAGE_WIDTH..MAX_IMAGE_WIDTH) {
            ToastUtils.showShort("图像最小宽度和最大宽度为 $MIN_IMAGE_WIDTH 和 $MAX_IMAGE_WIDTH 像素")
            return@flow
        }
        val file = FileInputStream(path)
        val bytes = ByteArray(file.available())
        file.read(bytes)
        file.close()
        emit(bytes)
    }.flowOn(Dispatchers.IO).catch{
        it.printStackTrace()
    }

}
