// Stand-in for a WebDAV server (a host, not app code; no served library serves WebDAV on its own):
// a small server on loopback, on the JDK's com.sun.net.httpserver, over a folder. It answers MKCOL,
// PUT, GET, PROPFIND (depth 0 and 1), DELETE (files and folders), with Basic auth when a user is set.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Base64

/**
 * Serves the folder root over loopback through one handler that maps each request path into root,
 * refuses paths outside it and answers with fixed statuses. Unlike RFC 4918 servers, it reports
 * only resourcetype, length and displayname, and answers LOCK, COPY, MOVE and PROPPATCH with 405.
 */
class WebDavServer(val root: File, private val user: String? = null, private val password: String? = null) {
    private var server: HttpServer? = null

    /** The port the server listens on, 0 before [start]. */
    val port: Int get() = server?.address?.port ?: 0

    /** The base URL, e.g. "http://127.0.0.1:34567". */
    val url: String get() = "http://127.0.0.1:$port"

    /** Starts on a free loopback port (or [port]) and returns this server. */
    fun start(port: Int = 0): WebDavServer {
        root.mkdirs()
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        if (user != null && !authorized(exchange.requestHeaders.getFirst("Authorization"))) {
            exchange.responseHeaders.add("WWW-Authenticate", "Basic realm=\"webdav\"")
            return reply(exchange, 401)
        }
        val path = URLDecoder.decode(exchange.requestURI.rawPath, "UTF-8").trim('/')
        val target = File(root, path)
        // No path may leave the served folder.
        if (!target.canonicalPath.startsWith(root.canonicalPath)) return reply(exchange, 403)
        when (exchange.requestMethod.uppercase()) {
            "MKCOL" -> when {
                target.exists() -> reply(exchange, 405)
                target.parentFile?.isDirectory != true -> reply(exchange, 409)
                else -> reply(exchange, if (target.mkdir()) 201 else 500)
            }
            "PUT" -> {
                if (target.parentFile?.isDirectory != true || target.isDirectory) return reply(exchange, 409)
                val existed = target.exists()
                target.outputStream().use { exchange.requestBody.copyTo(it) }
                reply(exchange, if (existed) 204 else 201)
            }
            "GET" -> {
                if (!target.isFile) return reply(exchange, 404)
                exchange.sendResponseHeaders(200, target.length())
                target.inputStream().use { it.copyTo(exchange.responseBody) }
            }
            "PROPFIND" -> {
                exchange.requestBody.readBytes()
                if (!target.exists()) return reply(exchange, 404)
                // RFC 4918 reads a missing Depth header as infinity, but here it lists only one
                // level, as depth 1 does.
                val depth = exchange.requestHeaders.getFirst("Depth") ?: "1"
                val entries = listOf(target) +
                    if (depth != "0" && target.isDirectory) target.listFiles().orEmpty().sortedBy { it.name } else emptyList()
                val body = buildString {
                    append("<?xml version=\"1.0\" encoding=\"utf-8\"?><d:multistatus xmlns:d=\"DAV:\">")
                    for (entry in entries) append(response(entry))
                    append("</d:multistatus>")
                }.toByteArray(Charsets.UTF_8)
                exchange.responseHeaders.add("Content-Type", "application/xml; charset=utf-8")
                exchange.sendResponseHeaders(207, body.size.toLong())
                exchange.responseBody.write(body)
            }
            "DELETE" -> reply(exchange, if (!target.exists()) 404 else if (target.deleteRecursively()) 204 else 500)
            "OPTIONS" -> {
                exchange.responseHeaders.add("DAV", "1")
                exchange.responseHeaders.add("Allow", "OPTIONS, GET, PUT, DELETE, MKCOL, PROPFIND")
                reply(exchange, 200)
            }
            else -> reply(exchange, 405)
        }
    }

    private fun response(entry: File): String {
        val relative = entry.relativeTo(root).invariantSeparatorsPath
        val href = "/" + relative.split('/').filter { it.isNotEmpty() }
            .joinToString("/") { URLEncoder.encode(it, "UTF-8").replace("+", "%20") } +
            if (entry.isDirectory && relative.isNotEmpty()) "/" else ""
        val props = if (entry.isDirectory) {
            "<d:resourcetype><d:collection/></d:resourcetype>"
        } else {
            "<d:resourcetype/><d:getcontentlength>${entry.length()}</d:getcontentlength>"
        }
        return "<d:response><d:href>$href</d:href><d:propstat><d:prop><d:displayname>${entry.name}</d:displayname>" +
            "$props</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>"
    }

    private fun authorized(header: String?): Boolean {
        if (header == null || !header.startsWith("Basic ")) return false
        val decoded = runCatching { String(Base64.getDecoder().decode(header.removePrefix("Basic ").trim())) }.getOrNull()
        return decoded == "$user:${password.orEmpty()}"
    }

    private fun reply(exchange: HttpExchange, status: Int) {
        exchange.sendResponseHeaders(status, -1)
    }
}
