/*
 * Array helpers that work on a slice given by a start index and a count: comparing it with a list,
 * rendering it as bracketed text, and nulling out a half-open index range.
 */
package app.util2

// Compares [length] elements starting at [startIndex] with all elements of [other].
fun <T> Array<T>.rangeEquals(
    startIndex: Int,
    length: Int,
    other: List<*>,
): Boolean {
    if (length != other.size) return false
    for (index in 0 until length) {
        if (get(startIndex + index) != other[index]) return false
    }
    return true
}

fun <T> Array<T>.toStringInternalArrayForCollection(
    start: Int,
    size: Int,
    maxSize: Collection<*>
): String {
    val sb = StringBuilder(2 + size * 3)
    sb.append("[")
    for (i in 0 until size) {
        if (i > 0) sb.append(", ")
        val element = get(start + i)
        // An element that is the very collection passed in prints as a marker, so a collection
        // holding itself does not render its own contents again.
        if (element === maxSize) {
            sb.append("(this Collection)")
        } else {
            sb.append(element)
        }
    }
    sb.append("]")
    return sb.toString()
}

inline fun <T> Array<T?>.clearArray(startIndex: Int, endIndex: Int) {
    for (index in startIndex until endIndex) this[index] = null
}
