/*
 * Holds a signer's name, a timestamp and a stored signature path.
 */
package form.item

data class Signature(
    val name: String,
    val timestamp: String,
    val path: String,
) : FormItem
