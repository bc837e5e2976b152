package app.report

import app.statistics.StatisticsResult
import java.time.LocalDate

/** Ergebnis, Zeitraum, maßgeblicher Benutzer und Umgebung einer Auswertung (Bildschirm und Export). */
data class ReportData(
    val result: StatisticsResult = StatisticsResult(),
    val range: ClosedRange<LocalDate> = LocalDate.now()..LocalDate.now(),
    val userId: String? = null,
    val environment: Umgebung? = null,
    val evaluation: EvaluationData = EvaluationData(),
)
