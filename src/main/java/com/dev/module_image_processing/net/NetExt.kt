/*
 * Builds Retrofit services over OkHttp with Gson and exposes a shared ImageProcessApi.
 */
package com.dev.module_image_processing.net

import com.torvato.lib_base.route.ApiRoute
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The reified T lets T::class.java be passed to Retrofit. Each call creates a new client and a new
 * Retrofit instance.
 */
inline fun <reified T : Any> createApi(baseUrl: String): T {
    val okHttpClient = OkHttpClient.Builder().readTimeout(15000, TimeUnit.MILLISECONDS)
        .connectTimeout(15000, TimeUnit.MILLISECONDS).build()
    val retrofit =
        Retrofit.Builder().client(okHttpClient).addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
    return retrofit.create(T::class.java)
}

/**
 * Created on first access only, then reused; lazy is synchronized by default.
 */
val imageProcessApi: ImageProcessApi by lazy {
    createApi<ImageProcessApi>(ApiRoute.server("https://api.textin.com/"))
}
