package com.dordevio.cashapp.stub

// Stand-in for the app's backend (which cannot be reached): a small HTTP server on loopback that
// answers every endpoint of http/api/Api.kt from BackendState, serves uploaded files back and the
// web pages under /cash/view/. Tests and the launcher call StandInServer.start().

import com.dordevio.cashapp.http.param.Param
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import unnamed.SecretConfig

object StandInServer {
    private val seed by lazy { StandInServer::class.java.getResource("seed.json")!!.readText() }
    private var server: HttpServer? = null
    private var port = 0
    private var current: BackendState? = null

    /** The in-memory state, for tests to check (users, tasks, exchanges, uploads, ...). */
    val state: BackendState
        get() = synchronized(this) { current ?: BackendState(seed).also { current = it } }

    /**
     * Starts the server once (later calls return the same URL; after stop() it starts again on the
     * same port), sets the system property "cashapp.server" to its base URL and returns it.
     */
    fun start(): String = synchronized(this) {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
                createContext("/") { handle(it) }
                start()
                this@StandInServer.port = address.port
            }
        }
        val url = "http://127.0.0.1:$port/"
        state.baseUrl = url
        System.setProperty("cashapp.server", url)
        url
    }

    fun stop() = synchronized(this) {
        server?.stop(0)
        server = null
    }

    /** Puts the in-memory state back to the seed data file. */
    fun reset() = synchronized(this) {
        val url = current?.baseUrl.orEmpty()
        current = BackendState(seed).also { it.baseUrl = url }
    }

    /** Reads the form field "param" as EncryptUtil writes it: Base64 of IV + AES/CBC of the JSON. */
    private fun decrypt(param: String): String {
        val raw = Base64.getDecoder().decode(param)
        val key = MessageDigest.getInstance("SHA-256").digest(SecretConfig.getKey().toByteArray()).copyOf(16)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(raw, 0, 16))
        return String(cipher.doFinal(raw, 16, raw.size - 16))
    }

    /** The parts of a multipart body as (part name, file name, bytes). */
    private fun parts(body: ByteArray, type: String): List<Triple<String, String, ByteArray>> {
        val text = String(body, Charsets.ISO_8859_1) // one char per byte, so the bytes come back as sent
        return text.split("--" + type.substringAfter("boundary=").trim('"')).drop(1).dropLast(1).map { part ->
            val head = part.substringBefore("\r\n\r\n")
            fun attr(name: String) = Regex("$name=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty()
            Triple(attr("name"), attr("filename"), part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    private fun handle(exchange: HttpExchange) = synchronized(this) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val file = state.files[path.removePrefix("/files/")]
        val (status, contentType, bytes) = when {
            path.startsWith("/files/") -> if (file == null) Triple(404, "text/plain", "Not found".toByteArray())
                else Triple(200, URLConnection.guessContentTypeFromName(path) ?: "application/octet-stream", file)
            path.startsWith("/cash/view/") -> path.removePrefix("/cash/view/").let {
                Triple(200, "text/html; charset=utf-8", "<html><head><title>$it</title></head><body><h1>CashApp: $it</h1></body></html>".toByteArray())
            }
            else -> Triple(200, "application/json; charset=utf-8", stubGson.toJson(reply(path, exchange, body, type)).toByteArray())
        }
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun reply(path: String, exchange: HttpExchange, body: ByteArray, type: String): Map<String, Any?> = try {
        val form = if (!type.startsWith("application/x-www-form-urlencoded")) mapOf() else
            String(body).split("&").filter { "=" in it }.associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val param = form["param"]?.let { runCatching { stubGson.fromJson(decrypt(it), Param::class.java) }.getOrNull() ?: throw Refused("Bad param") } ?: Param()
        val parts = if (type.startsWith("multipart/")) parts(body, type) else listOf()
        val result = state.call(path, exchange.requestHeaders.getFirst("token"), param, String(body), parts)
        if (result is Ok) mapOf("code" to 1, "message" to result.message, "data" to result.data)
        else mapOf("code" to 1, "message" to "success", "data" to result)
    } catch (e: Exception) {
        mapOf("code" to 0, "message" to (e.message ?: e.toString()))
    }
}
