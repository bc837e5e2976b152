package de.norvoto.pro.core.provisioning

import kotlinx.serialization.Serializable

/**
 * Firmenstammdaten für das Provisioning; jedes Feld hat einen Standardwert.
 */
@Serializable
data class CompanyPayload(
    val companyName: String = "",
    val legalForm: String = "",
    val ownerName: String = "",
    val street: String = "",
    val postalCode: String = "",
    val city: String = "",
    val country: String = "Deutschland",
    val phone: String = "",
    val email: String = "",
    val website: String = "",
    val bankName: String = "",
    val iban: String = "",
    val bic: String = "",
    val taxNumber: String = "",
    val vatId: String = "",
    val defaultVatRateStandard: Double = 19.0,
    val defaultVatRateReduced: Double = 7.0,
    val defaultVatRateZero: Double = 0.0,
    val isSmallBusiness: Boolean = false,
    val accentColorHex: String = "#0B5FA5",
    val footerText: String = "",
    val logoBase64: String? = null,
    val logoFileName: String? = null
)
