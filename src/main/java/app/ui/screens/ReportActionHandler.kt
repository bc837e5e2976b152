/*
 * Acts as one callback object for many screens, where kind chooses the branch and self and
 * captured carry whatever that branch casts them to. Most branches map text or a picked value to a
 * view model change, or launch an action coroutine in that view model's scope. Kind 10 instead
 * returns a recalculated OrderDetailUiState, and kind 9 returns its callback's result. A wrong
 * argument type for a kind fails with ClassCastException.
 */
package app.ui.screens

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import P6.b
import app.backup.BackupUiState
import app.backup.BackupViewModel
import app.backup.ImportTextBackupAction
import app.channel.computeItemTotal
import app.document.DocumentViewModel
import app.document.DokumentUiState
import app.bravovio.BravoVioViewModel
import app.numbering.PriceLine
import app.order.OrderDetailUiState
import app.order.ui.PositionUpdater
import app.repair.RepairReportDraftViewModel
import app.repair.BerichtUiState as ReportUiState
import app.repair.UpdateMediaDescriptionAction
import app.report.ReportViewModel
import app.report.StatisticsUiState
import app.sync.settings.DeviceSyncViewModel
import app.sync.settings.ResolveConflictCoroutine
import app.sync.settings.SetMasterPortAction
import app.sync.settings.SyncUiState
import app.util2.recalculateOrder
import de.norvoto.pro.core.database.entity.UserEntity
import de.norvoto.pro.core.database.entity.InvoiceEntity
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.entity.SyncConflictEntity
import de.norvoto.pro.core.database.model.ConflictResolution
import de.norvoto.pro.core.database.model.InvoiceStatus
import de.norvoto.pro.core.database.model.LegalDocumentType
import kotlinx.coroutines.launch

// Shared one-argument callback; [kind] selects which action runs.
class ReportActionHandler private constructor(
    private val kind: Int,
    private val self: Any?,
    private val captured: Any?
) : (@ParameterName(name = "p1") Any?) -> Any?, app.functions.DestinationListener {

    /**
     * The view model becomes self.
     */
    constructor(viewModel: ViewModel, captured: Any?, kind: Int) : this(kind, viewModel, captured)

    /**
     * Same fields as the primary constructor, in a different argument order.
     */
    constructor(captured: Any?, kind: Int, self: Any?) : this(kind, self, captured)

    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val label = p1 as String
            // The first order with a matching number wins. With no match, or a null report, the
            // report stays unchanged.
            val order = (captured as MutableState<ReportUiState>).value.orders
                .firstOrNull { it.orderNumber == label }
            if (order != null) {
                val report = (self as RepairReportDraftViewModel).reportState
                report.value = report.value?.copy(orderId = order.uuid)
            }
            Unit
        }

        1 -> {
            val caption = p1 as String
            // The caption comes from p1 and the id from the captured attachment.
            val mediaId = (captured as MediaAttachmentEntity).uuid
            val viewModel = self as RepairReportDraftViewModel
            viewModel.viewModelScope.launch { UpdateMediaDescriptionAction(viewModel, mediaId, caption).execute() }
            Unit
        }

        2 -> {
            val label = p1 as String
            // With no matching order number, createOrderId keeps its value.
            val order = (captured as MutableState<DokumentUiState>).value.orders.firstOrNull { it.orderNumber == label }
            if (order != null) {
                (self as DocumentViewModel).createOrderId.value = order.uuid
            }
            Unit
        }
        3 -> {
            // Drops the pending callback from the handler
            (captured as P6.d_2).b.removeCallbacks(self as Runnable)
        }
        4 -> {
            val uri = p1 as Uri?
            val selectedType = captured as MutableState<LegalDocumentType?>
            val type = selectedType.value
            // The pending type is cleared before the URI check, so even a null URI resets the
            // selection. The import runs only when both the URI and the type are present.
            selectedType.value = null
            if (uri != null && type != null) {
                val viewModel = self as BravoVioViewModel
                viewModel.importBravoVio(uri, type)
            }
            Unit
        }
        5 -> {
            val label = p1 as String
            // Entries that are not UserEntity are ignored. An unknown name gives null, which
            // clears the employee filter, and the message is always reset.
            val employeeId = (captured as MutableState<StatisticsUiState>).value.employees.filterIsInstance<UserEntity>().firstOrNull { it.displayName == label }?.uuid
            val filter = (self as ReportViewModel).filterState
            filter.value = filter.value.copy(employeeId = employeeId, message = "")
            Unit
        }
        6 -> {
            // Releases the lock for the owner of the cancelled waiter
            val owner = (self as Y6.b_2).c
            (captured as Y6.c_2).f(owner)
            Unit
        }
        7 -> {
            val value = p1 as String
            // " 8080 " gives 8080. Blank or non-numeric input falls back to the masterPort already
            // in the state.
            val port = value.trim().toIntOrNull() ?: (self as SyncUiState).masterPort
            val viewModel = captured as DeviceSyncViewModel
            viewModel.viewModelScope.launch { SetMasterPortAction(port, viewModel) }
            Unit
        }
        8 -> {
            val resolution = p1 as ConflictResolution
            val viewModel = captured as DeviceSyncViewModel
            val conflict = self as SyncConflictEntity
            viewModel.viewModelScope.launch { ResolveConflictCoroutine(viewModel, conflict, resolution).run() }
            Unit
        }
        9 -> {
            (captured as SoftwareKeyboardController?)?.hide()
            (self as () -> Unit)()
        }
        10 -> {
            val current = p1 as OrderDetailUiState
            // Only the position whose uuid equals captured goes through the updater; all others
            // are kept as they are.
            val positions = current.positions.map { position ->
                if (position.uuid == captured as String) {
                    (self as PositionUpdater)(position) as OrderPositionEntity
                } else position
            }
            val isSmallBusiness = current.isSmallBusiness
            // Every position is recalculated, not just the edited one, because the small-business
            // flag applies to all totals.
            val recalculated = positions.map { position ->
                val totals = computeItemTotal(
                    PriceLine(position.quantity, position.unitNetPrice, position.discountPercent, position.vatRate),
                    isSmallBusiness
                )
                position.copy(
                    netTotal = totals.net,
                    vatAmount = totals.tax,
                    grossTotal = totals.gross
                )
            }
            current.copy(
                order = current.order?.let { recalculateOrder(it, recalculated, isSmallBusiness) },
                positions = recalculated
            )
        }

        11 -> {
            val label = p1 as String
            // A label matching no status does nothing.
            val selected = InvoiceStatus.entries.firstOrNull { it.label == label }
            if (selected != null) (captured as (String, InvoiceStatus) -> Unit)((self as InvoiceEntity).uuid, selected)
            Unit
        }
        12 -> {
            val ctx = self as Context
            val uri = p1 as Uri?
            if (uri != null) {
                // A query that throws, or that yields no name, falls back to the URI's last path
                // segment and then to "Sicherung". For example, a URI ending in "backup.txt" with
                // no display name gives "backup.txt".
                val fileName = runCatching {
                    ctx.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                    }
                }.getOrNull().orEmpty().ifBlank { uri.lastPathSegment ?: "Sicherung" }
                val viewModel = captured as BackupViewModel
                viewModel.viewModelScope.launch {
                    ImportTextBackupAction(viewModel, uri, fileName)()
                }
            }
            Unit
        }
        else -> {
            val value = p1 as String
            // " 14 " gives 14, and invalid input keeps the current reminderDays. Any kind above 12
            // or below 0 lands in this branch.
            val days = value.trim().toIntOrNull() ?: (captured as MutableState<BackupUiState>).value.reminderDays
            val viewModel = self as BackupViewModel
            viewModel.setReminderDays(days)
            Unit
        }
    }
}
