package app.branding2

import app.setup.OnboardingStep
import de.norvoto.pro.core.database.entity.CompanyEntity
import de.norvoto.pro.core.database.entity.SmtpConfigEntity

/**
 * Held as one immutable value that handlers replace via copy(); fehler and meldung are cleared
 * with an empty string, not null.
 */
data class SetupUiState(
    val schrittIndex: Int,
    val schritt: OnboardingStep,
    val fortschrittText: String,
    val fortschrittAnteil: Float,
    val firma: CompanyEntity?,
    val smtp: SmtpConfigEntity?,
    val smtpPasswort: String,
    val smtpTestEmpfaenger: String,
    val smtpTestLaeuft: Boolean,
    val logoPfad: String?,
    val adminPin: String,
    val adminPinWiederholung: String,
    val mitarbeiterKuerzel: String,
    val mitarbeiterAktiv: Boolean,
    val meldung: String,
    val fehler: String,
    val abgeschlossen: Boolean
)
