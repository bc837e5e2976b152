/*
 * Decodes bundle text into export records and turns each into a definition entity that keeps the
 * exported uuid but gets fresh timestamps and this device's id. The entities are upserted one at a
 * time, and the import count is reported.
 */
package app.formular

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.formular.FormBundleCodec

/**
 * Importiert die Vorlagen eines Formular-Bundles. Bei unlesbaren Daten wird ein Hinweis gemeldet statt eines
 * Absturzes. Die importierten Vorlagen behalten ihre UUID aus dem Export.
 */
internal class ImportFormsAction(private val viewModel: FormViewModel, private val content: String, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // One timestamp is taken for the whole batch, so every imported definition gets the same
        // createdAt and updatedAt.
        val now = System.currentTimeMillis()
        // Decoding and mapping, including the deviceId() call, run inside one runCatching, so any
        // exception yields null and no entity reaches the DAO.
        val definitions = runCatching {
            FormBundleCodec.decodeBundle(content).map { export ->
                FormDefinitionEntity(
                    uuid = export.uuid,
                    name = export.name,
                    description = export.description,
                    version = export.version,
                    isActive = export.isActive,
                    // Felder nach ihrer Reihenfolge sortiert übernehmen.
                    fields = export.fields.sortedBy { it.sortOrder },
                    createdAt = now,
                    updatedAt = now,
                    originDeviceId = viewModel.deviceIdentity.deviceId(),
                )
            }
        }.getOrNull()
        if (definitions == null) {
            viewModel.setText("Die Datei konnte nicht gelesen werden.")
            return
        }
        // Each definition is upserted separately in bundle order; if one upsert throws, the
        // earlier ones have already been passed to the DAO and no message is set.
        for (definition in definitions) viewModel.formDao.upsertDefinition(definition)
        // Three definitions give "3 Vorlagen wurden importiert."; an empty bundle gives "0
        // Vorlagen wurden importiert."
        viewModel.setText(if (definitions.size == 1) "Eine Vorlage wurde importiert." else "${definitions.size} Vorlagen wurden importiert.")
    }
}
