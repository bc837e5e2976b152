/*
 * Outbox entry states: waiting, sent or failed, each with a German label.
 */
package de.norvoto.pro.core.database.model

enum class OutboxStatus {
    WAITING,
    SENT,
    FAILED,
    ;

    val label: String
        get() = when (this) {
            WAITING -> "Wartet"
            SENT -> "Gesendet"
            FAILED -> "Fehler"
        }
}
