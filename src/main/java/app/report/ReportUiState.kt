package app.report

import app.statistics.DateRangePreset
import app.statistics.ReportGranularity
import app.statistics.StatisticsResult
import de.norvoto.pro.core.database.entity.UserEntity
import de.norvoto.pro.core.database.model.UserRole
import java.time.LocalDate

/** Zustand des Statistik-Bildschirms, in der Reihenfolge, in der ReportViewModel ihn baut. */
data class ReportUiState(
    val preset: DateRangePreset,
    val granularity: ReportGranularity,
    val employeeId: String?,
    val currentUser: UserEntity?,
    val range: ClosedRange<LocalDate>?,
    val employees: List<UserEntity>,
    val result: StatisticsResult,
    val searchQuery: String,
    val isLoading: Boolean,
    val isExporting: Boolean,
    val exportFile: ExportFile?,
    val exportMessage: String,
    /** Rolle des Geräts: ein Techniker sieht nur die eigene Auswertung. */
    val role: UserRole = UserRole.ADMIN,
) {
    val isChef: Boolean get() = role != UserRole.TECHNICIAN
}
