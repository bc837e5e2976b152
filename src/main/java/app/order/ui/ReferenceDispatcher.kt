/*
 * Acts as a bound function reference whose constructor index picks one of thirteen actions on the
 * receiver. Indices 0 and 1 expect an OrderImportService, all others a BackupViewModel; a receiver
 * of another type makes the cast throw. The argument is cast per branch to a String or Boolean.
 * Branch 0 writes a spreadsheet template and returns the file, while every other branch returns
 * Unit.
 */
package app.order.ui

import androidx.lifecycle.viewModelScope
import app.backup.AutoBackupJob
import app.backup.BackupViewModel
import app.export.sheets.SheetLambda
import app.order.OrderImportService
import app.spreadsheet.ExcelTemplate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.FunctionReferenceImpl

// Bündelt mehrere Funktionsreferenzen; der Index wählt die Aktion auf dem gebundenen Empfänger.
class ReferenceDispatcher(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val index: Int
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags), (Any?) -> Any?, app.reflect.FunctionRef, v5.DestinationListener {
    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> {
                // Der Wert ist hier nur die Continuation des Aufrufs und wird nicht gebraucht.
                val service = receiver as OrderImportService
                // Any failure while building or writing the file is caught here, so it never
                // leaves invoke.
                val result = runCatching {
                    val templates = service.templateService
                    val file = File(templates.storage.exportDirectory(), "FieldService-Tagesauftrag-Vorlage.xlsx")
                    ExcelTemplate.write(file, SheetLambda(templates.excelTemplate, 18))
                    file
                }
                // On failure the service message gets the prefix plus the error text, or the
                // prefix alone when the exception has no message.
                result.exceptionOrNull()?.let { error ->
                    val message = error.message
                    service.message.value = "Die Mustervorlage konnte nicht erzeugt werden: " + (message ?: "")
                }
                // The caller gets the written file, or null when writing failed.
                result.getOrNull()
            }
            1 -> {
                val text = value as String
                (receiver as OrderImportService).message.value = text
                Unit
            }
            2 -> {
                val text = value as String
                (receiver as BackupViewModel).setWebDavFolder(text)
                Unit
            }
            3 -> {
                val enabled = value as Boolean
                (receiver as BackupViewModel).mutableState.update { it.copy(encrypt = enabled) }
                Unit
            }
            4 -> {
                val text = value as String
                (receiver as BackupViewModel).mutableState.update { it.copy(password = text) }
                Unit
            }
            5 -> {
                val text = value as String
                (receiver as BackupViewModel).mutableState.update { it.copy(passwordConfirmation = text) }
                Unit
            }
            6 -> {
                val text = value as String
                (receiver as BackupViewModel).mutableState.update { it.copy(restorePassword = text) }
                Unit
            }
            7 -> {
                val enabled = value as Boolean
                (receiver as BackupViewModel).setWebDavEnabled(enabled)
                Unit
            }
            8 -> {
                val text = value as String
                (receiver as BackupViewModel).setWebDavUrl(text)
                Unit
            }
            9 -> {
                val text = value as String
                (receiver as BackupViewModel).setWebDavUserName(text)
                Unit
            }
            10 -> {
                val text = value as String
                (receiver as BackupViewModel).mutableState.update { it.copy(restoreFile = text) }
                Unit
            }
            11 -> {
                val text = value as String
                (receiver as BackupViewModel).setWebDavPassword(text)
                Unit
            }
            else -> {
                val enabled = value as Boolean
                val viewModel = receiver as BackupViewModel
                // The remaining indices launch AutoBackupJob in the backup view model's scope with
                // the flag and a null third argument.
                viewModel.viewModelScope.launch(block = AutoBackupJob(viewModel, enabled, null))
                Unit
            }
        }
    }
}
