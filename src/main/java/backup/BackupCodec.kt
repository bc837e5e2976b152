/*
 * Converts a DatabaseSnapshot to compact JSON text and back, with each table row held as a map
 * from column name to a typed cell value (Text, WholeNumber, Fraction or null). serialize writes
 * the snapshot's metadata and then a tables object, with tables and columns in sorted key order,
 * so the same data gives the same text. parseSnapshot reverses this leniently. It fails only on
 * unreadable JSON, a format version above 1 or a missing tables object, and otherwise skips
 * malformed entries and falls back to defaults for absent metadata. Both directions share the json
 * configuration held by the object.
 */
package backup

import app.errors.ErrorMessages
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Codiert und decodiert Datenbanksicherungen als JSON.
 */
object BackupCodec {

    /**
     * Shared by both directions; prettyPrint off keeps the written backup compact, and
     * parseSnapshot uses it only to build a JsonElement tree.
     */
    @JvmField
    val json = Json {
        ignoreUnknownKeys = true
        prettyPrint = false
        encodeDefaults = true
    }

    @JvmStatic
    fun serialize(snapshot: DatabaseSnapshot): String {
        // Metadata keys come first, then one tables object; the format version is taken from the
        // snapshot rather than fixed here.
        val root = buildJsonObject {
            put("app", JsonPrimitive("FieldService Pro"))
            put("formatVersion", JsonPrimitive(snapshot.formatVersion))
            put("createdAt", JsonPrimitive(snapshot.createdAt))
            put("deviceId", JsonPrimitive(snapshot.deviceId))
            put("deviceName", JsonPrimitive(snapshot.deviceName))
            put("tables", buildJsonObject {
                // Sorting tables here and columns below makes key order independent of the map
                // implementation, so an unchanged database serializes to identical text.
                snapshot.tables.toSortedMap().forEach { (table, rows) ->
                    put(table, buildJsonArray {
                        rows.forEach { row ->
                            add(buildJsonObject {
                                row.toSortedMap().forEach { (column, value) ->
                                    put(column, when (value) {
                                        // Null cells become an explicit JSON null so the column
                                        // still appears; the other branches unwrap the typed value
                                        // into a string or number primitive.
                                        null -> JsonNull
                                        is Text -> JsonPrimitive(value.value)
                                        is WholeNumber -> JsonPrimitive(value.value)
                                        else -> JsonPrimitive((value as Fraction).value)
                                    })
                                }
                            })
                        }
                    })
                }
            })
        }
        return json.encodeToString(JsonElement.serializer(), root)
    }

    @JvmStatic
    fun parseSnapshot(text: String): DatabaseSnapshot {
        // Valid JSON that is not an object is refused inside the try, so the first catch rethrows
        // that BackupException unchanged instead of letting the generic catch wrap it with the
        // file hint.
        val root = try {
            json.parseToJsonElement(text) as? JsonObject
                ?: throw BackupException("Die Sicherung ist kein gültiges JSON-Objekt.")
        } catch (e: BackupException) {
            throw e
        } catch (e: Exception) {
            // Parser errors from malformed or truncated input keep their own message, and
            // ErrorMessages.withHint adds advice to pick another file.
            throw BackupException(
                ErrorMessages.withHint(
                    e.message ?: "",
                    "Wähle eine andere Sicherungsdatei aus - eine abgebrochene Sicherung lässt " +
                        "sich nicht zurücklesen"
                )
            )
        }

        // A missing or non-integer version counts as 1; for example 2 is rejected below, while 1
        // or an absent field passes.
        val formatVersion = (root["formatVersion"] as? JsonPrimitive)?.intOrNull ?: 1
        if (formatVersion > 1) {
            throw BackupException(
                "Die Sicherung hat die Formatversion $formatVersion. Diese App kann nur die " +
                    "Version 1 lesen. Bitte die App aktualisieren."
            )
        }

        val tablesElement = root["tables"] as? JsonObject
            ?: throw BackupException("Die Sicherung enthält keinen Tabelleninhalt.")

        // linkedMapOf keeps the tables in the order they appear in the JSON.
        val tables = linkedMapOf<String, List<Map<String, NumericValue?>>>()
        // Malformed parts are dropped instead of failing: a table whose value is not an array is
        // left out, rows that are not objects are skipped, and cells that are arrays or objects
        // become null.
        tablesElement.forEach { (table, rowsElement) ->
            val rowsArray = rowsElement as? JsonArray ?: return@forEach
            tables[table] = rowsArray.mapNotNull { rowElement ->
                val obj = rowElement as? JsonObject ?: return@mapNotNull null
                // Wahrheitswerte werden als 0/1 übernommen, Unbekanntes als Text
                obj.mapValues { (_, cell) ->
                    val prim = cell as? JsonPrimitive ?: return@mapValues null
                    // JsonNull is itself a primitive, so it must be checked before isString. A
                    // quoted value stays Text even if it looks numeric: the quoted string 42 stays
                    // Text, while bare 42 becomes WholeNumber(42), 3.5 becomes Fraction(3.5) and
                    // true becomes WholeNumber(1).
                    when {
                        cell == JsonNull -> null
                        prim.isString -> Text(prim.content)
                        else -> prim.longOrNull?.let { WholeNumber(it) }
                            ?: prim.doubleOrNull?.let { Fraction(it) }
                            ?: prim.booleanOrNull?.let { WholeNumber(if (it) 1L else 0L) }
                            ?: Text(prim.content)
                    }
                }
            }
        }

        // Missing metadata does not fail the import: createdAt falls back to 0 and the device
        // fields to empty text.
        return DatabaseSnapshot(
            formatVersion = formatVersion,
            createdAt = (root["createdAt"] as? JsonPrimitive)?.longOrNull ?: 0L,
            deviceId = (root["deviceId"] as? JsonPrimitive)?.contentOrNull ?: "",
            deviceName = (root["deviceName"] as? JsonPrimitive)?.contentOrNull ?: "",
            tables = tables,
        )
    }
}
