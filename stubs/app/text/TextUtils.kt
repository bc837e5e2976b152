// Kotlin stdlib's CharSequence?.isNullOrBlank and String.take under the name app.text.TextUtils.
package app.text

object TextUtils {
    @JvmStatic fun isNullOrBlankText(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic fun firstChars(n: Int, text: String): String = text.take(n)
}
