/*
 * Merges the order, time-entry, article, user, document, outbox and device-setting streams into
 * one ReportUiState for the report screen. filterState narrows the orders. The filtered orders and
 * their loaded positions feed StatisticsReports.calculate. That result is joined with the date
 * range, the resolved user id and an Umgebung into ReportData, which is mirrored into inputState.
 * uiState adds the filter, the export messageState written by ReportExportJob and the current
 * user. companyDao, documentBuilder, fileStorage and messageState are internal so the export job
 * can reach them.
 */
package app.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.ArticleDao
import app.database.dao.CompanyDao
import app.database.dao.DeviceSettingsDao
import app.database.dao.DocumentDao
import app.database.dao.OrderDao
import app.database.dao.OutboxDao
import app.database.dao.TimeEntryDao
import app.database.dao.UserDao
import pdf.document.PdfReportWriter
import app.storage.FileStorage
import app.statistics.DateRangePreset
import app.statistics.ReportGranularity
import de.norvoto.pro.core.database.entity.OrderEntity
import kotlinx.coroutines.launch
import java.time.LocalDate
import app.statistics.StatisticsResult
import de.norvoto.pro.core.database.model.UserRole
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/** ViewModel für die Auswertungen und den Management-Report. */
@OptIn(ExperimentalCoroutinesApi::class)
class ReportViewModel(
    private val orderDao: OrderDao,
    timeEntryDao: TimeEntryDao,
    articleDao: ArticleDao,
    userDao: UserDao,
    internal val companyDao: CompanyDao,
    documentDao: DocumentDao,
    outboxDao: OutboxDao,
    deviceSettingsDao: DeviceSettingsDao,
    internal val documentBuilder: PdfReportWriter,
    internal val fileStorage: FileStorage
) : ViewModel() {

    /**
     * Default filter: THIS_MONTH preset, MONTH granularity, an empty search text and the remaining
     * fields null.
     */
    internal val filterState = MutableStateFlow(
        FilterState(DateRangePreset.THIS_MONTH, ReportGranularity.MONTH, null, null, null, "")
    )
    /**
     * Written by ReportExportJob and read here only inside uiState, so export progress and results
     * reach the UI without touching the statistics pipeline.
     */
    internal val messageState = MutableStateFlow(ExportState(false, null, ""))
    /**
     * Updated only from reportData's onEach, which runs only while uiState is collected. Until
     * then it keeps the default ReportData().
     */
    private val inputState = MutableStateFlow(ReportData())

    val uiState: StateFlow<ReportUiState>

    init {
        // Re-filters whenever the orders, the filter or the device settings change, passing the
        // user id that applies to the current role.
        val filteredOrders = combine(
            orderDao.observeOrders(),
            filterState,
            deviceSettingsDao.observeSettings()
        ) { orders, filter, settings ->
            @Suppress("UNCHECKED_CAST")
            (ReportSummaryCoroutine(this@ReportViewModel, 1).invoke(orders, filter, settings) as List<OrderEntity>)
        }
        // mapLatest cancels a position load that is still running when a newer order list arrives.
        // combine emits only after all four flows have each produced a value.
        val statistics = combine(
            filteredOrders,
            filteredOrders.mapLatest { orders -> orderDao.loadPositions(orders) },
            timeEntryDao.observeTimeEntries(),
            articleDao.observeArticles()
        ) { orders, positions, timeEntries, articles ->
            EvaluationData(orders, positions, articles, timeEntries)
        }
        // Rolle, Benutzer, Dokumente und Outbox als gemeinsame Umgebung
        val environment = combine(
            deviceSettingsDao.observeSettings(),
            userDao.observeUsers(),
            documentDao.observeDocuments(),
            outboxDao.observeOutbox()
        ) { settings, users, documents, outbox ->
            Umgebung(settings.role, settings.currentUserId, users, documents, outbox)
        }
        // The range is derived from the same filter that drove the statistics, so title and
        // figures of an export describe the same period.
        val reportData = combine(statistics, filterState, environment) { result, filter, umgebung ->
            val evaluation = ReportSummaryCoroutine(this@ReportViewModel, 0)
                .invoke(result, filter, DetailSnapshot(umgebung.role, umgebung.currentUserId, umgebung.documents, umgebung.outbox)) as EvaluationData
            ReportData(
                result = evaluation.result,
                range = evaluation.range,
                userId = resolveUserId(filter, umgebung.role, umgebung.currentUserId),
                environment = umgebung,
                evaluation = evaluation
            )
        }.onEach { data -> inputState.value = data }
        // WhileSubscribed(5000L) keeps the upstream flows running for five seconds after the last
        // collector leaves. The ninth argument is true only in the initial value and false in
        // every combined state.
        uiState = combine(
            reportData,
            filterState,
            messageState,
            combine(deviceSettingsDao.observeSettings(), userDao.observeUsers()) { settings, users ->
                users.firstOrNull { it.uuid == settings.currentUserId }
            }
        ) { data, filter, export, currentUser ->
            ReportUiState(
                filter.period,
                filter.granularity,
                filter.employeeId,
                currentUser,
                data.range,
                data.environment?.employees.orEmpty(),
                data.result,
                filter.message,
                false,
                export.isExporting,
                export.file,
                export.message,
                data.environment?.role ?: UserRole.ADMIN
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            ReportUiState(
                DateRangePreset.THIS_MONTH,
                ReportGranularity.MONTH,
                null,
                null,
                null,
                emptyList(),
                StatisticsResult(),
                "",
                true,
                false,
                null,
                ""
            )
        )
    }

    /**
     * Technicians are always limited to their own id, and a blank or missing id becomes null. Any
     * other role uses the employee chosen in the filter. Example: a TECHNICIAN with currentUserId
     * "" gets null, while another role with employeeId "u7" gets "u7".
     */
    internal fun resolveUserId(
        filter: FilterState,
        role: UserRole?,
        currentUserId: String?
    ): String? {
        return if (role == UserRole.TECHNICIAN) {
            currentUserId?.takeUnless { it.isBlank() }
        } else {
            filter.employeeId
        }
    }

    // Die Aktionen des Bildschirms; beide Exporte nehmen die zuletzt berechnete Auswertung.
    internal val stateFlow get() = messageState

    fun exportPdf() { viewModelScope.launch { ReportExportJob(this@ReportViewModel, inputState.value).invoke() } }

    fun exportCsv() { viewModelScope.launch { exportCsv(inputState.value.evaluation) } }

    fun setCustomRange(start: LocalDate, end: LocalDate) {
        filterState.value = filterState.value.copy(customRange = start..end, message = "")
    }

    companion object
}
