// Stand-in for the app's outside servers: one small local HTTP server on 127.0.0.1 that answers
// the maker's key endpoint (/getApiKey) and the TextIn image endpoints. The app reaches it when
// the system property `app.server` names it (com.torvato.lib_base.route.ApiRoute). Later parts
// add their endpoints with [StandInServer.route].
package standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

/** A request as an endpoint sees it. */
class StandInRequest(val exchange: HttpExchange, val body: ByteArray) {
    val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
}

object StandInServer {
    private val gson = Gson()
    private val routes = java.util.concurrent.ConcurrentHashMap<String, (StandInRequest) -> Any>()
    private var server: HttpServer? = null

    /** The TextIn app id and secret code the key endpoint hands out; TextIn calls must carry them. */
    val appId = token()
    val secretCode = token()

    /** The server's address, e.g. http://127.0.0.1:8090. */
    val url get() = "http://127.0.0.1:${server!!.address.port}"

    /**
     * Starts the server (once) on the port `app.server` names, or on a free port that `app.server`
     * is then set to; returns its address.
     */
    @JvmStatic
    @Synchronized
    fun start(): String {
        if (server == null) {
            val port = System.getProperty("app.server")?.substringAfterLast(':')?.trimEnd('/')?.toIntOrNull() ?: 0
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
                createContext("/") { handle(it) }
                start()
            }
            System.setProperty("app.server", url)
        }
        return url
    }

    /** Answers [path] with [answer]'s result, written as JSON. */
    fun route(path: String, answer: (StandInRequest) -> Any) {
        routes[path] = answer
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val body = exchange.requestBody.readBytes()
            val answer = routes[exchange.requestURI.path.trimEnd('/')]
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1)
                return
            }
            val bytes = gson.toJson(answer(StandInRequest(exchange, body))).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        } finally {
            exchange.close()
        }
    }

    private fun token() = ByteArray(12).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }

    // The maker's key server: the TextIn key pair, "appId/secretCode" encrypted with AES/ECB
    // under the lowercase hex MD5 of the asking package, as the app's LZPAES decrypts it.
    init {
        route("/getApiKey") { req ->
            val pkg = req.query["pkg_name"].orEmpty()
            if (req.query["key"] != "TEXTLNSCAN" || pkg.isEmpty()) mapOf("code" to 10001, "msg" to "unknown key")
            else mapOf("code" to 10000, "data" to mapOf("num" to 1, "val" to encrypt("$appId/$secretCode", md5(pkg)), "host" to url))
        }
        // No served package removes watermarks, moiré or handwriting: the image comes back as sent.
        listOf("demoire", "image/watermark_remove", "handwritten_erase").forEach { path ->
            route("/ai/service/v1/$path") { req ->
                textIn(req) { mapOf("image" to Base64.getEncoder().encodeToString(req.body)) }
            }
        }
        // Nothing detects tampering here: the image comes back, marked as not tampered.
        route("/ai/service/v1/manipulation_detection") { req ->
            textIn(req) {
                val image = runCatching { ImageIO.read(ByteArrayInputStream(req.body)) }.getOrNull()
                mapOf(
                    "image_width" to (image?.width ?: 0), "image_height" to (image?.height ?: 0),
                    "image_property" to mapOf("ps" to mapOf(
                        "image" to Base64.getEncoder().encodeToString(req.body), "is_tampered" to 0,
                        "tampered_positions" to emptyList<Any>(), "tampered_scores" to emptyList<Any>(),
                        "exif_info" to emptyMap<String, Any>()
                    ))
                )
            }
        }
        RecognitionStandIn.register()
        FileConvertStandIn.register()
    }

    /** TextIn's envelope; a call without the handed-out id and secret is refused as TextIn does. */
    fun textIn(req: StandInRequest, result: () -> Any): Any {
        val id = req.header("x-ti-app-id").orEmpty()
        val secret = req.header("x-ti-secret-code").orEmpty()
        // The duration is a fixed "1" here, not a measured processing time as the service gives.
        return when {
            id.isEmpty() || secret.isEmpty() -> mapOf("code" to 40101, "message" to "x-ti-app-id or x-ti-secret-code is empty")
            id != appId || secret != secretCode -> mapOf("code" to 40102, "message" to "x-ti-app-id or x-ti-secret-code is invalid")
            else -> mapOf("code" to 200, "message" to "success", "duration" to "1", "version" to "stand-in", "result" to result())
        }
    }

    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun encrypt(text: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.padEnd(32, '0').toByteArray(), "AES"))
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
    }
}
