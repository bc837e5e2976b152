package app.statistics

/** Umsatz pro Periode (Tag/Woche/Monat). */
data class RevenueBucket(
    val label: String,
    val net: Double,
    val gross: Double,
    val materialNet: Double,
    val serviceNet: Double,
)
