package app.util2

import buffers.ChunkBuffer
import java.util.Collections

// Marks the buffer read-only; an empty buffer is swapped for the shared empty instance.
fun ChunkBuffer.seal(): ChunkBuffer {
    ensureMutable()
    sealed = true
    return if (size > 0) this else ChunkBuffer.EMPTY
}

fun createDefaultBuffer(): ChunkBuffer = ChunkBuffer(10)

/**
 * Always a one-element list, even for null; Collections.singletonList gives an immutable list.
 */
inline fun <T : Any> T?.wrapItem(): List<T?> = Collections.singletonList(this)

// Clears the slot at [index] when the array is large enough to hold it.
fun cleanUp(array: Array<Any?>, index: Int) {
    // Indexes past the end are ignored, but a negative index still throws.
    if (index < array.size) {
        array[index] = null
    }
}
