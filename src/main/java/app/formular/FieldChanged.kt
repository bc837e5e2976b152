package app.formular

import de.norvoto.pro.core.database.model.FormField

/** Value change for a form field. */
data class FieldChanged(
    val field: FormField,
) : FormEvent {
    /**
     * Prints as Changed(...) instead of the data-class default FieldChanged(...).
     */
    override fun toString(): String = "Changed(field=$field)"
}
