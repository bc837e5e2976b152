package app.provisioning.ui

import app.provisioning.ImportSummary
import app.provisioning.ProvisioningOptions
import de.norvoto.pro.core.database.model.User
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
