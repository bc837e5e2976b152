/*
 * Value record of four strings; equality and hashing cover all four fields.
 */
package app.forms3

data class ListEntry(
    val title: String,
    val subtitle: String,
    val trailing: String,
    val id: String
)
