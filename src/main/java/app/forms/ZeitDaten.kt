package app.forms

import de.norvoto.pro.core.database.entity.TimeEntryEntity

/** Zustand der Zeiterfassung: laufender Eintrag + heutige Gesamtsekunden. */
internal data class ZeitDaten(
    val running: TimeEntryEntity?,
    val secondsToday: Long,
)
