/*
 * Uploads raw image bytes to the TextIn dewarp endpoint inside imageProcess and maps the reply to
 * a one-item ImageProcessState flow. The flow holds a decoded bitmap when code is 200, and
 * otherwise an error carrying the code.
 */
package com.dev.module_file_scan.net

import android.graphics.BitmapFactory
import android.util.Base64

import androidx.compose.ui.graphics.asImageBitmap

import com.dev.module_image_processing.ext.ImageProcessState
import com.dev.module_image_processing.ext.imageProcess

import kotlinx.coroutines.flow.flowOf

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit
import com.torvato.lib_base.route.ApiRoute
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

/**
 * Built once on first use, with the same timeouts and Gson setup as tianApi.
 */
val textInApi by lazy {
    OkHttpClient.Builder()
        .readTimeout(15000, TimeUnit.MILLISECONDS)
        .connectTimeout(15000, TimeUnit.MILLISECONDS)
        .let {
            Retrofit.Builder()
                .client(it.build())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiRoute.server("https://api.textin.com/"))
                .build()
        }.create(TextInApi::class.java)
}
/**
 * ss[0] and ss[1] supply the app-id and secret-code headers; the bytes are sent as octet-stream.
 */
internal suspend fun ByteArray.dewarp() = imageProcess { ss ->
    textInApi.dewarp(ss[0], ss[1], toRequestBody("application/octet-stream".toMediaTypeOrNull()))
        .let {
            if (it.code == 200) {
                // The result image arrives Base64-encoded, and decoding it yields image bytes for
                // BitmapFactory.
                Base64.decode(it.result.image, Base64.DEFAULT).let { bytes ->
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                }
                    .asImageBitmap()
                    .let { flowOf(ImageProcessState.Success(it)) }
            } else {
                flowOf(ImageProcessState.Error("图片处理失败：错误码${it.code}"))
            }
        }
}
