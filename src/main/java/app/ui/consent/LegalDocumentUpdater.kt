/*
 * Serves as a one-argument callback that edits a single field of the legal document stored under a
 * fixed type in the view model's documents map. The kind chosen at construction decides which copy
 * argument is swapped and whether the value is read as a String or a Boolean; all other components
 * pass through unchanged. The result is written back as a new map, and a missing entry leaves the
 * map as it was.
 */
package app.ui.consent

import app.bravovio.BravoVioViewModel

import de.norvoto.pro.core.database.entity.LegalDocumentEntity
import de.norvoto.pro.core.database.model.LegalDocumentType

/** Replaces one field of the document of [documentType]; [kind] selects which one. */
class LegalDocumentUpdater(
    private val state: BravoVioViewModel,
    private val documentType: LegalDocumentType,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Kind 0 replaces the third copy argument with the text, kind 1 replaces the fourth, and
        // any other kind, including negatives, replaces the seventh with a Boolean.
        when (kind) {
            0 -> {
                // A value that is not a String makes this cast throw before the map is read.
                val text = value as String
                val documents = state.documents
                val current = documents.value
                val entity = current[documentType]
                // If no document is stored for this type, nothing is written and the call does
                // nothing.
                if (entity != null) {
                    val updated: LegalDocumentEntity = entity.copy(
                        entity.component1(),
                        entity.component2(),
                        text,
                        entity.component4(),
                        entity.component5(),
                        entity.component6(),
                        entity.component7(),
                        entity.component8(),
                        entity.component9(),
                        entity.component10(),
                        entity.component11(),
                    )
                    // Map.plus builds a new map with this key replaced and leaves current
                    // untouched; that new map then replaces documents.value as a whole.
                    documents.value = current + (documentType to updated)
                }
            }

            1 -> {
                val text = value as String
                val documents = state.documents
                val current = documents.value
                val entity = current[documentType]
                if (entity != null) {
                    val updated: LegalDocumentEntity = entity.copy(
                        entity.component1(),
                        entity.component2(),
                        entity.component3(),
                        text,
                        entity.component5(),
                        entity.component6(),
                        entity.component7(),
                        entity.component8(),
                        entity.component9(),
                        entity.component10(),
                        entity.component11(),
                    )
                    documents.value = current + (documentType to updated)
                }
            }

            else -> {
                // Here the value must be a Boolean, so a String passed to this kind makes the cast
                // throw.
                val flag = value as Boolean
                val documents = state.documents
                val current = documents.value
                val entity = current[documentType]
                if (entity != null) {
                    val updated: LegalDocumentEntity = entity.copy(
                        entity.component1(),
                        entity.component2(),
                        entity.component3(),
                        entity.component4(),
                        entity.component5(),
                        entity.component6(),
                        flag,
                        entity.component8(),
                        entity.component9(),
                        entity.component10(),
                        entity.component11(),
                    )
                    documents.value = current + (documentType to updated)
                }
            }
        }
        // Unit is returned for every kind, including when nothing was updated.
        return Unit
    }
}
