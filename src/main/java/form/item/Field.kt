package form.item

import de.norvoto.pro.core.database.model.FormFieldType

data class Field(
    val fieldId: String,
    val label: String,
    val value: String,
    val unit: String,
    val type: FormFieldType,
    val required: Boolean,
    val isEmpty: Boolean,
) : FormItem {
    /**
     * Creates a placeholder: value shows "-" and isEmpty is true, so the dash is never mistaken
     * for input.
     */
    constructor(
        fieldId: String,
        label: String,
        type: FormFieldType,
        required: Boolean,
    ) : this(
        fieldId = fieldId,
        label = label,
        value = "-",
        unit = "",
        type = type,
        required = required,
        isEmpty = true,
    )
}
