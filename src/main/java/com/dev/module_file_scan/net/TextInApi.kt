/*
 * Declares the Retrofit endpoints of the TextIn service: document format conversion, table and
 * text recognition, and image dewarping. Every method is a suspending POST that sends the caller's
 * file content as a raw RequestBody. Each method takes the app id and secret code as headers, so
 * callers must supply both credentials on every call. File conversions decode into BaseFileResult,
 * recognitions into BaseResult<TextRecoResult>, and dewarping into BaseResult<BaseImageResult>.
 * The client that binds this interface to a base URL is created lazily in TextInApiClient.kt.
 */
package com.dev.module_file_scan.net

import com.dev.module_file_scan.bean.TextRecoResult
import com.dev.module_image_processing.net.BaseFileResult
import com.dev.module_image_processing.net.BaseImageResult
import com.dev.module_image_processing.net.BaseResult
import com.dev.module_image_processing.net.WordConvertResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * No content type is declared here; the caller sets it when building the RequestBody, as the
 * dewarp extension does with application/octet-stream. Of the conversions, only image2Word uses a
 * robot path and returns a structured WordConvertResult; the others yield a String payload.
 * tableRecognize sends excel=1 unless told otherwise. dewarp's crop and inpainting default to
 * null, which Retrofit leaves out of the query string. The Kotlin defaults work because calls that
 * omit those arguments pass the default values into the proxied method.
 */
interface TextInApi {
    //类型转换
    //图片转word
    @POST("robot/v1.0/api/doc_restore")
    suspend fun image2Word(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code") code: String,
        @Body requestBody: RequestBody
    ):BaseFileResult<WordConvertResult>

    //pdf转word
    @POST("ai/service/v1/file-convert/pdf-to-word")
    suspend fun pdf2Word(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code") code: String,
        @Body requestBody: RequestBody
    ): BaseFileResult<String>

    //pdf转图片
    @POST("ai/service/v1/file-convert/pdf-to-image")
    suspend fun pdf2Image(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code") code: String,
        @Body requestBody: RequestBody
    ): BaseFileResult<String>

    //pdf转excel
    @POST("ai/service/v1/file-convert/pdf-to-excel")
    suspend fun pdf2Excel(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code") code: String,
        @Body requestBody: RequestBody
    ): BaseFileResult<String>

    //pdf转ppt
    @POST("ai/service/v1/file-convert/pdf-to-ppt")
    suspend fun pdf2Ppt(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code") code: String,
        @Body requestBody: RequestBody
    ): BaseFileResult<String>

    //word转pdf
    @POST("ai/service/v1/file-convert/word-to-pdf")
    suspend fun word2Pdf(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code") code: String,
        @Body requestBody: RequestBody
    ):BaseFileResult<String>

    //word转图片
    @POST("ai/service/v1/file-convert/word-to-image")
    suspend fun word2Image(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code") code: String,
        @Body requestBody: RequestBody
    ):BaseFileResult<String>

    //excel转pdf
    @POST("ai/service/v1/file-convert/excel-to-pdf")
    suspend fun excel2Pdf(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code") code: String,
        @Body requestBody: RequestBody
    ):BaseFileResult<String>

    //图转PDF
    @POST("ai/service/v1/file-convert/image-to-pdf")
    suspend fun image2Pdf(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code") code: String,
        @Body requestBody: RequestBody
    ):BaseFileResult<String>

    //表格识别
    @POST("ai/service/v2/recognize/table")
    suspend fun tableRecognize(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code") code: String,
        @Body requestBody: RequestBody,
        //是否需要excel文件
        @Query("excel") excel: Int = 1
    ): BaseResult<TextRecoResult>

    //图片文字识别
    @POST("ai/service/v2/recognize")
    suspend fun textRecognize(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code") code: String,
        @Body requestBody: RequestBody
    ): BaseResult<TextRecoResult>

    //图片纠正
    @POST("ai/service/v1/dewarp")
    suspend fun dewarp(
        @Header("x-ti-app-id") appId: String,
        @Header("x-ti-secret-code") code: String,
        @Body requestBody: RequestBody,
        //是否进行裁切
        @Query("crop") crop: Int? = null,
        @Query("inpainting") inpainting:Int? = null
    ): BaseResult<BaseImageResult>

}
