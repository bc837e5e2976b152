/*
 * Converts stored form value strings to and from lists, booleans and traffic-light labels, and
 * checks required fields. Lists are written as JSON arrays, while decodeList also reads
 * separator-delimited text; validateRequired uses decodeList for multi-select fields.
 */
package form.item

import de.norvoto.pro.core.database.model.FormField
import de.norvoto.pro.core.database.model.FormFieldType
import de.norvoto.pro.core.database.model.TrafficLightValue
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.builtins.serializer

internal object FormValueCodec {
    val json =
        Json {
            encodeDefaults = true
            explicitNulls = false
            ignoreUnknownKeys = true
        }

    /**
     * Only read by the decodeList fallback; encodeList never writes it.
     */
    private val separator = "\u001F"

    /**
     * Returns the JSON array without blank entries; on a parse failure it splits on the separator
     * instead, so "foo" is not JSON and yields [foo].
     */
    fun decodeList(value: String): List<String> {
        if (value.isBlank()) return emptyList()
        return runCatching {
            json.decodeFromString(ListSerializer(String.serializer()), value)
                .filter(String::isNotBlank)
        }.getOrElse {
            // Not JSON: fall back to separator-delimited values
            value.split(separator)
                .map(String::trim)
                .filter(String::isNotBlank)
        }
    }

    /**
     * When nothing remains after trimming, it returns an empty string instead of "[]"; for example
     * [" a ", " "] encodes as ["a"].
     */
    fun encodeList(values: List<String>): String =
        values
            .map(String::trim)
            .filter(String::isNotEmpty)
            .takeIf(List<String>::isNotEmpty)
            ?.let { json.encodeToString(ListSerializer(String.serializer()), it) }
            .orEmpty()

    /**
     * Trimmed and case-insensitive, so " X " counts as true.
     */
    fun isTrueValue(value: String): Boolean =
        value.trim().lowercase() in listOf("1", "x", "ja", "true", "wahr")

    fun normalizeTrafficLight(value: String): String =
        when (value.trim().uppercase()) {
            "OK" -> TrafficLightValue.OK.label
            "DEFECT" -> TrafficLightValue.DEFECT.label
            "NOT_APPLICABLE" -> TrafficLightValue.NOT_APPLICABLE.label
            else -> value.trim()
        }

    /**
     * Gives one message per required value-storing field left empty; a checkbox never fails.
     */
    fun validateRequired(
        fields: List<FormField>,
        values: Map<String, String>,
    ): List<String> =
        fields
            .filter { it.required && it.type.storesValue }
            .filter { field ->
                val current = values[field.id].orEmpty()
                when (field.type) {
                    FormFieldType.CHECKBOX -> false
                    FormFieldType.MULTI_SELECT -> decodeList(current).isEmpty()
                    else -> current.isBlank()
                }
            }.map { field ->
                "${field.label.ifBlank { field.id }} ist ein Pflichtfeld und darf nicht leer bleiben."
            }
}
