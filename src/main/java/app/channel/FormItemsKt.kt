/*
 * Turns a form definition and its raw string values into display items, one per field in the order
 * of OrderComparator(7). Layout fields become Heading, Hint or Separator, and filled photo and
 * signature fields become Photo or Signature. Every other field, and any blank photo or signature,
 * becomes a FormField2 row.
 */
package app.channel

import app.forms2.SortOrderComparator as OrderComparator
import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.model.FormFieldType
import form.item.FormField2
import form.item.FormItem
import form.item.FormValueCodec
import form.item.Heading
import form.item.Hint
import form.item.Photo
import form.item.Separator
import form.item.Signature

fun buildItems(
    definition: FormDefinitionEntity,
    values: Map<String, String>,
    signatureTimestamp: String,
    signaturePaths: Map<String, String>,
): ArrayList<FormItem> {
    return definition.fields
        .sortedWith(OrderComparator(7))
        .mapTo(ArrayList<FormItem>()) { field ->
            val label = field.label.ifBlank { field.id }
            val raw = values[field.id].orEmpty()
            when (field.type) {
                FormFieldType.HEADING -> Heading(label)
                FormFieldType.HINT -> Hint(field.description)
                FormFieldType.SEPARATOR -> Separator()
                FormFieldType.PHOTO -> {
                    val uri = raw.trim()
                    // A blank photo or signature still yields a FormField2 carrying required, so
                    // the unfilled field stays listed.
                    if (uri.isBlank()) {
                        FormField2(field.id, label, field.type, field.required)
                    } else {
                        Photo(uri, field.description)
                    }
                }
                FormFieldType.SIGNATURE -> {
                    val vector = raw.trim()
                    if (vector.isBlank()) {
                        FormField2(field.id, label, field.type, field.required)
                    } else {
                        // A missing signature path becomes "" before trimming.
                        val point = signaturePaths[field.id].orEmpty()
                        Signature(vector, signatureTimestamp, point.trim())
                    }
                }
                else -> {
                    var display = ""
                    if (!raw.isBlank()) {
                        display = when (field.type) {
                            FormFieldType.CHECKBOX -> if (FormValueCodec.isTrueValue(raw)) "Ja" else "Nein"
                            FormFieldType.MULTI_SELECT -> FormValueCodec.decodeList(raw).joinToString(", ")
                            FormFieldType.TRAFFIC_LIGHT -> FormValueCodec.normalizeTrafficLight(raw)
                            FormFieldType.PHOTO, FormFieldType.SIGNATURE -> raw
                            else -> raw.trim()
                        }
                    }
                    // value shows "-" when nothing displayable is left: raw "  " gives isEmpty
                    // true and value "-", while a CHECKBOX raw that isTrueValue rejects gives
                    // "Nein" with isEmpty false.
                    FormField2(
                        fieldId = field.id,
                        label = label,
                        value = display.ifBlank { "-" },
                        unit = field.unit,
                        type = field.type,
                        required = field.required,
                        isEmpty = raw.isBlank(),
                    )
                }
            }
        }
}
