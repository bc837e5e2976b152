/*
 * Models a synced value as one of four serializable cases (text, whole number, fraction or empty)
 * and converts each to text or a number, exposing those conversions through the SyncValueLike
 * overrides.
 */
package de.norvoto.pro.core.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SyncValue : sync.SyncValueLike {
    /** The value as text, or null for [Empty]. */
    fun asText(): String? = when (this) {
        is Text -> value
        is Whole -> value.toString()
        is Fraction -> value.toString()
        Empty -> null
    }

    /** The value as a number, or null if it has none. */
    fun asDouble(): Double? = when (this) {
        is Text -> value.toDoubleOrNull()
        is Whole -> value.toDouble()
        is Fraction -> value
        Empty -> null
    }

    override fun isEmpty(): Boolean = this is Empty

    /**
     * Delegates to asDouble, so a Text of "2.5" reports 2.5, while a Text of "abc" reports null.
     */
    override fun getNumber(): Double? = asDouble()

    override fun getText(): String? = asText()

    /**
     * The SerialName strings are the type tags written when a SyncValue is serialized
     * polymorphically.
     */
    @Serializable
    @SerialName("text")
    data class Text(@JvmField val value: String) : SyncValue

    @Serializable
    @SerialName("whole")
    data class Whole(@JvmField val value: Long) : SyncValue

    @Serializable
    @SerialName("fraction")
    data class Fraction(@JvmField val value: Double) : SyncValue

    @Serializable
    @SerialName("empty")
    data object Empty : SyncValue
}
