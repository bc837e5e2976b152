/*
 * Returns the same stored list for every kind value, without copying it.
 */
package app.types

import app.typesystem.TypeMarker

class ListSupplier(private val list: List<TypeMarker>, private val kind: Int) : () -> List<TypeMarker> {
    override fun invoke(): List<TypeMarker> = when (kind) {
        0 -> list
        1 -> list
        else -> list
    }
}
