package app.timesheet

/** Der Anzeigezustand der Zeiterfassung unter dem Namen der ersten Fassung (ZeiterfassungUiState.kt). */
typealias ZeiterfassungUiState = TimeTrackingUiState
