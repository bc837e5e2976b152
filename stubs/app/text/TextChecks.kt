// Kotlin stdlib's CharSequence.isBlank under the name app.text.TextChecks.isBlankText.
package app.text

object TextChecks {
    @JvmStatic fun isBlankText(text: CharSequence): Boolean = text.isBlank()
}
