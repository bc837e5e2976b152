package app.timesheet

/** Der Anzeigezustand der Zeiterfassung unter dem Namen, den ViewModel und Bildschirm verwenden. */
typealias TimeTrackingUiState = ZeiterfassungUiState
