/*
 * Runs one of several order, import and backup actions from a no-argument function reference,
 * chosen by caseIndex, and casts the inherited receiver to the type that action needs. The order
 * document cases check the current UI state before they launch work in the view model's scope. The
 * import cases pass straight through to the import service. The backup cases either call the
 * backup view model directly or launch its loaders. caseIndex and receiver must agree, because a
 * mismatch fails at the cast.
 */
package app.order.ui

import app.order.OrderDetailViewModel
import app.order.OrderImportService
import app.backup.BackupViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import de.norvoto.pro.core.database.model.BackupType
import app.order.createDeliveryNote
import app.order.createInvoice
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderActions(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), app.reflect.FunctionRef, v5.FocusHandlerSet {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val model = receiver as OrderDetailViewModel
                // The state is read once, and that snapshot is what createDeliveryNote gets as its
                // second argument. A null order ends the call without setting any message.
                val current = model.state.value
                val order = current.order ?: return Unit
                // An empty position list only sets a user message saying a delivery note needs at
                // least one position, and nothing is launched.
                if (current.positions.isEmpty()) {
                    model.state.update { it.copy(message = "Ein Lieferschein braucht mindestens eine Position.") }
                } else {
                    model.viewModelScope.launch { model.createDeliveryNote(order, current) }
                }
            }
            1 -> {
                val model = receiver as OrderDetailViewModel
                // This follows the same flow as case 0, but with the invoice message and
                // createInvoice.
                val current = model.state.value
                val order = current.order ?: return Unit
                if (current.positions.isEmpty()) {
                    model.state.update { it.copy(message = "Eine Rechnung braucht mindestens eine Position.") }
                } else {
                    model.viewModelScope.launch { model.createInvoice(order, current) }
                }
            }
            2 -> (receiver as OrderDetailViewModel).sign()
            // The order import's steps: the view model's own check, import, back and reset.
            3 -> (receiver as OrderImportService).check()
            4 -> (receiver as OrderImportService).importOrders()
            5 -> (receiver as OrderImportService).backToMapping()
            6 -> (receiver as OrderImportService).backToPreview()
            7 -> (receiver as OrderImportService).reset()
            8 -> {
                val model = receiver as BackupViewModel
                model.uploadJsonToWebDav()
            }
            9 -> {
                val model = receiver as BackupViewModel
                // loadLogs runs inside viewModelScope, and so does loadWebDavSettings in case 16,
                // so both jobs end with the view model. The other backup calls are made directly
                // on the caller's thread.
                model.viewModelScope.launch { model.loadLogs() }
            }
            10 -> {
                val model = receiver as BackupViewModel
                model.uploadMediaToWebDav()
            }
            11 -> {
                val model = receiver as BackupViewModel
                model.previewMediaSelection()
            }
            12 -> {
                val model = receiver as BackupViewModel
                model.createMediaArchive()
            }
            13 -> {
                val model = receiver as BackupViewModel
                model.listWebDavFiles()
            }
            14 -> {
                val model = receiver as BackupViewModel
                model.createDatabaseBackup()
            }
            15 -> {
                val model = receiver as BackupViewModel
                model.saveWebDavSettings()
            }
            16 -> {
                val model = receiver as BackupViewModel
                model.viewModelScope.launch { model.loadWebDavSettings() }
            }
            else -> {
                // Any index above 16, or any negative index, clears the WebDAV message in the
                // backup state.
                val model = receiver as BackupViewModel
                model.mutableState.update { it.copy(webDavMessage = "") }
            }
        }
        // Every branch, including the early returns for a null order, yields Unit.
        return Unit
    }
}
