/*
 * Turns stored form definitions into a pretty-printed JSON bundle and parses such a bundle back
 * into export records. encodeExports stamps the current time and copies each entity into an export
 * with its fields ordered by sortOrder. decodeBundle reverses this and rejects bundles whose
 * formatVersion is above 1.
 */
package de.norvoto.pro.core.formular

import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.model.FormField
import app.errors.ErrorMessages
import kotlinx.serialization.json.Json

/**
 * Versioned JSON (de)serialisation for form bundles. [decodeBundle] fails
 * on corrupt input and on formats newer than this app understands.
 */
object FormBundleCodec {
    /**
     * encodeDefaults makes formatVersion appear in the output even at its default, and
     * ignoreUnknownKeys skips extra keys in the input instead of failing.
     */
    val json = Json {
        prettyPrint = true
        encodeDefaults = true
        ignoreUnknownKeys = true
    }

    fun encodeExports(definitions: List<FormDefinitionEntity>): String =
        json.encodeToString(
            FormBundle.serializer(),
            FormBundle(
                exportedAt = System.currentTimeMillis(),
                definitions = definitions.map {
                    FormDefinitionExport(
                        uuid = it.uuid,
                        name = it.name,
                        description = it.description,
                        version = it.version,
                        isActive = it.isActive,
                        fields = it.fields.sortedBy(FormField::sortOrder),
                    )
                },
            ),
        )

    fun decodeBundle(text: String): List<FormDefinitionExport> {
        // Any parse failure becomes an IllegalArgumentException carrying the parser message plus a
        // hint to re-import a form backup.
        val bundle = runCatching { json.decodeFromString(FormBundle.serializer(), text) }
            .getOrElse {
                throw IllegalArgumentException(
                    ErrorMessages.withHint(
                        it.message.orEmpty(),
                        "Prüfe, ob du eine Sicherung deiner Formulare importiert hast, und importiere sie danach erneut",
                    ),
                )
            }
        // A bundle with formatVersion 2 fails here, while 0 or 1 pass.
        require(bundle.formatVersion <= 1) {
            "Die Datei wurde mit einer neueren App-Version erstellt " +
                "(Format ${bundle.formatVersion}). Bitte die App aktualisieren."
        }
        return bundle.definitions
    }
}
