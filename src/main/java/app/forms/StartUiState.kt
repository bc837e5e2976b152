package app.forms

/**
 * UI-State der Startseite, zusammengesetzt aus Auftrags-Übersicht,
 * Zeiterfassung, Formular-/Outbox-Zählern und dem Erststart-Speicher.
 */
internal data class StartUiState(
    val companyName: String,
    /** Ob Firmenstammdaten erfasst sind. */
    val isCompanyConfigured: Boolean,
    val openOrders: Int,
    val runningSince: Long?,
    val secondsToday: Long,
    val formCount: Int,
    val waitingOutbox: Int,
    val revenueBruto: Double,
    val erststartOffen: Boolean,
)
