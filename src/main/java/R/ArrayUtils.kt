package R

object ArrayUtils {
    val emptyInts = IntArray(0)

    val emptyLongs = LongArray(0)

    val emptyArray = arrayOfNulls<Any>(0)

    fun throwIllegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    /** Searches the first [size] elements; returns the index, or the inverted insertion point. */
    fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
        // Only the first size elements are searched and they must be sorted ascending. With
        // duplicates any matching index may be returned. Size 0 returns -1.
        var low = 0
        var high = size - 1
        while (low <= high) {
            // ushr keeps the midpoint correct even when low + high overflows Int.
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            when {
                midValue < value -> low = mid + 1
                midValue > value -> high = mid - 1
                else -> return mid
            }
        }
        // For example, 5 in [1, 4, 9] ends with low 2 and returns -3.
        return low.inv()
    }

    /** Searches the first [size] elements; returns the index, or the inverted insertion point. */
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            when {
                midValue < value -> low = mid + 1
                midValue > value -> high = mid - 1
                else -> return mid
            }
        }
        return low.inv()
    }
}
