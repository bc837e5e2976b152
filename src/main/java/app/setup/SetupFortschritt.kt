/*
 * Holds a saved setup step index, skipped steps and completion flag.
 */
package app.setup

data class SetupFortschritt(val schrittIndex: Int, val uebersprungeneSchritte: Set<String>, val abgeschlossen: Boolean)
