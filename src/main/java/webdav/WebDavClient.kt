/*
 * A small WebDAV client built on Ktor and OkHttp: it creates the target folder level by level with
 * MKCOL, lists its files with PROPFIND, uploads with PUT and downloads with GET, sending basic
 * auth from the settings on every request. Network exceptions and unwanted status codes become a
 * WebDavResult with a German message instead of being thrown. Download, folder creation and
 * listing check the URL scheme before sending anything. Upload first checks the local file, then
 * calls createDirectory, and only sends the PUT if the folder step succeeded.
 */
package webdav

import app.channel.friendlyMessage
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.basicAuth
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URLDecoder
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Kleiner WebDAV-Client für einen Zielordner.
 *
 * Er legt den Zielordner an, listet die Dateien darin auf und lädt Dateien hoch und herunter.
 */
class WebDavClient {

    /**
     * One client is reused by every request here. With expectSuccess off, error statuses come back
     * as ordinary responses, so the status lists in each method alone decide success.
     */
    val client: HttpClient = HttpClient(OkHttp) {
        // Statuscodes werden in den einzelnen Aufrufen selbst geprüft.
        expectSuccess = false
    }

    /** Lädt eine Datei vom Server und schreibt sie lokal weg. */
    suspend fun downloadFile(settings: WebDavSettings, localFile: File, path: String): WebDavResult {
        // Status code 0 marks a result where no request was sent at all.
        if (!settings.hasHttpScheme()) {
            return WebDavResult.failureWithStatus(
                statusCode = 0,
                message = "Es ist keine gültige WebDAV-Adresse eingetragen."
            )
        }
        val url = settings.buildFileUrl(path)
        val response = try {
            client.get {
                url(url)
                basicAuth(settings.userName, settings.password)
            }
        } catch (error: Throwable) {
            return WebDavResult.failure("Der Download ist fehlgeschlagen: ${error.friendlyMessage()}")
        }

        val status = response.status.value
        // 206 (partial content) is accepted as well, and its body is written as it is.
        if (status !in listOf(200, 206)) {
            return WebDavResult.failureWithStatus(
                statusCode = status,
                message = "Der Server hat die Datei nicht geliefert (Fehler $status)."
            )
        }

        // The whole body is read into memory first. If reading fails, the result still carries the
        // HTTP status that was received.
        val bytes = runCatching { response.body<ByteArray>() }.getOrNull()
            ?: return WebDavResult.failureWithStatus(
                statusCode = status,
                message = "Die Datei konnte nicht gelesen werden."
            )
        // Missing parent directories are created so that writeBytes has a folder to write into.
        localFile.parentFile?.mkdirs()
        localFile.writeBytes(bytes)
        return WebDavResult(
            success = true,
            message = "Die Datei wurde heruntergeladen.",
            statusCode = status,
            existingFiles = emptyList()
        )
    }

    /** Legt den Zielordner auf dem Server an, falls er noch nicht existiert. */
    suspend fun createDirectory(settings: WebDavSettings): WebDavResult {
        if (!settings.hasHttpScheme()) {
            return WebDavResult.failureWithStatus(
                statusCode = 0,
                message = "Es ist keine gültige WebDAV-Adresse eingetragen."
            )
        }
        // Only the first validation message reaches the caller.
        val validation = settings.validate()
        if (validation.isNotEmpty()) {
            return WebDavResult.failure(validation.first())
        }

        // Die Ordner werden Ebene für Ebene angelegt, von Tiefe 0 bis zum Zielordner.
        val depth = settings.folderSegments().size
        // The range is inclusive, so two folder segments give three MKCOL requests, for depths 0,
        // 1 and 2.
        for (currentDepth in 0..depth) {
            val response = try {
                client.request {
                    url(settings.buildUrlForDepth(currentDepth))
                    method = HttpMethod("MKCOL")
                    basicAuth(settings.userName, settings.password)
                }
            } catch (error: Throwable) {
                return WebDavResult.failure("Der Ordner konnte nicht angelegt werden: ${error.friendlyMessage()}")
            }
            val status = response.status.value
            // A WebDAV server answers MKCOL on an existing collection with 405, so levels that
            // already exist do not stop the loop. 409 and redirects are accepted too.
            if (status !in listOf(200, 201, 204, 301, 302, 405, 409)) {
                return WebDavResult.failureWithStatus(
                    statusCode = status,
                    message = "Der Server hat den Ordner nicht angelegt (Fehler $status). Prüfe die Adresse und die Zugangsrechte."
                )
            }
        }

        // No single response stands for the whole loop, so the success result carries 0 as its
        // status.
        return WebDavResult(
            success = true,
            message = "Der Zielordner ist bereit.",
            statusCode = 0,
            existingFiles = emptyList()
        )
    }

    /** Listet die Dateien im Zielordner auf (keine Unterordner). */
    suspend fun listDirectory(settings: WebDavSettings): WebDavResult {
        if (!settings.hasHttpScheme()) {
            return WebDavResult.failureWithStatus(
                statusCode = 0,
                message = "Es ist keine gültige WebDAV-Adresse eingetragen."
            )
        }
        val validation = settings.validate()
        if (validation.isNotEmpty()) {
            return WebDavResult.failure(validation.first())
        }

        val response = try {
            client.request {
                // Uses the same URL as the deepest level that createDirectory creates.
                url(settings.buildUrlForDepth(settings.folderSegments().size))
                method = HttpMethod("PROPFIND")
                basicAuth(settings.userName, settings.password)
                // Depth 1 limits the reply to the folder itself and its direct children.
                header("Depth", "1")
                contentType(ContentType.parse("application/xml; charset=utf-8"))
                setBody(
                    "<?xml version=\"1.0\" encoding=\"utf-8\" ?><d:propfind xmlns:d=\"DAV:\"><d:prop><d:displayname/><d:getcontentlength/><d:getlastmodified/></d:prop></d:propfind>"
                )
            }
        } catch (error: Throwable) {
            return WebDavResult.failure("Der Server war nicht erreichbar: ${error.friendlyMessage()}")
        }

        val status = response.status.value
        // Rejected credentials get their own message before the general status check.
        if (status == 401 || status == 403) {
            return WebDavResult.failureWithStatus(
                statusCode = status,
                message = "Der Server hat den Zugang abgelehnt. Prüfe Benutzername und Passwort."
            )
        }
        // 207 Multi-Status is the usual successful PROPFIND reply.
        if (status !in listOf(200, 207)) {
            return WebDavResult.failureWithStatus(
                statusCode = status,
                message = "Der Server hat die Verzeichnisabfrage nicht beantwortet (Fehler $status)."
            )
        }

        // An unreadable body becomes an empty string. That string then fails to parse, the
        // onFailure branch gives an empty list, and the call still reports success with no files.
        val responseBody = runCatching { response.bodyAsText() }.getOrDefault("")
        val basePath = settings.folderPath()
        val existingFiles = runCatching {
            val factory = DocumentBuilderFactory.newInstance().apply {
                // Each feature is set inside runCatching, so a parser that lacks one still gets
                // built. These settings reject DOCTYPE declarations and external entities.
                runCatching { setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
                runCatching { setFeature("http://xml.org/sax/features/external-general-entities", false) }
                runCatching { setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
                isNamespaceAware = true
                isExpandEntityReferences = false
            }
            val builder = factory.newDocumentBuilder()
            val document = builder.parse(ByteArrayInputStream(responseBody.toByteArray(Charsets.UTF_8)))
            // The "*" namespace matches href elements whatever their namespace prefix. This
            // includes the entry for the folder itself.
            val nodes = document.getElementsByTagNameNS("*", "href")
            buildList {
                for (index in 0 until nodes.length) {
                    add(nodes.item(index).textContent?.trim().orEmpty())
                }
            }
        }.fold(onSuccess = { hrefs ->
            hrefs.mapNotNull { raw ->
                val withoutQuery = raw.substringBefore('?').substringBefore('#')
                // Both sides are trimmed of slashes and given exactly one leading slash. So
                // "dav/backup/" and "/dav/backup" both become "/dav/backup" and compare equal.
                val normalised = withoutQuery.trim().trim('/').let { if (it.startsWith('/')) it else "/$it" }
                val normalisedBase = basePath.trim().trim('/').let { if (it.startsWith('/')) it else "/$it" }
                // This drops the folder's own entry when its href is a path. An entry with a full
                // URL and a trailing slash yields an empty name and is removed by the blank filter
                // instead.
                if (normalised == normalisedBase) return@mapNotNull null
                // Hrefs ending in '/' (subfolders) produce an empty name here and are filtered out
                // below.
                val name = withoutQuery.substringAfterLast('/')
                // Turns "Bericht%201.pdf" into "Bericht 1.pdf" and also turns '+' into a space. A
                // malformed escape keeps the raw name.
                try { URLDecoder.decode(name, "UTF-8") } catch (_: Exception) { name }
            }.filter { it.isNotBlank() && !it.endsWith("/") }
                .distinct()
                .sorted()
        }, onFailure = { emptyList() })

        // The count reflects the list after duplicates are removed.
        val message = if (existingFiles.isEmpty()) {
            "Im Zielordner liegen noch keine Dateien."
        } else {
            "Es liegen ${existingFiles.size} Datei(en) im Zielordner."
        }
        return WebDavResult(
            success = true,
            message = message,
            statusCode = status,
            existingFiles = existingFiles
        )
    }

    /** Stellt sicher, dass der Zielordner existiert, und lädt danach die Datei hoch. */
    suspend fun uploadFile(settings: WebDavSettings, file: File, path: String): WebDavResult {
        // The local file is checked before any network request, so a missing file never creates
        // folders on the server.
        if (!file.isFile) {
            return WebDavResult.failure("Die Datei \"${file.name}\" wurde nicht gefunden.")
        }

        // The folder chain is created again on every upload, and its failure result is passed back
        // unchanged.
        val folderResult = createDirectory(settings)
        if (!folderResult.success) return folderResult

        val url = settings.buildFileUrl(path)
        val response = try {
            client.put {
                url(url)
                basicAuth(settings.userName, settings.password)
                setBody(FileContent(file))
            }
        } catch (error: Throwable) {
            return WebDavResult.failure("Der Upload ist fehlgeschlagen: ${error.friendlyMessage()}")
        }

        val status = response.status.value
        // 201 is the usual reply for a newly created resource and 204 for an overwritten one. Any
        // other status, redirects included, counts as failure.
        return if (status in listOf(200, 201, 204)) {
            WebDavResult(
                success = true,
                message = "Die Datei wurde auf den Server geladen (${file.name}).",
                statusCode = status,
                existingFiles = emptyList()
            )
        } else {
            WebDavResult.failureWithStatus(
                statusCode = status,
                message = "Der Server hat die Datei nicht angenommen (Fehler $status). Prüfe die Zugangsrechte und den Speicherplatz."
            )
        }
    }

}
