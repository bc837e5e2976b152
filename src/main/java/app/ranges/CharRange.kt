/*
 * A closed char range read through CharProgression's first and last, in which every empty range
 * equals every other and hashes to -1, so equals and hashCode agree.
 */
package app.ranges

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive), ClosedRange<Char> {
    override val start: Char get() = first
    override val endInclusive: Char get() = last

    override fun equals(other: Any?): Boolean = other is CharRange &&
        (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * An empty range of values of type Char.
         */
        val EMPTY = CharRange('\u0001', '\u0000')
    }
}
