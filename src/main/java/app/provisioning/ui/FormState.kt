package app.provisioning.ui

import app.provisioning.ProvisioningOptions

// Eingaben des Formulars zum Erstellen einer Konfigurationsdatei.
data class FormState(
    val displayName: String,
    val employeePrefix: String,
    val pin: String,
    val pinConfirmation: String,
    val options: ProvisioningOptions
)
