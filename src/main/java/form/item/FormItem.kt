package form.item

/** One display item of a filled form, as the preview and the PDF show it. */
sealed interface FormItem

/** A line between two parts of the form; [height] is the space it takes in the PDF. */
data class Separator(val height: Int = 12) : FormItem

/** Filled and total value fields of the form being filled, and the required ones still empty. */
data class FormProgress(
    @JvmField val filled: Int,
    @JvmField val missingRequired: Int,
    @JvmField val total: Int,
)
