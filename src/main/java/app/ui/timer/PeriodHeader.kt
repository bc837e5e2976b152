package app.ui.timer

import androidx.compose.runtime.Composer
import app.forms3.Sections
import app.timesheet.ui.ExportContent
import app.timetracking.TimePeriod

/**
 * Die Zeitraum-Karte der Zeiterfassung (Tag/Woche/Monat, blättern, Summen, CSV/PDF) unter dem Namen
 * der Timer-Seite; dieselbe Karte wie TimerScreens.periodDialog, mit den Aktionen als Funktionswerte.
 */
fun PeriodHeader(
    period: TimePeriod, periodLabel: String, totalText: String, billableText: String, hasEntries: Boolean,
    onSelectPeriod: (TimePeriod) -> Unit, onPrevious: () -> Unit, onNext: () -> Unit, onToday: () -> Unit,
    onExportCsv: () -> Unit, onExportPdf: () -> Unit, composer: Composer, changed: Int, default: Int,
) = Sections.card(
    "Zeitraum", null, "Tag, Woche oder Monat - die Auswertung richtet sich danach.", null,
    t0.f_2.b(-821631274, ExportContent(onToday, totalText, billableText, period, v5.k_2 { onSelectPeriod(it as TimePeriod) },
        onPrevious, periodLabel, onNext, onExportCsv, hasEntries, onExportPdf), composer as androidx.compose.runtime.n_2),
    composer, 24966, 10,
)
