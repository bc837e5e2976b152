/*
 * Holds plain text shown as a non-input item in a form.
 */
package form.item

data class Hint(
    val text: String,
) : FormItem
