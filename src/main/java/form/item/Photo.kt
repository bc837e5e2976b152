/*
 * Holds an image path and its caption as a form item.
 */
package form.item

data class Photo(
    val path: String,
    val caption: String,
) : FormItem
