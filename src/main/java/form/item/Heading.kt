/*
 * Holds the text of a heading item in a form.
 */
package form.item

data class Heading(
    val text: String,
) : FormItem
