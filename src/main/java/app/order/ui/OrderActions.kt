package app.order.ui

import app.order.OrderDetailViewModel
import app.order.OrderImportService
import app.backup.BackupViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import de.norvoto.pro.core.database.model.BackupType

/**
 * Each caseIndex picks one action. The receiver must be the type that index casts to, or invoking
 * throws ClassCastException. Indices 0 to 2 expect OrderDetailViewModel, 3 to 7
 * OrderImportService, and every other index BackupViewModel.
 */
internal class OrderActions(
    private val caseIndex: Int,
    private val receiver: Any,
) : () -> Any {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val model = receiver as OrderDetailViewModel
                val current = model.state.value
                // The tap does nothing when no order is loaded.
                val order = current.order ?: return Unit
                // An empty position list only sets a message, and no delivery note is started.
                if (current.positions.isEmpty()) {
                    model.state.update { it.copy(message = "Ein Lieferschein braucht mindestens eine Position.") }
                } else {
                    // The state read above is passed along, so the note is built from the
                    // positions as they were at tap time.
                    model.viewModelScope.launch { model.createDeliveryNote(order, current) }
                }
            }
            1 -> {
                val model = receiver as OrderDetailViewModel
                val current = model.state.value
                val order = current.order ?: return Unit
                if (current.positions.isEmpty()) {
                    model.state.update { it.copy(message = "Eine Rechnung braucht mindestens eine Position.") }
                } else {
                    model.viewModelScope.launch { model.createInvoice(order, current) }
                }
            }
            2 -> (receiver as OrderDetailViewModel).sign()
            3 -> {
                val service = receiver as OrderImportService
                val notifier = service.notifier
                val sheet = notifier.state.value.sheet ?: return Unit
                val mapping = notifier.currentState.value.mapping
                // Parsing only starts once every required field has a mapped column.
                if (mapping.findUnmappedRequired(notifier.headers).isEmpty()) {
                    service.viewModelScope.launch { service.parseOrders(sheet) }
                }
            }
            4 -> {
                val service = receiver as OrderImportService
                val result = service.lastResult.value ?: return Unit
                // An empty result shows a summary message instead of starting an import.
                if (result.orders.isEmpty()) {
                    service.notifier.showMessage(result.toSummary(), "Es gab nichts zu importieren.")
                } else {
                    service.viewModelScope.launch {
                        service.runImport(result)
                    }
                }
            }
            5 -> (receiver as OrderImportService).notifier.dismiss()
            6 -> (receiver as OrderImportService).notifier.retry()
            7 -> {
                val service = receiver as OrderImportService
                // The result is cleared before finish, so a later index 4 finds nothing and
                // returns without importing again.
                service.lastResult.value = null
                service.notifier.finish()
            }
            8 -> {
                val model = receiver as BackupViewModel
                // Indices 8, 10, 12 and 14 go through runBackup with a BackupType. The other
                // backup indices launch directly in viewModelScope.
                model.runBackup(BackupType.DATABASE) { model.restoreWebDavBackup() }
            }
            9 -> {
                val model = receiver as BackupViewModel
                model.viewModelScope.launch { model.loadLogs() }
            }
            10 -> {
                val model = receiver as BackupViewModel
                model.runBackup(BackupType.MEDIA) { model.startRestore() }
            }
            11 -> {
                val model = receiver as BackupViewModel
                model.viewModelScope.launch { model.loadMediaBackup() }
            }
            12 -> {
                val model = receiver as BackupViewModel
                model.runBackup(BackupType.MEDIA) { model.exportSettings() }
            }
            13 -> {
                val model = receiver as BackupViewModel
                model.viewModelScope.launch { model.loadBackupStatus() }
            }
            14 -> {
                val model = receiver as BackupViewModel
                model.runBackup(BackupType.DATABASE) { model.applyRestore() }
            }
            15 -> {
                val model = receiver as BackupViewModel
                model.viewModelScope.launch { model.saveCompanySheet() }
            }
            16 -> {
                val model = receiver as BackupViewModel
                model.viewModelScope.launch { model.navigateBack() }
            }
            else -> {
                val model = receiver as BackupViewModel
                model.state.update { it.copy(webDavMessage = "") }
            }
        }
        return Unit
    }
}
