/*
 * Turns remote image-processing calls and a local image pre-check into flows of ImageProcessState.
 * checkImageFlow checks a content URI's file size and pixel bounds, then emits the raw bytes.
 * watermarkRemove, moireRemove, handwrittenErase and manipulationDetection upload such bytes
 * through imageProcess, which waits for the secret and then passes apikey and apisecret to the
 * request. A response code of 200 becomes a Success holding a decoded ImageBitmap. Any other code
 * becomes an Error that shows the code.
 */
package com.dev.module_image_processing.ext

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.Log
import androidx.compose.ui.graphics.asImageBitmap
import com.dev.module_image_processing.net.imageProcessApi
import com.dev.module_image_processing.utils.GetKeyUtils
import com.sy.lib_secretkey.SecretkeyUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * first() suspends until the secret flow emits, and throws NoSuchElementException if that flow
 * completes without a value.
 */
suspend fun getSecretkey() =
    SecretkeyUtils.getSecretValueByKey("Textln_scan", "").first()

suspend fun watermarkRemove(bytes: ByteArray) =
    imageProcess {
        imageProcessApi.watermarkRemove(
            it[0],
            it[1],
            bytes.toRequestBody("application/octet-stream".toMediaType())
        ).run {
            // Only code 200 counts as success, and result.image is read only in that branch.
            if (code == 200) {
                val decodeToImageBitmap =
                    Base64.decode(result.image, Base64.DEFAULT).let {
                        BitmapFactory.decodeByteArray(it, 0, it.size).asImageBitmap()
                    }
                flowOf(ImageProcessState.Success(decodeToImageBitmap))
            } else {
                flowOf(ImageProcessState.Error("图片处理失败：错误码$code"))
            }
        }
    }


suspend fun moireRemove(bytes: ByteArray) =
    imageProcess {
        imageProcessApi.moireRemove(
            it[0],
            it[1],
            bytes.toRequestBody("application/octet-stream".toMediaType())
        ).run {
            if (code == 200) {
                val decodeToImageBitmap =
                    Base64.decode(result.image, Base64.DEFAULT).let {
                        BitmapFactory.decodeByteArray(it, 0, it.size).asImageBitmap()
                    }
                flowOf(ImageProcessState.Success(decodeToImageBitmap))
            } else {
                flowOf(ImageProcessState.Error("图片处理失败：错误码$code"))
            }
        }
    }

suspend fun handwrittenErase(bytes: ByteArray) =
    imageProcess {
        imageProcessApi.handwrittenErase(
            it[0],
            it[1],
            bytes.toRequestBody("application/octet-stream".toMediaType())
        ).run {
            if (code == 200) {
                val decodeToImageBitmap =
                    Base64.decode(result.image, Base64.DEFAULT).let {
                        BitmapFactory.decodeByteArray(it, 0, it.size).asImageBitmap()
                    }
                flowOf(ImageProcessState.Success(decodeToImageBitmap))
            } else {
                flowOf(ImageProcessState.Error("图片处理失败：错误码$code"))
            }
        }
    }

suspend fun manipulationDetection(bytes: ByteArray) =
    imageProcess {
        imageProcessApi.manipulationDetection(
            it[0],
            it[1],
            bytes.toRequestBody("application/octet-stream".toMediaType())
        ).run {
            if (code == 200) {
                // The image to decode sits under image_property.ps, not directly under result.
                val psData = result.image_property.ps.run {
                    Base64.decode(image, Base64.DEFAULT).let {
                        // is_tampered becomes true only for exactly 1, so 0 or any other value
                        // gives false.
                        PsData(BitmapFactory.decodeByteArray(it, 0, it.size).asImageBitmap(), is_tampered == 1)
                    }
                }
                flowOf(ImageProcessState.Success(psData))
            } else {
                flowOf(ImageProcessState.Error("图片处理失败：错误码$code"))
            }
        }
    }


/**
 * Fetches the secret once, then runs request with the key pair in order, apikey at index 0 and
 * apisecret at index 1, which every caller passes as the first two API arguments.
 */
suspend fun imageProcess(request: suspend (Array<String>) -> Flow<ImageProcessState>) =
    // 获取密钥
    flowOf(getSecretkey()).flatMapConcat {
        // flatMapConcat runs request once, for the single secret value emitted by flowOf.
        request(
            arrayOf(GetKeyUtils.apikey, GetKeyUtils.apisecret).also {
                Log.d("imageProcessimageProcess", "imageProcess")
            }
        )
    }.catch {
        it.printStackTrace()
        // The catch covers everything upstream, including the network call, Base64 decoding and
        // bitmap decoding. Any of those failures becomes one generic Error.
        emit(ImageProcessState.Error("文件处理异常"))
    }


/**
 * The flow emits Start, then either an Error state or the image ByteArray, which is why it is
 * typed Flow<Any>. Collectors must check the type of each value.
 */
fun String.checkImageFlow(context: Context) = flow<Any> {
    emit(ImageProcessState.Start)
    val imgUri = Uri.parse(this@checkImageFlow)
    findFileSize(
        imgUri, context
    ).apply { "watermarkRemove: 图片大小:${byteToFitMemorySize(this)}".log() }.run {
        // Oversized files are rejected before the image is opened at all.
        if (this > getMB(10)) {
            emit(ImageProcessState.Error("图片大小不超过10M"))
        } else {
            BitmapFactory.Options().run {
                context.contentResolver.openInputStream(imgUri)?.use {
                    // inJustDecodeBounds fills outWidth, outHeight and outMimeType without
                    // allocating pixels. It also uses up this stream, so the bytes are read from a
                    // second stream.
                    inJustDecodeBounds = true
                    BitmapFactory.decodeStream(it, null, this)
                    "watermarkRemove: 图片尺寸:${outWidth},${outHeight}  ${outMimeType}".log()
                    inJustDecodeBounds = false
                }
                // Both sides must lie between 20 and 10000 inclusive. For example, 20x10000 passes
                // and 19x500 fails. If the first stream could not be opened, the bounds stay unset
                // and the check fails.
                if (outWidth in 20..10000 && outHeight in 20..10000) {
                    context.contentResolver.openInputStream(imgUri)?.use {
                        it.readBytes()
                    }?.takeIf { it.isNotEmpty() }?.run {
                        emit(this)
                    } ?: emit(ImageProcessState.Error("图片读取失败"))
                } else {
                    emit(ImageProcessState.Error("图片尺寸不符"))
                }
            }

        }
    }
}
