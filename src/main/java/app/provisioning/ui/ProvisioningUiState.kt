package app.provisioning.ui

import app.provisioning.ImportSummary
import app.provisioning.ProvisioningOptions
import de.norvoto.pro.core.database.entity.UserEntity as User
import java.io.File

// Zustand des Bildschirms zum Erstellen und Einspielen von Konfigurationsdateien.
data class ProvisioningUiState(
    val employees: List<User>,
    val displayName: String,
    val employeePrefix: String,
    val pin: String,
    val pinConfirmation: String,
    val options: ProvisioningOptions,
    val isBusy: Boolean,
    val exportFile: File?,
    val exportTokenHint: String,
    val importSummary: ImportSummary?,
    val message: String,
    val errorText: String,
    val hasSyncToken: Boolean
)

/**
 * Builds the state under the ViewModel's names (isExporting is isBusy, lastImportSummary is
 * importSummary, error is errorText); called with named arguments only.
 */
fun ProvisioningUiState(
    isExporting: Boolean, lastImportSummary: ImportSummary?, error: String,
    employees: List<User>, displayName: String, employeePrefix: String, pin: String, pinConfirmation: String,
    options: ProvisioningOptions, exportFile: File?, exportTokenHint: String, message: String, hasSyncToken: Boolean,
) = ProvisioningUiState(
    employees, displayName, employeePrefix, pin, pinConfirmation, options, isBusy = isExporting, exportFile = exportFile,
    exportTokenHint = exportTokenHint, importSummary = lastImportSummary, message = message, errorText = error,
    hasSyncToken = hasSyncToken,
)
