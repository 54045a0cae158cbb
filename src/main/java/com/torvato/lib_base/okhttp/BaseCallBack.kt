package com.torvato.lib_base.okhttp

import okhttp3.Call
import java.io.IOException

/** Answers of a [BaseOkHttpClient] request, delivered on the main thread. */
abstract class BaseCallBack {
    /** The body of a successful answer, as text. */
    abstract fun onSuccess(response: Any)

    /** The server answered with this non-success HTTP status. */
    abstract fun onError(code: Int)

    /** No answer: the request could not be made or the connection failed. */
    abstract fun onFailure(call: Call?, e: IOException)
}
