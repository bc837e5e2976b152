// Compose UI's boxed Offset (value class over a packed long) under the shrinker name
// app.geo.GeoPointHolder: the lowered callbacks read the packed value as the field timestamp.
package app.geo

import androidx.compose.ui.geometry.Offset

class GeoPointHolder(@JvmField val timestamp: Long) {
    constructor(offset: Offset) : this(pack(offset))

    companion object {
        /** Offset's packing: x in the high, y in the low 32 bits. */
        @JvmStatic
        fun pack(offset: Offset): Long = (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
