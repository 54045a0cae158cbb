/*
 * The Builder collects a base URL and query parameters, and build fixes them in a client. enqueue
 * parses the URL, appends the parameters and sends a GET through one shared OkHttpClient. Every
 * outcome is posted to the main thread. A URL that cannot be parsed calls onFailure with a null
 * call, a connection failure calls onFailure, a non-2xx status calls onError with its code, and a
 * 2xx answer calls onSuccess with the body text.
 */
package com.torvato.lib_base.okhttp

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The base library's request helper: `newBuilder().addParam(k, v).get().url(u).build().enqueue(cb)`
 * sends a GET with the parameters as query and answers on the main thread.
 */
class BaseOkHttpClient private constructor(private val url: String, private val params: Map<String, String>) {

    class Builder internal constructor() {
        /**
         * A LinkedHashMap keeps parameters in the order they were added; adding a key again
         * replaces its value but keeps its first position.
         */
        private val params = LinkedHashMap<String, String>()
        /**
         * Empty by default, so a build without url() fails in enqueue with "bad url".
         */
        private var url = ""

        fun addParam(key: String, value: String) = apply { params[key] = value }

        /** GET is the only method the callers use. */
        fun get() = this

        fun url(url: String) = apply { this.url = url }

        fun build() = BaseOkHttpClient(url, params)
    }

    fun enqueue(callBack: BaseCallBack) {
        val main = Handler(Looper.getMainLooper())
        val httpUrl = url.toHttpUrlOrNull()?.newBuilder()?.apply {
            params.forEach { (k, v) -> addQueryParameter(k, v) }
        }?.build()
        if (httpUrl == null) {
            // Posted rather than called directly, so even this failure reaches the callback on the
            // main thread, after enqueue returns.
            main.post { callBack.onFailure(null, IOException("bad url: $url")) }
            return
        }
        client.newCall(Request.Builder().url(httpUrl).get().build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callBack.onFailure(call, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read on OkHttp's worker thread, and use closes the response. A
                // successful answer with no body gives an empty string, and null marks a
                // non-success status.
                val body = response.use { if (it.isSuccessful) it.body?.string().orEmpty() else null }
                main.post { if (body != null) callBack.onSuccess(body) else callBack.onError(response.code) }
            }
        })
    }

    companion object {
        /**
         * One client serves every request, so all requests share its connection pool and threads;
         * it is created on the first enqueue.
         */
        private val client by lazy { OkHttpClient() }

        @JvmStatic
        fun newBuilder() = Builder()
    }
}
