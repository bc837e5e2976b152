/*
 * Applies a field edit to a form definition as a function that returns a changed copy.
 */
package app.formular

import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.model.FormField

internal class FieldUpdater(
    private val field: FormField,
    private val mode: Int,
) : (FormDefinitionEntity) -> FormDefinitionEntity {
    override fun invoke(current: FormDefinitionEntity): FormDefinitionEntity {
        // Mode 0 removes the first field equal to the given one; any other mode flips required on
        // every field whose id matches, leaving the rest unchanged.
        return when (mode) {
            0 -> current.copy(
                fields = current.fields - field,
            )
            else -> current.copy(
                fields = current.fields.map { existing ->
                    if (existing.id == field.id) existing.copy(required = !existing.required) else existing
                },
            )
        }
    }
}
