package app.channel

import de.norvoto.pro.core.database.model.FormField

/** The values a submission stores: one per field that holds a value, in field order, trimmed. */
object FieldValueMapper {
    fun toMap(fields: List<FormField>, values: Map<String, String>): Map<String, String> =
        fields.filter { it.type.storesValue }.associateTo(LinkedHashMap()) { it.id to values[it.id].orEmpty().trim() }
}

/** Gives the fields sortOrder 0, 1, 2 ... in list order. */
fun renumberSortOrder(fields: List<FormField>): List<FormField> =
    fields.mapIndexed { index, field -> field.copy(sortOrder = index) }
