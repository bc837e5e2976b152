/*
 * Appends a value using the transform if given, else text or a char directly, else toString().
 */
package app.channel

fun <T> Appendable.appendTo(value: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(value))
        value == null || value is CharSequence -> append(value as CharSequence?)
        value is Char -> append(value)
        else -> append(value.toString())
    }
}
