/*
 * Case helpers that affect only ASCII letters and leave every other character, including accented
 * ones, unchanged.
 */
package app.channel

fun String.capitalize(): String {
    if (this.isEmpty()) return this
    val first = this[0]
    return if (first in 'a'..'z') first.uppercaseChar() + this.substring(1) else this
}

fun isUpperCaseAt(i: Int, s: String): Boolean {
  // Throws if i is outside the string's bounds.
  return s[i] in 'A'..'Z'
}

fun String.toAsciiLowerCase(): String {
    val result = StringBuilder(length)
    forEach {
        val ch = if (it in 'A'..'Z') it.lowercaseChar() else it
        result.append(ch)
    }
    return result.toString()
}
