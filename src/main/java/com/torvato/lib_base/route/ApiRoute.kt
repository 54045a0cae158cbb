package com.torvato.lib_base.route

/**
 * Base URLs of the servers the app talks to. The system property `app.server` (for example
 * `http://127.0.0.1:8090`), read only in [server], sends every one of them to that single server,
 * the local stand-in; unset, each stays on its real host.
 */
object ApiRoute {

    /** [realBase] unless `app.server` names another server; a trailing slash is kept. */
    @JvmStatic
    fun server(realBase: String): String {
        val setting = System.getProperty("app.server")?.trimEnd('/') ?: return realBase
        return if (realBase.endsWith("/")) "$setting/" else setting
    }

    /** The maker's own API server (key look-up). Its host is not part of this code. */
    @JvmField
    val API_HTTP_URL: String = server("")
}
