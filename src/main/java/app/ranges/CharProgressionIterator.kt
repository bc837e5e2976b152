/*
 * Iterates chars from first toward last by step, stopping once the yielded value equals last; any
 * further next() call throws NoSuchElementException.
 */
package app.ranges

import kotlin.NoSuchElementException

class CharProgressionIterator(
    first: Char,
    last: Char,
    step: Int
) : Iterator<Char> {
    private val finalElement = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private val step = step
    /**
     * When the range is empty, starting at last makes the first next() call hit the end check and
     * throw.
     */
    private var next = if (hasNext) first.code else last.code

    override fun hasNext(): Boolean = hasNext

    override fun next(): Char {
        val value = next
        if (value == finalElement.code) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next = value + step
        }
        return value.toChar()
    }
}
