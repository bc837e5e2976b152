/*
 * Represents one labelled form value as an immutable item, with a shorter constructor for fields
 * that have no entry yet; the aliases let other code refer to this and the other item types by its
 * own names.
 */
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
     * Builds an unfilled field whose value is "-" and whose isEmpty flag is true.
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

// The names the screen, the preview and the PDF export use for the same items.
typealias FormField2 = Field
typealias ValueItem = Field
typealias HeadingItem = Heading
typealias TextItem = Hint
typealias SpacerItem = Separator
typealias ImageItem = Photo
typealias SignatureItem = Signature
typealias CompletionState = FormProgress
