/*
 * Acts as one (Any?) -> Any? function whose branch is chosen by kind, which is fixed at
 * construction. This lets one class stand in for many small lambdas: Ktor client timeouts and JSON
 * settings, a warning log, and text for bytes, attachments, help topics, dates and list entries.
 * Each branch casts value to the type it expects, so a value of the wrong type throws
 * ClassCastException.
 */
package app.network

import android.util.Log
import app.channel.ReportTextUtils
import app.forms3.ListEntry
import app.help2.HelpTopic
import app.importer.ImportFieldDefinition
import app.mail.Attachment
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.plugins.contentnegotiation.ContentNegotiationConfig
import java.time.LocalDate
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject

/** Bündelt mehrere kleine Funktionen; welche ausgeführt wird, bestimmt [kind]. */
class BackupUiState(val kind: Int) : (Any?) -> Any? {
/**
 * Branches with no natural result return Unit; any kind not listed falls into else, which accepts
 * only a String.
 */
override fun invoke(value: Any?): Any? =
    when (kind) {
        0 -> { val f = value as HttpClientConfig
            f.expectSuccess=false
            // Values are in milliseconds: 5000 allows 5 seconds to connect, and 600_000 allows 10
            // minutes per request and per socket; kind 1 sets the same three values on an existing
            // timeout block.
            f.install(HttpTimeout){connectTimeoutMillis=5000;requestTimeoutMillis=600_000;socketTimeoutMillis=600_000} }
        1 -> { val timeout = value as HttpTimeout.HttpTimeoutCapabilityConfiguration
            timeout.connectTimeoutMillis = 5000; timeout.requestTimeoutMillis = 600_000; timeout.socketTimeoutMillis = 600_000; Unit }
        2 -> { Log.w("MasterSyncService",value as String?); Unit }
        // Kinds 3, 4 and 11 differ only in scope: 3 installs a complete Json, 4 sets two flags on
        // a builder, and 11 also turns off explicitNulls.
        3 -> (value as ContentNegotiationConfig).json(Json{ignoreUnknownKeys=true;encodeDefaults=true;explicitNulls=false})
        4 -> { val b = value as JsonBuilder; b.ignoreUnknownKeys = true; b.encodeDefaults = true; Unit }
        // Gives two lowercase hex digits with zero padding: byte 10 gives "0a", and a negative
        // byte such as -1 gives "ff".
        5 -> String.format("%02x",(value as Byte).toByte())
        6->{ val a=value as Attachment
            "${a.name} (${ReportTextUtils.formatByteSize(a.sizeBytes)})" }
        7 -> (value as HelpTopic).title
        8 -> (value as LocalDate).plusDays(1)
        9 -> (value as LocalDate).toString()
        10 -> { value as e.a_2; Unit }
        11 -> { val b = value as JsonBuilder; b.ignoreUnknownKeys = true; b.encodeDefaults = true; b.explicitNulls = false; Unit }
        12-> { value as String; "?" }
        13 -> SerialDescriptorsKt.a(value as ClassSerialDescriptorBuilder)
        14 -> SerialDescriptorsKt.b(value as ClassSerialDescriptorBuilder)
        15 -> JsonElementSerializer.a(value as ClassSerialDescriptorBuilder)
        16 -> JsonObject.c(value as Map.Entry<*, *>)
        17 -> { value as String; Unit }
        // Prefers a non-blank id as the key, so id "7" gives "id:7"; otherwise title and subtitle
        // are joined with "|".
        18 -> { val r = value as ListEntry; if (r.id.isNotBlank()) "id:" + r.id else "${r.title}|${r.subtitle}" }
        19 -> (value as ImportFieldDefinition).label
        else -> { value as String; Unit }
    }

}
