/*
 * Form-encoded POST that sends an API key and an image string for recognition; Gson decodes the
 * reply.
 */
package com.dev.module_file_scan.net

import com.dev.module_file_scan.bean.TianApiResult

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TianApi {
    @FormUrlEncoded
    @POST("imgscan/index")
    //图片识别
    suspend fun recoStuff(
        @Field("key") key: String,
        @Field("img") img: String
    ):TianApiResult
}
