/*
 * Plain value holder for one step: titel, text and hinweis, all non-null strings.
 */
package app.form

data class AnleitungSchritt(
    val titel: String,
    val text: String,
    val hinweis: String
)
