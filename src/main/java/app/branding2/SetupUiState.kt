package app.branding2

import app.setup.OnboardingStep
import de.norvoto.pro.core.database.entity.CompanyEntity
import de.norvoto.pro.core.database.entity.SmtpConfigEntity

/**
 * Held as one immutable value that handlers replace via copy(); error and message are cleared
 * with an empty string, not null.
 */
data class SetupUiState(
    val stepIndex: Int,
    val step: OnboardingStep,
    val stepLabel: String,
    val stepProgress: Float,
    val company: CompanyEntity?,
    val smtp: SmtpConfigEntity?,
    val smtpPassword: String,
    @JvmField val smtpTestRecipient: String,
    @JvmField val smtpTestRunning: Boolean,
    val logoPath: String?,
    @JvmField val adminPin: String,
    @JvmField val adminPinRepeat: String,
    @JvmField val employeePrefix: String,
    @JvmField val userManagementEnabled: Boolean,
    val message: String,
    val error: String
)
