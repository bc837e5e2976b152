/*
 * Holds a constant false not-deleted flag and a wall-clock millisecond timestamp helper.
 */
package de.norvoto.pro.core.database.model

object SyncFields {
    const val NOT_DELETED = false

    fun now(): Long = System.currentTimeMillis()
}
