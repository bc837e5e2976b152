/*
 * Maps values between two paired float tables: b passes a value through g_2.t from fromSpValues to
 * toDpValues, and a uses the arrays in the opposite order. Equality, hashing and toString all use
 * the array contents rather than identity.
 */
package n1

import androidx.camera.core.imagecapture.g_2

public class c_2(public val fromSpValues: FloatArray, public val toDpValues: FloatArray) : a_2 {
    init {
        // Mismatched or empty arrays are rejected at construction, so a and b are never called
        // with them.
        if (fromSpValues.size != toDpValues.size || fromSpValues.size == 0) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun a(f: Float): Float = g_2.t(f, toDpValues, fromSpValues)
    override fun b(f: Float): Float = g_2.t(f, fromSpValues, toDpValues)

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is c_2) return false

        return fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues)
    }

    /**
     * The hash combines both contents as 31 times the first plus the second, consistent with the
     * content-based equals.
     */
    public override fun hashCode(): Int = (31 * fromSpValues.contentHashCode()) + (toDpValues.contentHashCode())

    public override fun toString(): String =
        "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, toDpValues=${toDpValues.contentToString()}}"
}
