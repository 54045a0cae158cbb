/*
 * Builds Retrofit service clients over OkHttp with 15-second read and connect timeouts and Gson
 * JSON conversion. It offers one shared, lazily created TianApi instance and a generic factory for
 * any other interface.
 */
package com.dev.module_file_scan.net

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import com.torvato.lib_base.route.ApiRoute
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Created on first access and then reused; the base URL is passed through ApiRoute.server first.
 */
val tianApi by lazy {
    OkHttpClient.Builder()
        .readTimeout(15000, TimeUnit.MILLISECONDS)
        .connectTimeout(15000, TimeUnit.MILLISECONDS)
        .let {
            Retrofit.Builder()
                .client(it.build())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiRoute.server("https://apis.tianapi.com/"))
                .build()
        }.create(TianApi::class.java)
}

/**
 * Reified T lets T::class.java be read at runtime. Each call builds a new OkHttpClient and
 * Retrofit, and nothing is cached.
 */
inline fun<reified T>createStuffRecoApi(baseUrl:String): T {
    return OkHttpClient.Builder()
        .readTimeout(15000, TimeUnit.MILLISECONDS)
        .connectTimeout(15000, TimeUnit.MILLISECONDS)
        .let {
            Retrofit.Builder()
                .client(it.build())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build()
        }.create(T::class.java)
}
